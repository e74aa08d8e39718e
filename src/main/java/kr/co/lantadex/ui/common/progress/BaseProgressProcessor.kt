/*
 * Runs a chunked job over a set of entity ids and reports which ids were processed.
 * startProcessing builds a ChunkedEntityIterable from the subclass's processor, then picks one of
 * two tasks. The dialog task shows progress and is used when there are more ids than one chunk
 * holds; the listener task is used otherwise. Each task, when it completes, reads the processed
 * ids back from the shared iterator and reports them to ExecutionListener through the callback for
 * its mode.
 */
package kr.co.lantadex.ui.common.progress

import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.progress.core.ChunkProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter
import kr.co.lantadex.ui.common.progress.task.DialogProgressTask
import kr.co.lantadex.ui.common.progress.task.ListenerProgressTask

abstract class BaseProgressProcessor<T : ChunkedEntityIterable.EntitySource>(
    private val environment: DialogHost,
    private val executionListener: ExecutionListener
) {
    /**
     * Set by startProcessing, so processedEntityIds or countProcessedEntityIds called before it
     * throws UninitializedPropertyAccessException; each new start replaces it.
     */
    private lateinit var iterator: ChunkedEntityIterable

    val processedEntityIds: Set<Long>
        get() = iterator.getProcessedEntityIds()

    fun countProcessedEntityIds(): Int = iterator.countProcessedEntityIds()

    fun startProcessing(argument: T) {
        val chunkProcessor = createProcessor(argument)
        iterator = ChunkedEntityIterable(argument, chunkProcessor)
        // Large inputs are processed chunk by chunk behind a progress dialog
        val progress = when {
            // For example, 250 ids with a chunkSize of 100 use the dialog task, while exactly 100
            // ids use the single-pass task.
            argument.entityIds.size > argument.chunkSize -> createChunkProgress(argument)
            else -> createOnceProgress(argument)
        }
        progress.execute()
    }

    private fun createChunkProgress(
        entitySource: T
    ): DialogProgressTask {
        val dialog = createDialog()
        val progressListener = createProgressByChunkListener(entitySource)
        // The completion callback reads the same iterator the task consumed, so the result holds
        // the ids processed during this run.
        return DialogProgressTask(
            iterator = iterator,
            environment = environment,
            dialogView = dialog,
            progressListener = progressListener,
            onExecutionCompleted = {
                val processedEntityIds = iterator.getProcessedEntityIds()
                val result = ProgressResult(processedEntityIds)
                executionListener.onProcessingByChunkCompleted(result)
            },
        )
    }

    private fun createOnceProgress(
        entitySource: T
    ): ListenerProgressTask {
        val progressListener = createProgressOnceListener(entitySource)
        // Like the chunk path but with no dialog, and it reports through onProcessingOnceCompleted
        // instead.
        return ListenerProgressTask(
            iterator = iterator,
            environment = environment,
            progressListener = progressListener,
            onExecutionCompleted = {
                val processedEntityIds = iterator.getProcessedEntityIds()
                val result = ProgressResult(processedEntityIds)
                executionListener.onProcessingOnceCompleted(result)
            }
        )
    }

    protected abstract fun createProcessor(entitySource: T): ChunkProcessor

    protected abstract fun createDialog(): ProgressDialogPresenter

    protected abstract fun createProgressByChunkListener(entitySource: T): ProgressListener

    protected abstract fun createProgressOnceListener(entitySource: T): ProgressListener

    interface ExecutionListener {
        fun onProcessingByChunkCompleted(result: ProgressResult)
        fun onProcessingOnceCompleted(result: ProgressResult)
    }
}
