/*
 * Runs one of three bulk actions (removing stacks from this screen's group, deleting stacks, or
 * exporting them to mybook) on every stack id that a query matches. Each public method first turns
 * the query into a list of ids on an IO thread. It then, on the main thread, builds a new
 * processing controller from the shared repository, the view's dialog host and a callback, and
 * starts it. Each callback forwards completion, whether by chunk or all at once, and teambook
 * policy exceptions back to the view. A failure during the id lookup goes to an error toast, and
 * no action is started.
 */
package kr.co.lantadex.ui.teams.teambook.stack.list

import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException
import kr.co.lantadex.data.helper.sharebook.query.GroupedStackParams
import kr.co.lantadex.data.helper.sharebook.query.StackMemoParams
import kr.co.lantadex.data.helper.sharebook.query.StackParams
import kr.co.lantadex.data.helper.sharebook.query.StackQueryBuilder
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.ui.teams.teambook.group.GroupAssignController
import kr.co.lantadex.ui.teams.teambook.stack.RemoveStackPresenter
import kr.co.lantadex.ui.teams.teambook.stack.SharebookExportPresenter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class StackListPresenter(
    private val view: StackListView,
    private val teamId: Long,
    private val teambookId: Long,
    private val groupId: Long
) {
    private val repository = SharebookStackHelper.INSTANCE

    fun removeStacksFromGroup(stackQuery: StackQueryBuilder) = runStackQuery(stackQuery) { startGroupRemoval(it) }

    fun removeStacks(stackQuery: StackQueryBuilder) = runStackQuery(stackQuery) { startStackRemoval(it) }

    fun exportStacksToMybook(stackQuery: StackQueryBuilder, isMemoIncluded: Boolean) = runStackQuery(stackQuery) { startMybookExport(it, isMemoIncluded) }

    // Resolves the ids matching the query off the main thread, then hands them to processStacks.
    private fun runStackQuery(stackQuery: StackQueryBuilder, processStacks: (List<Long>) -> Unit) {
        view.offView()

        // fromCallable delays the blocking lookup until subscription, and subscribeOn moves it to
        // the IO pool. observeOn brings the result back to the main thread, because processStacks
        // builds controllers that use the view's dialog host. An error thrown anywhere in the
        // lookup reaches failToast instead of processStacks.
        Observable
            .fromCallable { queryStackIds(stackQuery) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ processStacks(it) }, { ErrorHandler.failToast(it, view) })
    }

    /**
     * Blocks the current thread until the repository's observable emits. It must not be called on
     * the main thread; runStackQuery keeps it on Schedulers.io(). If the observable completes
     * without emitting, first() throws, and runStackQuery shows that as a failure toast.
     */
    private fun queryStackIds(stackQuery: StackQueryBuilder): List<Long> {
        val query = stackQuery.toStackApiQuery()
        return repository.listIdsParams(teamId, teambookId, query)
            .toBlocking().first()
    }

    /**
     * Starts group removal through the assignment controller. The ids go with an empty list and a
     * one-element list holding this screen's groupId.
     */
    private fun startGroupRemoval(list: List<Long>) {
        GroupAssignController(repository, view.environment(), GroupRemovalCallback(view)).apply {
            val groupedStackParams = GroupedStackParams(teamId, teambookId, list, emptyList(), listOf(groupId))
            startProcessing(GroupAssignController.AssignArgument(groupedStackParams))
        }
    }

    /**
     * A new controller and callback are created on every call. Nothing here keeps a reference to
     * them after startProcessing.
     */
    private fun startStackRemoval(list: List<Long>) {
        RemoveStackPresenter(repository, view.environment(), StackRemovalCallback(view)) .apply {
            val stackParams = StackParams(teamId, teambookId, list)
            startProcessing(RemoveStackPresenter.RemoveArgument(stackParams))
        }
    }

    private fun startMybookExport(list: List<Long>, isMemoIncluded: Boolean) {
        SharebookExportPresenter(repository, view.environment(), ExportCallback(view)).apply {
            // isMemoIncluded is passed through unchanged from exportStacksToMybook.
            val params = StackMemoParams(teamId, teambookId, list, isMemoIncluded)
            startProcessing(SharebookExportPresenter.ExportArgument(params))
        }
    }

    /**
     * Chunked and single-pass completion both lead to the same view call, and the ProgressResult
     * is ignored.
     */
    class GroupRemovalCallback(private val view: StackListView) : GroupAssignController.AssignerListener {
        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            view.onCompletedRemovingStacksFromGroup()
        }

        override fun onProcessingOnceCompleted(result: ProgressResult) {
            view.onCompletedRemovingStacksFromGroup()
        }

        override fun onTeambookPolicyExceptionThrown(e: TeambookException) {
            view.onTeambookExceptionThrown(e)
        }
    }

    /**
     * Both completion modes again lead to the same view call, so the view cannot tell them apart
     * or see how many stacks were handled.
     */
    class StackRemovalCallback(private val view: StackListView) : RemoveStackPresenter.RemoveListener {
        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            view.onCompletedRemovingStacks()
        }

        override fun onProcessingOnceCompleted(result: ProgressResult) {
            view.onCompletedRemovingStacks()
        }

        override fun onTeambookPolicyExceptionThrown(e: TeambookException) {
            view.onTeambookExceptionThrown(e)
        }
    }

    /**
     * Unlike the two removal callbacks, this one keeps chunked and single-pass completion distinct
     * and passes the processed entity count to the view.
     */
    class ExportCallback(private val view: StackListView) : SharebookExportPresenter.ExportListener {
        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            view.onCompletedExportStackToMybookByChunk(result.processedEntityCount)
        }

        override fun onProcessingOnceCompleted(result: ProgressResult) {
            view.onCompletedExportStackToMybookOnce(result.processedEntityCount)
        }

        override fun onTeambookPolicyExceptionThrown(e: TeambookException) {
            view.onTeambookExceptionThrown(e)
        }
    }

    /**
     * Contract the hosting screen must implement. environment() supplies the DialogHost that every
     * controller is built with.
     */
    interface StackListView : BasePresenter.BaseView2 {
        fun onCompletedRemovingStacksFromGroup()

        fun onCompletedRemovingStacks()

        fun onCompletedExportStackToMybookByChunk(processedStackCount: Int)

        fun onCompletedExportStackToMybookOnce(processedStackCount: Int)

        fun onTeambookExceptionThrown(e: TeambookException)

        fun environment(): DialogHost
    }
}
