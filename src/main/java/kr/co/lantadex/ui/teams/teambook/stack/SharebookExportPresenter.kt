/*
 * Copies a set of sharebook stacks into the user's own book in chunks behind a progress dialog. An
 * ExportArgument holds the full request and passes its stack ids and ExportChunkSize.chunkSize to
 * the base class. For each chunk of ids, the processor copies the request with only those ids and
 * calls repo.exportStacksToMybook. Both listeners come from one PolicyErrorHandler built on the
 * same dialog.
 */
package kr.co.lantadex.ui.teams.teambook.stack

import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper
import kr.co.lantadex.data.helper.sharebook.query.StackMemoParams
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.cards.stack.ShareBookProgressDialog
import kr.co.lantadex.ui.common.progress.BaseProgressProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter
import kr.co.lantadex.ui.teams.teambook.policy.PolicyErrorHandler
import kr.co.lantadex.util.DebugLog

class SharebookExportPresenter(
    private val repo: SharebookStackHelper,
    environment: DialogHost,
    exportListener: ExportListener
) : BaseProgressProcessor<ChunkedEntityIterable.EntitySource>(environment, exportListener) {

    interface ExportListener : PolicyErrorHandler.PolicyExceptionListener

    private val view: BasePresenter.BaseView2 = environment.view()
    private val stackDialog: ShareBookProgressDialog = ShareBookProgressDialog(environment.view())
    /**
     * Declared after stackDialog because createDialog() runs in this initializer; if it were
     * placed earlier, it would receive stackDialog before it is set, that is null.
     */
    private val sharebookPresenter: PolicyErrorHandler = PolicyErrorHandler(
        createDialog(),
        exportListener,
        view
    )

    /**
     * Keeps the whole request so that each chunk reuses its team, sharebook and memo setting.
     */
    class ExportArgument(
        val exportRequest: StackMemoParams
    ) : ChunkedEntityIterable.EntitySource(exportRequest.stackIds, ExportChunkSize.chunkSize)

    /**
     * The cast throws ClassCastException for any EntitySource that is not an ExportArgument, and
     * the same applies to both listener factories.
     */
    override fun createProcessor(argument: ChunkedEntityIterable.EntitySource): ChunkProcessor {
        return createExportProcessor(argument as ExportArgument)
    }

    override fun createProgressByChunkListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener {
        return createExportChunkListener(argument as ExportArgument)
    }

    override fun createProgressOnceListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener {
        return createExportDoneListener(argument as ExportArgument)
    }

    override fun createDialog(): ProgressDialogPresenter {
        return stackDialog
    }


    protected fun createExportProcessor(argument: ExportArgument): ChunkProcessor {
        return object : ChunkProcessor {
            override fun process(entityIdChunk: List<Long>) {
                DebugLog.debug("stackIds: " + entityIdChunk)

                val exportRequest = argument.exportRequest
                // Example: for 120 ids cut into chunks of 50, this runs three times, with 50, 50
                // and 20 ids.
                val request = exportRequest.withStackIds(entityIdChunk)
                repo.exportStacksToMybook(request)
            }
        }
    }

    protected fun createExportDoneListener(argument: ExportArgument): ProgressListener {
        // The completion action passed here does nothing, so only the handler's own completion
        // behaviour applies.
        return sharebookPresenter.createProgressOnceListener {

        }
    }

    protected fun createExportChunkListener(argument: ExportArgument): ProgressListener {
        return sharebookPresenter.createProgressByChunkListener()
    }

    // Same request, limited to one chunk of stack ids
    private fun StackMemoParams.withStackIds(stackIds: List<Long>): StackMemoParams {
        // isMemoIncluded is carried over, so every chunk exports with the same memo choice.
        return StackMemoParams(teamId, sharebookId, stackIds, isMemoIncluded)
    }

}
