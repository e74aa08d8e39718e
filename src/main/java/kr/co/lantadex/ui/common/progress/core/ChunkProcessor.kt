/*
 * Callback that does the actual work for one chunk of entity ids.
 */
package kr.co.lantadex.ui.common.progress.core

interface ChunkProcessor {
    fun process(entityIds: List<Long>)
}
