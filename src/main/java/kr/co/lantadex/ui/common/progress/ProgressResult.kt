/*
 * Holds the processed ids, with their count worked out once at construction.
 */
package kr.co.lantadex.ui.common.progress

data class ProgressResult(
    val processedEntityIds: Set<Long>
) {
    val processedEntityCount = processedEntityIds.size
}
