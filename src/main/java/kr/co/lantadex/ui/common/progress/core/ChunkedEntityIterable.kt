/*
 * Turns a collection of entity ids into a lazy sequence of progress steps. Each call to iterator()
 * drops the ids already processed and splits the rest into chunks. Each next() on ChunkIterator
 * then hands one chunk to the ChunkProcessor. processedEntityIds is kept across iterations, so a
 * later iteration resumes after the last chunk that succeeded.
 */
package kr.co.lantadex.ui.common.progress.core

/**
 * Processes the entity ids chunk by chunk while being iterated.
 * If any exception occurs while processing a chunk, it wraps the exception into ProgressException
 * and throws it, which is then passed to onError(rx)
 * */
class ChunkedEntityIterable(private val argument: EntitySource, private val processor: ChunkProcessor) : Iterable<ProgressUpdate> {

    open class EntitySource(val entityIds: Collection<Long>, val chunkSize: Int)

    private val processedEntityIds = HashSet<Long>()

    fun getProcessedEntityIds(): Set<Long> = processedEntityIds.toSet()

    fun countProcessedEntityIds() = processedEntityIds.size

    override fun iterator(): Iterator<ProgressUpdate> {
        val entityIds = argument.entityIds
        // List minus keeps the order of the original ids and skips any id already recorded as
        // processed.
        val unprocessedIds = entityIds.minus(processedEntityIds)
        // A chunk size of zero yields no chunks, so the iteration ends at once without any
        // progress step.
        val chunks = if (argument.chunkSize == 0) {
            emptyList()
        } else {
            unprocessedIds.chunked(argument.chunkSize)
        }
        return ChunkIterator(chunks, entityIds)
    }

    private fun processChunk(entityIds: List<Long>): Int {
        processor.process(entityIds)
        // Ids are recorded only after process returns, so a chunk that throws stays unprocessed
        // and is offered again on the next iteration.
        processedEntityIds.addAll(entityIds)
        val allEntityIds = argument.entityIds
        // Integer percent of all ids done: 250 ids in chunks of 100 report 40, then 80, then 100.
        // With no ids there are no chunks, so this line is never reached.
        return processedEntityIds.size * 100 / allEntityIds.size
    }

    inner class ChunkIterator(private val chunks: List<List<Long>>,
                              private val entityIds: Collection<Long>) : Iterator<ProgressUpdate> {

        private val chunkCount = chunks.size
        private var currentIndex = 0

        override fun hasNext() = currentIndex < chunkCount

        override fun next(): ProgressUpdate {
            try {
                val chunk = chunks[currentIndex]
                val progress = processChunk(chunk)
                ++currentIndex
                return ProgressUpdate(progress, chunk)
            } catch (e: Exception) {
                // The exception reads both counts when it is built, so it records how far
                // processing got before this chunk.
                throw ProgressException(e, entityIds, processedEntityIds)
            }
        }
    }
}
