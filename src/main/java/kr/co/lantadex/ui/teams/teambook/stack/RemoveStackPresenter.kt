/*
 * Removes a set of stacks from a sharebook in chunks behind a progress dialog. A RemoveArgument
 * holds the full request and passes its stack ids and RemoveChunkSize.chunkSize to the base class.
 * For each chunk of ids, the processor copies the request with only those ids and calls
 * repo.removeStacks. The per-chunk and completion listeners both come from one PolicyErrorHandler
 * built on the same dialog, and completion shows a toast.
 */
package kr.co.lantadex.ui.teams.teambook.stack

import kr.co.lantadex.R
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper
import kr.co.lantadex.data.helper.sharebook.query.StackParams
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.cards.stack.CardDeleteProgressDialog
import kr.co.lantadex.ui.common.progress.BaseProgressProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter
import kr.co.lantadex.ui.teams.teambook.policy.PolicyErrorHandler
import kr.co.lantadex.util.DebugLog

class RemoveStackPresenter(
    private val repo: SharebookStackHelper,
    environment: DialogHost,
    removeListener: RemoveListener
) : BaseProgressProcessor<ChunkedEntityIterable.EntitySource>(environment, removeListener) {

    interface RemoveListener : PolicyErrorHandler.PolicyExceptionListener

    private val view: BasePresenter.BaseView2 = environment.view()
    private val stackDialog: CardDeleteProgressDialog = CardDeleteProgressDialog(environment.view())
    /**
     * Declared after stackDialog because createDialog() runs in this initializer; if it were
     * placed earlier, createDialog() would return stackDialog before it is set, that is null.
     */
    private val teambookPresenter: PolicyErrorHandler = PolicyErrorHandler(
        createDialog(),
        removeListener,
        view
    )

    /**
     * Keeps the whole request so that each chunk can reuse its team and sharebook ids.
     */
    class RemoveArgument(
        val removeRequest: StackParams
    ) : ChunkedEntityIterable.EntitySource(removeRequest.stackIds, RemoveChunkSize.chunkSize)

    /**
     * The cast throws ClassCastException for any EntitySource that is not a RemoveArgument, and
     * the same holds for the two listener factories below.
     */
    override fun createProcessor(argument: ChunkedEntityIterable.EntitySource): ChunkProcessor {
        return createRemoveProcessor(argument as RemoveArgument)
    }

    override fun createProgressByChunkListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener {
        return createRemoveChunkListener(argument as RemoveArgument)
    }

    override fun createProgressOnceListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener {
        return createRemoveDoneListener(argument as RemoveArgument)
    }

    override fun createDialog(): ProgressDialogPresenter {
        return stackDialog
    }


    protected fun createRemoveProcessor(argument: RemoveArgument): ChunkProcessor {
        return object : ChunkProcessor {
            override fun process(entityIdChunk: List<Long>) {
                DebugLog.debug("stackIds: " + entityIdChunk)

                val removeRequest = argument.removeRequest
                // Example: for ids 1 to 12 cut into chunks of 5, this runs three times, with
                // [1..5], [6..10] and [11, 12], each sent as its own request.
                val request = removeRequest.withStackIds(entityIdChunk)
                repo.removeStacks(request)
            }
        }
    }

    protected fun createRemoveDoneListener(argument: RemoveArgument): ProgressListener {
        return teambookPresenter.createProgressOnceListener {
            // The toast appears only on completion; per-chunk progress uses the handler's default
            // listener.
            view.showToast(R.string.card_delete_complete)
        }
    }

    protected fun createRemoveChunkListener(argument: RemoveArgument): ProgressListener {
        return teambookPresenter.createProgressByChunkListener()
    }

    // Same request, limited to one chunk of stack ids
    private fun StackParams.withStackIds(stackIds: List<Long>): StackParams {
        return StackParams(teamId, sharebookId, stackIds)
    }

}
