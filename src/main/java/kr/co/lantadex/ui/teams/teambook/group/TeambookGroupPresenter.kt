/*
 * Drives the group settings screen for teambook stacks. It edits the group list through
 * TeambookGroupDataSource. On assign, it compares the checked groups with the groups the stacks
 * started in to find the groups to add and to remove. It then queries, off the main thread, every
 * stack id that matches the selection or search, and gives them to GroupAssignController for
 * chunked processing. Group change events keep the local list sorted and remove deleted groups
 * from the starting selection. Each completion path, including dismissal of the policy error
 * dialog, sets RESULT_OK and finishes the activity.
 */
package kr.co.lantadex.ui.teams.teambook.group

import android.app.Activity
import android.os.Parcelable
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.data.entity.group.SharebookGroup
import kr.co.lantadex.data.entity.model.StackSearchModel
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException
import kr.co.lantadex.data.helper.sharebook.query.GroupedStackParams
import kr.co.lantadex.data.helper.sharebook.query.StackQueryBuilder
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.ui.group.settings.GroupActivity
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsContract
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsPresenter
import kr.co.lantadex.ui.teams.team.dialog.TeamPolicyDialogPresenter
import kr.co.lantadex.util.StackSearchUtil
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TeambookGroupPresenter(
    private val view: GroupSettingsContract.View,
    private val param: Parameter
) : GroupSettingsPresenter(view, TeambookGroupDataSource(view, param.teamId, param.sharebookId)) {

    /**
     * Makes sure the initial checks from param.groupIds are applied only on the first load, so
     * later loads do not override the user's choices.
     */
    private var groupsChecked: Boolean = false
    private val repo = SharebookStackHelper.INSTANCE
    private val assigner = GroupAssignController(repo, view, createAssignerListener())

    /**
     * This is the baseline the checked groups are compared with in assign. It is empty when
     * param.groupIds is null.
     */
    private var selectedGroupIds: Set<Long> = param.groupIds?.toSet() ?: HashSet()

    override fun onLoaded() {
        if (groupsChecked) return
        param.groupIds?.let { check(it) }
        groupsChecked = true
    }

    override fun handle(event: DataResult<Any>) {
        // Events carrying any other data type are ignored.
        if (event.data !is SharebookGroup) return
        val group = event.data as SharebookGroup
        when {
            event.added() -> onGroupAdded(group)
            event.updated() -> onGroupUpdated(group)
            event.deleted() -> onGroupDeleted(group)
        }
    }

    override fun assign() {
        val checkedIds = checkedIds()
        // The alert appears only when both sets are empty. Unchecking every group of a non-empty
        // baseline still goes on to remove those groups.
        if (selectedGroupIds.isEmpty() && checkedIds.isEmpty()) {
            view.showToast(R.string.alert_select_group)
            return
        }
        // Example: baseline {1, 2} and checked {2, 3} give assign {3} and unassign {1}.
        val assignGroupIds = checkedIds - selectedGroupIds // add to group
        val unassignGroupIds = selectedGroupIds - checkedIds // remove from group

        // When the checked set equals the baseline, the screen reports success and closes without
        // contacting the server.
        if (assignGroupIds.isEmpty() && unassignGroupIds.isEmpty()) {
            view.showToast(R.string.stack_group_complete)
            goPrevious()
            return
        }

        val query = buildStackQuery()
        view.offView()
        // The blocking id query runs on the io scheduler. Its result is handled on the main
        // thread, and any error is shown as a toast.
        view.subscription().add(Observable.fromCallable<List<Long>> {
            queryGroupIds(query)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ startAssignProcessing(assignGroupIds, unassignGroupIds, it) },
                        { ErrorHandler.failToast(it, view) }))
    }

    /**
     * Every callback ends the screen. After a policy exception, the screen ends only once its
     * dialog is dismissed.
     */
    private fun createAssignerListener() = object : GroupAssignController.AssignerListener {

        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            goPrevious()
        }

        override fun onProcessingOnceCompleted(result: ProgressResult) {
            goPrevious()
        }

        override fun onTeambookPolicyExceptionThrown(e: TeambookException) {
            TeamPolicyDialogPresenter(view, view, param.teamId, param.sharebookId).showTeamPolicyDialog(e, object : TeamPolicyDialogPresenter.DismissListener {
                override fun onDismiss() {
                    goPrevious()
                }
            })
        }
    }

    private fun goPrevious() {
        // The !! throws if the view is no longer attached to an activity.
        view.activity()!!.setResult(Activity.RESULT_OK)
        view.onFinish()
    }

    private fun queryGroupIds(builder: StackQueryBuilder): List<Long> {
        // toBlocking().first() blocks the calling thread until the first emission, which is why
        // assign calls this on the io scheduler.
        return repo.listIdsParams(param.teamId, param.sharebookId, builder.toStackApiQuery()).toBlocking().first()
    }

    private fun startAssignProcessing(assignGroupIds: Collection<Long>, unassignGroupIds: Collection<Long>,
                                      stackIds: List<Long>) {
        // All matching stack ids go into one request; GroupAssignController splits them into
        // chunks.
        val assignRequest = GroupedStackParams(param.teamId, param.sharebookId, stackIds, assignGroupIds, unassignGroupIds)
        assigner.startProcessing(GroupAssignController.AssignArgument(assignRequest))
    }

    private fun buildStackQuery(): StackQueryBuilder {
        val selectedIds = param.stackIds?.toList()
        val searchModel = param.searchModel

        val groupIds = StackSearchUtil.getGroupIds(searchModel)
        val memberId = StackSearchUtil.getQueryIds(param.memberId)
        val searchText = StackSearchUtil.getSearchText(searchModel)

        // In total check mode, param.stackIds are exclusions from everything that matches the
        // filters. Otherwise, they are the exact stacks to change. Example: ids {5} with total
        // check on means every matching stack except 5.
        return if (param.isTotalCheckMode) {
            StackQueryBuilder(excludedStackIds = selectedIds, groupIds = groupIds, memberIds = memberId, searchText = searchText)
        } else {
            StackQueryBuilder(stackIds = selectedIds, groupIds = groupIds, memberIds = memberId, searchText = searchText)
        }
    }

    private fun onGroupAdded(group: SharebookGroup) {
        addItem(group)
        refreshSortedGroups()
        view.onItemLoaded()
    }

    private fun onGroupUpdated(group: SharebookGroup) {
        replaceItem(group)
        refreshSortedGroups()
        view.onItemLoaded()
    }

    private fun onGroupDeleted(group: SharebookGroup) {
        this.removeItem(group)
        // Dropping the deleted group from the baseline keeps it out of the unassign set in a later
        // assign.
        selectedGroupIds = selectedGroupIds - group.id
        val searchModel = param.searchModel
        // If the search filter points at the deleted group, initGroup resets it before
        // buildStackQuery can use that group id.
        if (searchModel != null && searchModel.groupId == group.id) {
            searchModel.initGroup()
        }
        refreshSortedGroups()
        view.onItemLoaded()
    }

    private fun refreshSortedGroups() {
        // Re-sorts the presenter's items after each add, update or delete, keeping them in name
        // order.
        this.withItems { items -> BaseGroup.sortGroupsByName(items) }
    }

    /**
     * Carries the screen's inputs through GroupActivity and creates the presenter for it.
     */
    class Parameter(
            val stackIds: LongArray?,
            val groupIds: LongArray?,
            val teamId: Long,
            val sharebookId: Long,
            val memberId: Long,
            val isTotalCheckMode: Boolean,
            val searchModel: StackSearchModel?
    ) : GroupActivity.Parameter() {

        override fun newPresenter(view: GroupSettingsContract.View): GroupSettingsPresenter {
            return TeambookGroupPresenter(view, this)
        }

        companion object {

            /**
             * Parcelable support is provided by GsonCreator for this class.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Parameter> = GsonCreator(Parameter::class.java)
        }
    }
}
