/*
 * Presenter for the product guide page that offers a premium upgrade. onViewCreated stores the
 * team, stacks and payloads, creates the logger and sets which upgrade boxes show, based on the
 * team's contract. Click handlers then branch. The free-trial path opens a confirm dialog when a
 * team exists and team creation when it does not. The paid path sends a guide mail when the team
 * has no instrument and opens a confirm dialog otherwise. Both confirmations end in
 * updateGradeToPremium, which requests the "premium" grade and, on success, logs, restores the
 * view, shows a toast, returns the new contract and navigates back. Errors from both network calls
 * go to fail.
 */
package kr.co.lantadex.ui.teams.team.guide

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.log.ParcelablePayload
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.team.TeamContractPayload
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.team.Contract
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.helper.guidemail.ContractHelper
import kr.co.lantadex.data.helper.guidemail.GuideMailSendListener
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ProductGuidePresenter(
    private val view: ProductGuideView,
    subscription: CompositeSubscription,
    private val resources: ResourceProvider,
    private val schedulerProvider: SchedulerProvider,
    private val teamContractHelper: ContractHelper,
    private val teamProductInteractor: GuideMailSendListener,
) : BasePresenter(
    subscription, view
) {
    private var team: Team? = null
    private var stacks: List<Stack>? = null
    /**
     * Assigned in onViewCreated; any click handler that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logger: TeamLogger
    /**
     * Kept only so it can be passed on to team creation when no team exists.
     */
    private var landingPayload: TeamLandingPayload? = null
    private var payloads: List<Payload> = emptyList()

    fun onViewCreated(
        team: Team?,
        stacks: List<Stack>?,
        payload: TeamFromPayload?,
        landingPayload: TeamLandingPayload?,
    ) {
        this.team = team
        this.stacks = stacks
        this.logger = TeamLogger(
            when (team) {
                null -> "teamCreateProductGuide"
                else -> "teamProductGuide"
            },
        )
        this.landingPayload = landingPayload
        this.payloads = buildPayloads(team, payload, landingPayload)

        view.setUseOpenApi(R.color.contents200, R.drawable.ic_product_guide_unavailable_option)

        view.setBtnClickListeners()

        when {
            team != null -> {
                // The comparison is an exact, case-sensitive match on the string "premium".
                view.setTxtCurrentProductDescriptionVisible(team.contract.grade == "premium")
                // For a basic contract, trialMonth chooses one of the two boxes: 3 shows the free
                // box and 0 shows the upgrade box. A negative value or a non-basic contract shows
                // neither box.
                view.setBoxUsePremiumForFreeVisible(team.contract.isBasic && team.contract.trialMonth > 0)
                view.setBoxUpgradeToPremiumVisible(team.contract.isBasic && team.contract.trialMonth == 0)
            }
            else -> {
                // With no team, only the free box is visible, and clicking it leads to team
                // creation.
                view.setTxtCurrentProductDescriptionVisible(false)
                view.setBoxUsePremiumForFreeVisible(true)
                view.setBoxUpgradeToPremiumVisible(false)
            }
        }
    }

    fun onClickUsePremiumForFreeButton() {
        logger.log("premiumClick", "freeTrial", payloads)

        // 팀 없이 들어온 경우는 팀 생성 화면으로 이동
        if (team != null) {
            view.showUpgradeToPremiumForFreeConfirmDialog()
        } else {
            view.showTeamCreateFragment(
                stacks,
                landingPayload,
            )
        }
    }

    fun onClickUpgradeToPremiumForFreeConfirmButton() {
        // Without a team id, updateGradeToPremium returns at once. The label appears only in the
        // success log.
        updateGradeToPremium(team?.id, "freeTrial")
    }

    fun onClickUpgradeToPremiumButton() {
        // A missing team counts as a watcher too, so that case goes to the instrument registration
        // dialog.
        val isWatcher = team?.instrument == null

        if (isWatcher) {
            logger.log("premiumClick", "invalidUpgrade", payloads)

            val messageTemplate =
                resources.getString(R.string.team_product_guide_instrument_registration_inducement_message)
            // If no email is stored, the template is formatted with an empty string.
            val email = SessionPreferences2.getString("EMAIL_ID") ?: ""
            val message = messageTemplate.format(email)

            view.showProductGuideConfirmDialog(message)
        } else {
            logger.log("premiumClick", "validUpgrade", payloads)

            view.showUpgradeToPremiumConfirmDialog()
        }
    }

    fun onClickUpgradeToPremiumConfirmButton() {
        updateGradeToPremium(team?.id, "validUpgrade")
    }

    fun onClickProductGuideConfirmButton() {
        // Nothing is sent or logged when no team is set.
        val team = team ?: return

        // fromCallable defers sendGuideMail until subscription, so the call runs on the schedulers
        // chosen by toNetworkObservable.
        Observable.fromCallable { teamProductInteractor.sendGuideMail(team.id) }
            .toNetworkObservable(schedulerProvider)
            .subscribe({
                logger.log("premiumPopupConfirm", "invalidUpgrade", payloads)

                view.showToast(R.string.team_induce_instrument_registration_confirm_completed)
            }, ::fail)
            .add(subscription)
    }

    private fun updateGradeToPremium(teamId: Long?, logLabel: String) {
        // Exits before offView, so a missing id leaves the view untouched.
        teamId ?: return

        // offView runs before the request, and onView is called only in the success branch.
        view.offView()

        teamContractHelper
            .updateGrade(teamId, "premium")
            .toNetworkObservable(schedulerProvider)
            .subscribe({
                logger.log("premiumPopupConfirm", logLabel, payloads)

                view.onView()
                view.showToast(R.string.team_product_guide_upgrade_to_premium_completed)
                // it is the Contract emitted by updateGrade. It is handed to the view before
                // onBack closes the screen.
                view.setUpgradeToPremiumResultOk(it)
                view.onBack()
            }, ::fail)
            .add(subscription)
    }

    /**
     * offView, onView, showToast and onBack are called on the view but not declared here, so they
     * come from BaseView2.
     */
    interface ProductGuideView : BasePresenter.BaseView2 {
        fun showTeamCreateFragment(
            stacks: List<Stack>?,
            landingPayload: TeamLandingPayload?,
        )

        fun showUpgradeToPremiumForFreeConfirmDialog()
        fun showUpgradeToPremiumConfirmDialog()
        fun showProductGuideConfirmDialog(
            message: String,
        )

        fun setBtnClickListeners()
        fun setTxtCurrentProductDescriptionVisible(visible: Boolean)
        fun setBoxUsePremiumForFreeVisible(visible: Boolean)
        fun setBoxUpgradeToPremiumVisible(visible: Boolean)

        fun setUseOpenApi(
            buttonTextColorRes: Int,
            buttonBackgroundDrawableRes: Int,
        )

        fun setUpgradeToPremiumResultOk(contract: Contract)
    }

    private fun buildPayloads(
        team: Team?,
        payload: TeamFromPayload?,
        landingPayload: TeamLandingPayload?,
    ): List<Payload> {
        // The team's id and contract payloads come first, followed by the non-null parcelable
        // payloads. For example, a team with only a from payload yields three entries.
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
