/*
 * Lets the user choose groups for a set of stacks and applies the change as chunked server
 * requests. Parameter carries the stack ids and the previously assigned group ids, is parcelled
 * through GsonCreator and builds this presenter. The first onLoaded checks the previous groups.
 * assign compares the currently checked ids with those previous ids and sends only the additions
 * and removals to StackGroupAssigner. When the assigner reports completion, the activity result is
 * set to OK and the screen finishes.
 */
package kr.co.lantadex.ui.cards.stack

import android.app.Activity
import android.os.Parcelable
import kr.co.lantadex.R
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.ui.group.settings.GroupActivity
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsContract
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsPresenter

class MybookGroupPresenter(private val settingsView: GroupSettingsContract.View,
                           private val parameter: Parameter) :
        GroupSettingsPresenter(settingsView, GroupSettingsModel(settingsView)) {

    /**
     * Makes sure the previous groups are checked only on the first onLoaded, so later loads keep
     * whatever the user has since checked or unchecked.
     */
    private var loaded: Boolean = false
    private val groupRepository = StackApiHelper.INSTANCE
    private val assigner = StackGroupAssigner(groupRepository, settingsView, goNext())

    class Parameter(val stackIds: LongArray,
                    val groupIds: LongArray?) : GroupActivity.Parameter() {

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Parameter> = GsonCreator(Parameter::class.java)
        }

        override fun newPresenter(view: GroupSettingsContract.View): GroupSettingsPresenter = MybookGroupPresenter(view, this)
    }

    override fun onLoaded() {
        if (loaded) {
            return
        }

        parameter.groupIds?.let {
            check(it)
        }

        loaded = true
    }

    override fun handle(event: Event<*>) {
        when (event.code) {
            // Codes 2000 and 5000 reload the list, and 2000 is the code StackGroupAssigner
            // broadcasts. Code 5001 checks the group whose id arrives as the event parameter.
            2000, 5000 -> load()
            5001 -> check(event.param as Long)
        }
    }

    override fun assign() {
        val checkedIds = checkedIds()
        // A null groupIds counts as empty, so every checked group becomes an addition.
        val prevCheckedIds = parameter.groupIds?.toList() ?: mutableListOf()

        // The toast appears only when nothing was assigned before and nothing is checked now. If
        // groups existed before and all are now unchecked, the run goes ahead and removes them
        // all.
        if (prevCheckedIds.isEmpty() && checkedIds.isEmpty()) {
            settingsView.showToast(R.string.alert_select_group)
            return
        }

        // For example, previous [1, 2] and checked [2, 3] give additions [3] and removals [1].
        // Group 2 is unchanged and is not sent.
        val newCheckedIds = checkedIds - prevCheckedIds
        val newUncheckedIds = prevCheckedIds - checkedIds

        val argument = StackGroupAssigner.StackGroupArgument(newCheckedIds, newUncheckedIds, parameter.stackIds.toList())
        assigner.startProcessing(argument)
    }

    private fun goNext() = object : StackGroupAssigner.StackGroupListener {
        override fun onProcessingOnceCompleted(result: ProgressResult) {
            goPrevious()
        }

        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            goPrevious()
        }
    }

    private fun goPrevious() {
        settingsView.activity()?.setResult(Activity.RESULT_OK)
        settingsView.onFinish()
    }
}
