/*
 * Assigns groups to many cards as chunked progress work behind a progress dialog.
 * GroupAssignArgument carries the group ids to add, the group ids to remove, and the card ids,
 * which are split using GroupAssignConfig.chunkSize. Each chunk goes to repo.assignGroups with the
 * same two group lists. The per-chunk listener does nothing, while the once listener shows a
 * success or error toast. The base class passes the argument as a plain EntitySource, so every
 * override casts it back.
 */
package kr.co.lantadex.ui.cards.request

import kr.co.lantadex.R
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.progress.BaseProgressProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressException
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter
import kr.co.lantadex.ui.group.settings.presenter.GroupProgressPresenter
import kr.co.lantadex.util.DebugLog

internal class GroupAssigner(
    private val repo: RequestCardApiHelper,
    environment: DialogHost,
    assignerListener: AssignerListener
) : BaseProgressProcessor<ChunkedEntityIterable.EntitySource>(environment, assignerListener) {
    private val view = environment.view()
    private val dialog = GroupProgressPresenter(view)

    override fun createDialog(): ProgressDialogPresenter = dialog

    interface AssignerListener : ExecutionListener

    class GroupAssignArgument(
        val groupIds: List<Long>,
        val ungroupIds: List<Long>,
        val cardIds: List<Long>
    ) : ChunkedEntityIterable.EntitySource(cardIds, GroupAssignConfig.chunkSize)

    /**
     * This throws ClassCastException unless startProcessing received a GroupAssignArgument, and
     * the two listener factories below cast the same way.
     */
    override fun createProcessor(argument: ChunkedEntityIterable.EntitySource) = createAssignProcessor(argument as GroupAssignArgument)

    protected fun createAssignProcessor(argument: GroupAssignArgument) = object : ChunkProcessor {
        override fun process(entityIdChunk: List<Long>) {
            DebugLog.d("cardIds: $entityIdChunk")
            // The group lists stay fixed across chunks, so only the card id list changes from one
            // call to the next.
            repo.assignGroups(argument.groupIds, argument.ungroupIds, entityIdChunk)
        }
    }

    override fun createProgressByChunkListener(argument: ChunkedEntityIterable.EntitySource) = createEmptyListener(argument as GroupAssignArgument)

    protected fun createEmptyListener(argument: GroupAssignArgument): ProgressListener = ProgressListener.EMPTY

    override fun createProgressOnceListener(argument: ChunkedEntityIterable.EntitySource) = createCompletionListener(argument as GroupAssignArgument)

    protected fun createCompletionListener(argument: GroupAssignArgument) = object : ProgressListener {
        override fun onProgressUpdated(progress: Int) {}

        override fun onCompleted() {
            // Both toasts go through the host view taken from the DialogHost at construction.
            view.showToast(R.string.stack_group_complete)
        }

        override fun onError(e: ProgressException) {
            ErrorHandler.failToast(e.throwable, view)
        }
    }
}
