/*
 * Wraps a chunk-processing failure together with how many entity ids were done and how many
 * remain.
 */
package kr.co.lantadex.ui.common.progress.core

class ProgressException(val throwable: Throwable,
                        entityIds: Collection<Long> = ArrayList(),
                        processedEntityIds: Collection<Long> = ArrayList()) : RuntimeException(throwable) {

    val processedEntityCount = processedEntityIds.size
    /**
     * With the empty defaults, both counts are zero.
     */
    val unprocessedEntityCount = entityIds.size - processedEntityCount

}
