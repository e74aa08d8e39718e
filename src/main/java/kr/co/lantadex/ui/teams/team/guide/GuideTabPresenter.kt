/*
 * Sets up the tabbed product guide screen and logs tab views. onViewCreated must run first: it
 * stores the inputs, builds the log payloads, creates the logger and drives the view's toolbar,
 * pager, title and colleague line. onPageSelected then reuses that logger and those payloads.
 * Whether stacks is null or empty decides whether the title or the colleague text is shown.
 */
package kr.co.lantadex.ui.teams.team.guide

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.log.ParcelablePayload
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.team.TeamContractPayload
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.util.resource.ResourceProvider

class GuideTabPresenter(
    private val view: GuideTabView,
    private val resources: ResourceProvider,
) {
    private var team: Team? = null
    private var stacks: List<Stack>? = null
    /**
     * Set only in onViewCreated, so calling onPageSelected earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logger: TeamLogger
    private var payloads: List<Payload> = emptyList()

    fun onViewCreated(
        team: Team?,
        stacks: List<Stack>?,
        payload: TeamFromPayload?,
        landingPayload: TeamLandingPayload?,
    ) {
        this.team = team
        this.stacks = stacks
        this.payloads = buildPayloads(team, payload, landingPayload)
        // The screen name depends only on whether a team was given: no team means the guide was
        // opened while creating a team.
        this.logger = TeamLogger(
            when (team) {
                null -> "teamCreateProductGuide"
                else -> "teamProductGuide"
            },
        )

        logger.log("entry", null, payloads)

        view.initToolbar()
        // The pager opens on position 1, which onPageSelected logs as "premiumExposure".
        view.initViewPager(
            team,
            stacks,
            1,
            payload,
            landingPayload,
        )

        // The title and the colleague line are exclusive: exactly one of them is visible for any
        // stacks value.
        view.setTitleVisibility(
            when (stacks.isNullOrEmpty()) {
                true -> true
                else -> false
            },
        )

        view.setCreateTeamWithColleaguesVisibility(
            when (stacks.isNullOrEmpty()) {
                true -> false
                else -> true
            },
        )

        when (stacks.isNullOrEmpty()) {
            true -> null
            else -> {
                // Each stack name is put into the name template, the results are joined with ", ",
                // and the whole string goes into the outer template. For stacks A and B the outer
                // template gets "fmt(A), fmt(B)".
                stacks
                    ?.joinToString(", ") {
                        String.format(
                            resources.getString(R.string.team_product_guide_create_with_colleagues_name),
                            it.name,
                        )
                    }
                    ?.let {
                        String.format(
                            resources.getString(R.string.team_product_guide_create_with_colleagues),
                            it,
                        )
                    }
                    ?.let {
                        view.setCreateTeamWithColleagues(it)
                    }
            }
        }
    }

    fun onPageSelected(position: Int) {
        logger.log(
            when (position) {
                0 -> "basicExposure"
                1 -> "premiumExposure"
                2 -> "enterpriseExposure"
                else -> ""
            },
            null,
            payloads,
        )
    }

    interface GuideTabView {
        fun initToolbar()

        fun initViewPager(
            team: Team?,
            stacks: List<Stack>?,
            selectedProductGuideTabPosition: Int,
            payload: TeamFromPayload?,
            landingPayload: TeamLandingPayload?,
        )

        fun setTitleVisibility(isVisibility: Boolean)

        fun setCreateTeamWithColleaguesVisibility(isVisibility: Boolean)

        fun setCreateTeamWithColleagues(createTeamWithColleagues: String)
    }

    private fun buildPayloads(
        team: Team?,
        payload: TeamFromPayload?,
        landingPayload: TeamLandingPayload?,
    ): List<Payload> {
        // Team payloads come first and then whichever of the two parcelable payloads are non-null.
        // With no team and only a landing payload, the list has one element.
        return (team?.run {
            listOf<Payload>(
                TeamPayload(id),
                TeamContractPayload(contract),
            )
        } ?: emptyList()) + listOfNotNull<ParcelablePayload>(
            payload,
            landingPayload,
        )
    }
}
