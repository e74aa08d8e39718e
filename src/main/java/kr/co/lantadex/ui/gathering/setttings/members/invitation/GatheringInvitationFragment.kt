/*
 * Shows the invitation screen with one button per sharing channel. Each click logs analytics,
 * records a Branch invite event and asks the injected presenter to build and send an invitation
 * for that channel. The Gathering comes from the fragment arguments in onCreateView, and the
 * binding exists only between onCreateView and onDestroyView. Channel keys such as "kakao" or
 * "copyLink" must match the keys that the presenter's sendByChannel switches on, or nothing is
 * sent.
 */
package kr.co.lantadex.ui.gathering.setttings.members.invitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.GatheringInvitationBinding
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.third.analytics.AnalyticsLabels
import kr.co.lantadex.third.branch.BranchEvents
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.presenter.BasePresenter

class GatheringInvitationFragment : BaseFragment(),
    BasePresenter.BaseView2 {

    companion object {
        fun newInstance(gathering: Gathering): GatheringInvitationFragment {
            val bundle = Bundle().apply {
                putParcelable("GATHERING_INTENT_KEY", gathering)
            }
            val fragment = GatheringInvitationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: GatheringInvitationBinding? = null
    /**
     * Throws if used outside the view lifetime, while _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Stays null if the arguments lack the parcel; share clicks then do nothing beyond logging.
     */
    private var gathering: Gathering? = null

    @Inject
    lateinit var presenter: GatheringInvitationPresenter

    override fun setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = GatheringInvitationBinding.inflate(inflater, container, false)
        val view = binding.root

        // Runs before the click listeners are bound in onViewCreated, so gathering is already set
        // by the time a button can be tapped.
        initGathering()
        setupToolbar(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the view hierarchy after its view is
        // destroyed.
        _binding = null
    }

    private fun initGathering() {
        gathering = arguments?.getParcelable("GATHERING_INTENT_KEY")
        if (gathering == null) {
            // Closes the screen rather than show buttons that cannot share anything.
            onFinish()
        }
    }

    private fun onKakaoClick(view: View) {
        shareToChannel("kakao")
    }

    private fun onBandClick(view: View) {
        shareToChannel("band")
    }

    private fun onSmsClick(view: View) {
        shareToChannel("sms")
    }

    private fun onEmailClick(view: View) {
        shareToChannel("email")
    }

    private fun onCopyLinkClick(view: View) {
        shareToChannel("copyLink")
    }

    private fun onEtcClick(view: View) {
        shareToChannel("etc")
    }

    private fun bindClickListeners() {
        binding.let {
            it.btnForwardKakao.setOnClickListener(::onKakaoClick)
            it.btnForwardBand.setOnClickListener(::onBandClick)
            it.btnForwardSms.setOnClickListener(::onSmsClick)
            it.btnForwardEmail.setOnClickListener(::onEmailClick)
            it.btnForwardLinkCopy.setOnClickListener(::onCopyLinkClick)
            it.btnForwardEtc.setOnClickListener(::onEtcClick)
        }
    }

    /**
     * Logging and event tracking happen before the null check, so they are recorded even when
     * gathering is null.
     */
    private fun shareToChannel(channel: String) {
        val action = AnalyticsLabels.getActionForInvite(channel)
        AnalyticsLogger.log("gatheringInvite", action, "settings")
        BranchEvents.trackGatheringInvite()

        gathering?.run {
            presenter.issue(context, channel, name, inviteCode)
        }
    }
}
