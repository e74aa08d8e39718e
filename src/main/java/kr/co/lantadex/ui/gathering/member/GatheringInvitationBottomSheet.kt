/*
 * A share sheet that invites people to a gathering through one of six channels. Each button passes
 * a fixed channel key to onClickInvite. That method logs an analytics event whose action is
 * derived from the key, tracks the invite event, closes the host activity's bottom sheet and then
 * has the invitation presenter issue the invite with the gathering's name and invite code.
 */
package kr.co.lantadex.ui.gathering.member

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.binding.GatheringMemberInvitationBottomsheetBinding
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.third.analytics.AnalyticsLabels
import kr.co.lantadex.third.branch.BranchEvents
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.gathering.setttings.members.invitation.GatheringInvitationPresenter
import kr.co.lantadex.ui.social.KakaoShare

class GatheringInvitationBottomSheet(
    context: Context,
    fragment: BaseFragment,
    kakao: KakaoShare,
    private val gathering: Gathering,
    private val loggerLabel: String
) :
    BaseView(context, fragment) {
    /**
     * Property initializers run in declaration order before init, so the buttons exist before
     * bindClickListeners runs; passing true attaches the layout to this view.
     */
    private val binding = GatheringMemberInvitationBottomsheetBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Assigned in init because it needs the subscription and view provided by BaseView.
     */
    private val invitationIssuer: GatheringInvitationPresenter

    init {
        invitationIssuer = GatheringInvitationPresenter(kakao, subscription, view)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The string passed here is the channel key used for analytics and by the invitation
        // presenter; changing it affects both.
        binding.btnForwardKakao.setOnClickListener { v: View? -> this.onClickInvite("kakao") }
        binding.btnForwardBand.setOnClickListener { v: View? -> this.onClickInvite("band") }
        binding.btnForwardSms.setOnClickListener { v: View? -> this.onClickInvite("sms") }
        binding.btnForwardEmail.setOnClickListener { v: View? -> this.onClickInvite("email") }
        binding.btnForwardCopy.setOnClickListener { v: View? -> this.onClickInvite("copyLink") }
        binding.btnForwardEtc.setOnClickListener { v: View? -> this.onClickInvite("etc") }
    }

    /**
     * Logging and tracking happen before the sheet is dismissed and the invite is issued, so every
     * tap is recorded even if issuing the invite then fails.
     */
    private fun onClickInvite(channel: String) {
        val action = AnalyticsLabels.getActionForInvite(channel)
        AnalyticsLogger.log("gatheringInvite", action, loggerLabel)
        BranchEvents.trackGatheringInvite()
        activity.bottomSheet.dismissSheet()
        invitationIssuer.issue(context, channel, gathering.name, gathering.inviteCode)
    }
}
