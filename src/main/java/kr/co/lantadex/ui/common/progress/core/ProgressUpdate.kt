package kr.co.lantadex.ui.common.progress.core

/**
 * @param entityIds ids of the chunk that was processed in this step.
 * */
data class ProgressUpdate(val progress: Int, val entityIds: List<Long>)
