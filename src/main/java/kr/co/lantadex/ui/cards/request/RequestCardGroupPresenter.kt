/*
 * A group-settings presenter that assigns groups to a set of request cards. On assign, it compares
 * the checked ids with the cards' previous group ids and passes the additions, removals and card
 * ids to a GroupAssigner. When the assigner reports either kind of completion, it returns the
 * checked ids to the calling activity and closes.
 */
package kr.co.lantadex.ui.cards.request

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import kr.co.lantadex.R
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.cards.stack.GroupSettingsModel
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.ui.group.settings.GroupActivity
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsContract
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsPresenter

class RequestCardGroupPresenter(private val view: GroupSettingsContract.View, private val parameter: Parameter) :
    GroupSettingsPresenter(view, GroupSettingsModel(view)) {

    class Parameter(val cardIds: LongArray, val groupIds: LongArray?) : GroupActivity.Parameter() {
        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
             * lookup expects it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Parameter> = GsonCreator(Parameter::class.java)
        }

        override fun newPresenter(view: GroupSettingsContract.View): GroupSettingsPresenter =
            RequestCardGroupPresenter(view, this)
    }

    private val repo = RequestCardApiHelper.INSTANCE
    /**
     * Property initialisers run in declaration order, so repo must stay above this line or the
     * assigner receives it uninitialised.
     */
    private val assigner = GroupAssigner(repo, view, goNext())

    private var loaded = false

    override fun onLoaded() {
        // The flag limits passing groupIds to check to the first call, so that step is not
        // repeated on later calls.
        if (loaded) return
        parameter.groupIds?.also { check(it) }
        loaded = true
    }

    override fun handle(event: Event<*>) {
        when (event.code) {
            // Either of these event codes reloads the group list.
            2000, 5000 -> load()
        }
    }

    override fun assign() {
        val newSelectedGroupIds = checkedIds()
        val prevSelectedGroupIds = parameter.groupIds?.asList() ?: mutableListOf()

        // Only a screen with no previous groups and nothing checked is rejected. An unchanged
        // non-empty selection still starts processing, with two empty group lists.
        if (prevSelectedGroupIds.isEmpty() && newSelectedGroupIds.isEmpty()) {
            view.showToast(R.string.alert_select_group)
            return
        }

        // For example, previous [1, 2] and checked [2, 3] give assign [3] and unassign [1].
        val groupIdsToBeAssigned = newSelectedGroupIds - prevSelectedGroupIds
        val groupIdsToBeUnassigned = prevSelectedGroupIds - newSelectedGroupIds
        val argument = GroupAssigner.GroupAssignArgument(groupIdsToBeAssigned, groupIdsToBeUnassigned, parameter.cardIds.toList())
        assigner.startProcessing(argument)
    }

    private fun goNext() = object : GroupAssigner.AssignerListener {
        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            goPrevious()
        }

        override fun onProcessingOnceCompleted(result: ProgressResult) {
            goPrevious()
        }
    }

    private fun goPrevious() {
        // hand the checked group ids back to the calling screen
        val newSelectedGroupIds = checkedIds()
        val intent = Intent().putExtra("UPDATED_GROUPS_INTENT_KEY", newSelectedGroupIds.toLongArray())
        // If activity() returns null, no result is set, but the screen still finishes.
        view.activity()?.setResult(Activity.RESULT_OK, intent)

        view.onFinish()
    }
}
