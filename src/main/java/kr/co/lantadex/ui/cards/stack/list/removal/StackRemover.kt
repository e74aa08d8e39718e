/*
 * Removes a fixed set of stacks, either from one group or outright, by starting a progress
 * processor and reporting completion back to the view. removeStacksFromGroup runs
 * StackGroupAssigner with no groups to add and only groupId to remove. removeStacks runs
 * DeleteStackProgress with the group and stack ids. Each callback class maps both the single-run
 * and the chunked completion to the same view call.
 */
package kr.co.lantadex.ui.cards.stack.list.removal

import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.cards.stack.DeleteStackProgress
import kr.co.lantadex.ui.cards.stack.StackGroupAssigner
import kr.co.lantadex.ui.common.progress.ProgressResult

class StackRemover constructor(
    private val view: StackRemoveView,
    private val groupId: Long,
    private val stackIds: List<Long>
) {

    private val repo = StackApiHelper.INSTANCE

    fun removeStacksFromGroup() {
        val callback = GroupRemoveCallback(view)
        val proc = StackGroupAssigner(repo, view.environment(), callback)
        // Example: groupId 7 and stackIds [1, 2] give assign [], remove [7] and stacks [1, 2].
        val assign = emptyList<Long>()
        val remove = listOf(groupId)
        val stacks = stackIds
        proc.startProcessing(StackGroupAssigner.StackGroupArgument(assign, remove, stacks))
    }

    fun removeStacks() {
        val callback = RemoveCallback(view)
        val proc = DeleteStackProgress(repo, view.environment(), callback)
        proc.startProcessing(DeleteStackProgress.DeleteArgument(groupId, stackIds))
    }

    interface StackRemoveView : BasePresenter.BaseView2 {

        fun environment(): DialogHost

        fun onCompletedRemovingStacks(removedStackIds: List<Long>)

        fun onCompletedRemovingStacksFromGroup()

    }

    class GroupRemoveCallback constructor(
        private val view: StackRemoveView
    ) : StackGroupAssigner.StackGroupListener {

        /**
         * Both completion modes end in the same view call, and the result is not inspected.
         */
        override fun onProcessingOnceCompleted(result: ProgressResult) {
            view.onCompletedRemovingStacksFromGroup()
        }

        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            view.onCompletedRemovingStacksFromGroup()
        }

    }

    class RemoveCallback constructor(
        private val view: StackRemoveView
    ) : DeleteStackProgress.DeleteArgumentListener {

        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            // Reports the ids the result marks as processed rather than the requested stackIds,
            // copied into a new list.
            view.onCompletedRemovingStacks(result.processedEntityIds.toList())
        }

        override fun onProcessingOnceCompleted(result: ProgressResult) {
            view.onCompletedRemovingStacks(result.processedEntityIds.toList())
        }

    }

}
