/*
 * Copies stacks from a sharebook into one target group. The view calls assignGroups, which checks
 * connectivity and disables the view. It then resolves the final stack ID list on an IO thread
 * and, back on the main thread, hands a GroupedStackParams to a GroupAssignController. The
 * controller reports through the listener built here, and every listener path ends in
 * completeAndFinish, which re-enables and finishes the view. The source teamId and groupId are
 * inherited state of StackSearchPresenter and must be set before assignGroups runs.
 */
package kr.co.lantadex.ui.teams.teambook.group.imports

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.model.StackSearchModel
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException
import kr.co.lantadex.data.helper.sharebook.query.GroupedStackParams
import kr.co.lantadex.data.helper.sharebook.query.StackQueryBuilder
import kr.co.lantadex.data.retrofit.failToast
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.StackSearchPresenter
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.ui.teams.team.dialog.TeamPolicyDialogPresenter
import kr.co.lantadex.ui.teams.teambook.group.GroupAssignController
import kr.co.lantadex.util.validation.NetworkUtils
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import rx.schedulers.Schedulers

/**
 * targetGroupId is the group that receives the stacks, and the view also supplies the subscription
 * passed to the base presenter.
 */
class ImportSharebookStackPresenter(view: ImportSharebookStackPresenter.View2,
                                    private val targetGroupId: Long,
                                    searchModel: StackSearchModel)
    : StackSearchPresenter(view.subscription(), view, SharebookStackHelper.INSTANCE, searchModel) {
    interface View2 : StackSearchPresenter.StackSearchView, DialogHost
    private val importView = view

    private val repo = SharebookStackHelper.INSTANCE
    private val assignController = GroupAssignController(repo, view, createAssignerListener())

    /**
     * When queryAll is true, stackIds lists the stacks to leave out rather than the ones to copy.
     */
    fun assignGroups(stackIds: List<Long>, queryAll: Boolean) {
        if (!NetworkUtils.isOnline()) {
            importView.showToast(R.string.alert_offline_mode)
            return
        }

        // 스택 아이디를 조회해서 할당한다.
        importView.offView()
        importView.subscription().add(Observable.fromCallable { resolveStackIds(stackIds, queryAll) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ startAssignment(it) }, { it.failToast(importView) }))
    }

    fun completeAndFinish() {
        importView.onView()
        importView.onFinish()
    }

    private fun resolveStackIds(stackIds: List<Long>, queryAll: Boolean): List<Long> {
        if (!queryAll) {
            return stackIds
        }

        val query = StackQueryBuilder(excludedStackIds = stackIds).toStackApiQuery()
        // Blocking on the first emitted list is expected here because assignGroups runs this
        // callable on Schedulers.io(), off the main thread.
        return repo.listIdsParams(teamId, groupId, query).toBlocking().first()
    }

    private fun startAssignment(stackIds: List<Long>) {
        // The target list holds just targetGroupId, and the last argument is left empty.
        val groupedParams = GroupedStackParams(teamId, groupId, stackIds, listOf(targetGroupId), emptyList())
        val assignArgument = GroupAssignController.AssignArgument(groupedParams)
        assignController.startProcessing(assignArgument)
    }

    private fun createAssignerListener(): GroupAssignController.AssignerListener = object : GroupAssignController.AssignerListener {
        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            completeAndFinish()
        }

        override fun onProcessingOnceCompleted(result: ProgressResult) {
            completeAndFinish()
        }

        // The team policy dialog is shown first, and the screen finishes only after the user
        // dismisses it.
        override fun onTeambookPolicyExceptionThrown(exception: TeambookException) {
            val dialog = TeamPolicyDialogPresenter(importView, importView, teamId, groupId)
            dialog.showTeamPolicyDialog(exception, object : TeamPolicyDialogPresenter.DismissListener {
                override fun onDismiss() {
                    completeAndFinish()
                }
            })
        }
    }
}
