/*
 * Shows the enterprise-plan product guide, whose single action is an inquiry button, driven by
 * TeamInquiryPresenter. newInstance stores the team and both payloads as one parcelable Argument.
 * onCreateView creates the presenter before inflating the layout. onViewCreated passes the
 * unpacked values to the presenter. The view exposes two methods for the presenter: one wires the
 * inquiry button and one launches TeamInquiryActivity with the team and payloads.
 */
package kr.co.lantadex.ui.teams.team.guide

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.TeamProductGuideEnterpriseBinding
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.teams.inquiry.TeamInquiryActivity
import kr.co.lantadex.util.intent.ActivityStarter

class TeamProductGuideEnterpriseFragment : BaseFragment(), TeamInquiryPresenter.View2 {

    private val initFields get() = binding!!
    private var binding: TeamProductGuideEnterpriseBinding? = null
    /**
     * Created in onCreateView, so it already exists when onViewCreated hands it the arguments.
     */
    private lateinit var presenter: TeamInquiryPresenter

    companion object {
        const val TEAM_PRODUCT_GUIDE_PREMIUM_ARGUMENT_KEY =
            "TEAM_PRODUCT_GUIDE_PREMIUM_ARGUMENT_KEY"

        fun newInstance(team: Team?, fromPayload: TeamFromPayload?, landingPayload: TeamLandingPayload?) =
            TeamProductGuideEnterpriseFragment().apply {
            arguments = bundleOf(
                TEAM_PRODUCT_GUIDE_PREMIUM_ARGUMENT_KEY to Argument(team, fromPayload, landingPayload)
            )
        }
    }

    @Parcelize
    data class Argument(
        val team: Team?,
        val fromPayload: TeamFromPayload?,
        val landingPayload: TeamLandingPayload?
    ) : Parcelable

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Built each time the view is created, so a view recreated from the back stack gets a
        // fresh presenter.
        presenter = TeamInquiryPresenter(this)
        binding = TeamProductGuideEnterpriseBinding.inflate(inflater, container, false)
        return initFields.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give null for all three values passed on.
        val argument = arguments?.getParcelable<Argument>(TEAM_PRODUCT_GUIDE_PREMIUM_ARGUMENT_KEY)
        presenter.onViewCreated(argument?.team, argument?.fromPayload, argument?.landingPayload)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setBtnInquiryClickListener() {
        initFields.btnInquiry.setOnClickListener { presenter.onClickBtnInquiry() }
    }

    override fun startTeamInquiryActivity(team: Team?, fromPayload: TeamFromPayload?, landingPayload: TeamLandingPayload?) {
        // The team and payloads come from the presenter and are forwarded unchanged to
        // TeamInquiryActivity's intent factory.
        ActivityStarter.startActivity(context, TeamInquiryActivity.newIntent(
            context, team, fromPayload, landingPayload
        ))
    }
}
