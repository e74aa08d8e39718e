/*
 * Exports stacks to a sharebook in chunks while a progress dialog shows. ExportArgument wraps a
 * SharebookRequest and gives its stack ids to the chunking base with chunk size
 * ExportChunkSize.chunkSize. For each chunk, the processor sends a copy of the request that holds
 * only that chunk's ids. BaseProgressProcessor obtains the processor, dialog and listeners through
 * the create overrides. The dialog is a ShareBookProgressDialog, and both listeners come from a
 * PolicyErrorHandler built on that same dialog, the caller's listener and the view.
 */
package kr.co.lantadex.ui.cards.stack

import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.helper.stack.sharebook.SharebookRequest
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.progress.BaseProgressProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter
import kr.co.lantadex.ui.teams.teambook.policy.PolicyErrorHandler
import kr.co.lantadex.util.DebugLog

class StackExportProgress(private val repository: StackApiHelper,
                          environment: DialogHost,
                          exportListener: ExportListener) : BaseProgressProcessor<ChunkedEntityIterable.EntitySource>(environment, exportListener) {

    /**
     * Only the stack ids are chunked. Team, sharebook and memo settings stay in exportRequest and
     * are reused for every chunk.
     */
    class ExportArgument internal constructor(internal val exportRequest: SharebookRequest) : ChunkedEntityIterable.EntitySource(exportRequest.stackIds, ExportChunkSize.chunkSize)

    interface ExportListener : PolicyErrorHandler.PolicyExceptionListener

    private val exportView = environment.view()
    private val exportDialog = ShareBookProgressDialog(exportView)
    /**
     * Shares exportDialog with createDialog, so policy errors and progress are reported through
     * the one dialog.
     */
    private val teambookExporter = PolicyErrorHandler(exportDialog, exportListener, exportView)

    /**
     * All three overrides cast the argument, so startProcessing must be given an ExportArgument,
     * or a ClassCastException is thrown.
     */
    override fun createProcessor(argument: ChunkedEntityIterable.EntitySource): ChunkProcessor = createExportProcessor(argument as ExportArgument)

    override fun createProgressByChunkListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener = createChunkListener(argument as ExportArgument)

    override fun createProgressOnceListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener = createOnceListener(argument as ExportArgument)

    protected fun createExportProcessor(argument: ExportArgument) = object : ChunkProcessor {
        override fun process(entityIdChunk: List<Long>) {
            DebugLog.d("stackIds: " + entityIdChunk)

            // The copy keeps teamId, sharebookId and isMemoIncluded and replaces only the ids, so
            // each request covers exactly this chunk.
            val request = argument.exportRequest.copyWithChunkIds(entityIdChunk)
            repository.exportStacksToSharebook(request)
        }
    }

    /**
     * The cast requires ShareBookProgressDialog to also be a ProgressDialogPresenter.
     */
    override fun createDialog(): ProgressDialogPresenter = exportDialog as ProgressDialogPresenter

    /**
     * The completion block is empty, so no action runs here beyond what the PolicyErrorHandler
     * listener does itself.
     */
    protected fun createOnceListener(argument: ExportArgument) = teambookExporter.createProgressOnceListener {
    }

    protected fun createChunkListener(argument: ExportArgument) = teambookExporter.createProgressByChunkListener()

    internal fun SharebookRequest.copyWithChunkIds(chunkIds: List<Long>) = SharebookRequest(this.teamId, this.sharebookId, chunkIds, this.isMemoIncluded)
}
