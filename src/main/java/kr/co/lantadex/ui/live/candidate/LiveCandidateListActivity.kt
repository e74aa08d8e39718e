/*
 * Hosts LiveCandidateListFragment in a frame layout, first handing the intent to MainTabHelper and
 * then building the fragment from the stack id, log label and invitation type extras. The
 * companion's onRequested lets other screens offer the list from a dialog, but only when
 * StackService reports at least one live candidate stack.
 */
package kr.co.lantadex.ui.live.candidate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.decoration.DialogFactory
import kr.co.lantadex.util.intent.ActivityStarter

class LiveCandidateListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        MainTabHelper.handleEntryArgument(intent)
        MainTabHelper.handleEntryInAppArgument(intent)

        // A missing stack id becomes 0, a missing log label stays null, and a missing invitation
        // type becomes an empty string.
        val stackId = intent.getLongExtra("STACK_ID_INTENT_KEY", 0)
        val logLabel = intent.getStringExtra("LOG_LABEL_KEY")
        val invitationType = intent.getStringExtra(LIVE_CANDIDATE_LIST_INVITATION_TYPE_KEY) ?: ""
        setFragment(LiveCandidateListFragment.newInstance(stackId, logLabel, invitationType))
    }

    companion object {

        const val LIVE_CANDIDATE_LIST_INVITATION_TYPE_KEY = "LIVE_CANDIDATE_LIST_INVITATION_TYPE_KEY"

        @JvmStatic
        fun onRequested(context: Context, view: BasePresenter.BaseView2, invitationType: String) {
            // Zero or fewer live candidate stacks means no dialog is shown at all.
            if (StackService.countLiveCandidateStacks() <= 0) {
                return
            }
            // One button opens the list with the invitation type; the other listener is empty, so
            // that button only closes the dialog.
            view.showDialog(
                DialogFactory.create(context, R.string.live_invite_complete,
                    { _, _ -> startListWithInvite(context, invitationType) },
                    R.string.live_invite_send_more,
                    { _, _ -> }, R.string.word_no,
                    R.string.live_invite_complete_title
                )
            )
        }

        /**
         * Launches with only the invitation type and the log label completePopup; with no stack id
         * the activity passes 0 to the fragment.
         */
        private fun startListWithInvite(context: Context, invitationType: String) {
            ActivityStarter.startActivity(context,
                Intent(context, LiveCandidateListActivity::class.java)
                    .putExtra(LIVE_CANDIDATE_LIST_INVITATION_TYPE_KEY, invitationType)
                    .putExtra("LOG_LABEL_KEY", "completePopup"))
        }

    }

}
