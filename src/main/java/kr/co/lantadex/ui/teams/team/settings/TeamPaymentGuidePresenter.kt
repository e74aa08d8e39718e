/*
 * Drives a team payment guide screen whose content and confirm action both depend on the
 * contentsType of the TEAM_INSTRUMENT_GUIDE client config, falling back to the PC guide when the
 * config is absent. onCreate fills the view for one of three layouts and logs an entry event;
 * onClickConfirm reads the config again and dispatches to the matching action: opening a token web
 * view for the team's first book, sending a guide mail through GuideMailSender, or showing an
 * email chooser. Network work goes through toNetworkObservable and reports errors to the inherited
 * fail. Every log event carries the team id and the config's campaign.
 */
package kr.co.lantadex.ui.teams.team.settings

import android.text.SpannableString
import kr.co.lantadex.R
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.clientconfig.TeamInstrumentGuideConfig
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.team.TeamCampaignPayload
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.helper.guidemail.GuideMailSender
import kr.co.lantadex.data.helper.guidemail.TeamHelper
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.util.clientconfig.ClientConfigArgumentKey
import kr.co.lantadex.util.clientconfig.ClientConfigManager
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.text.SpannableUtils
import com.lantadex.util.add
import rx.Observable

class TeamPaymentGuidePresenter(
    subscription: rx.subscriptions.CompositeSubscription,
    private val view: TeamPaymentGuideView,
    private val resources: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val teamInstrumentInteractor: GuideMailSender,
    private val teamHelper: TeamHelper
) : BasePresenter(subscription, view) {

    private val logger = TeamLogger("teamPaymentGuide")

    interface TeamPaymentGuideView : BasePresenter.BaseView2 {
        fun setDescription(spannableString: SpannableString)
        fun setDescription(description: String)
        fun setConfirmButtonText(text: String)
        fun setConfirmButtonBackground(res: Int)
        fun setSubDescriptionVisible(visible: Boolean)
        fun showEmailChooser()
        fun showWebView(webUrl: String)
        fun showWebViewWithToken(title: String, guidePageUrl: String)
        fun setNotificationMessage(message: String)
        fun setConfirmButtonListener(teamId: Long, pushCampaignId: String?)
    }

    /**
     * Binds the notification text, empty when null, and the confirm listener before choosing the
     * layout, then logs the entry event with the same payloads the click events use.
     */
    fun onCreate(pushCampaignId: String?, notificationMessage: String?, teamId: Long) {
        view.setNotificationMessage(notificationMessage.orEmpty())
        view.setConfirmButtonListener(teamId, pushCampaignId)

        // Without a guide config the PC guide is shown
        when (getGuideConfig()?.contentsType ?: TeamInstrumentGuideConfig.Type.PC) {
            TeamInstrumentGuideConfig.Type.INSTRUMENT_REGISTRATION -> showInstrumentRegistration()
            TeamInstrumentGuideConfig.Type.INSTRUMENT_GUIDE -> showInstrumentGuide()
            TeamInstrumentGuideConfig.Type.PC -> showPcGuide()
        }

        logger.log("entry", null, buildPayloads(teamId))
    }

    /**
     * The config is read again here instead of reusing the one from onCreate, so if it changes
     * between screen creation and the tap, the action can belong to a different layout than the
     * one shown.
     */
    fun onClickConfirm(teamId: Long, pushCampaignId: String?) {
        when (getGuideConfig()?.contentsType ?: TeamInstrumentGuideConfig.Type.PC) {
            TeamInstrumentGuideConfig.Type.INSTRUMENT_REGISTRATION -> onInstrumentGuideConfirm(teamId, pushCampaignId)
            TeamInstrumentGuideConfig.Type.INSTRUMENT_GUIDE -> sendGuideMail(teamId)
            TeamInstrumentGuideConfig.Type.PC -> onEmailGuideClick(teamId)
        }
    }

    private fun showInstrumentGuide() {
        // The description resource is a format template whose first argument is the EMAIL_ID value
        // stored in SessionPreferences2.
        view.setDescription(
            String.format(
                resources.getString(R.string.team_payment_guide_instrument_guide_description),
                SessionPreferences2.getString("EMAIL_ID")
            )
        )
        view.setConfirmButtonText(resources.getString(R.string.team_payment_guide_instrument_guide_button))
        view.setConfirmButtonBackground(R.drawable.btn_black_round)
        view.setSubDescriptionVisible(false)
    }

    private fun showInstrumentRegistration() {
        view.setDescription(resources.getString(R.string.team_payment_guide_instrument_registration_description))
        view.setConfirmButtonText(resources.getString(R.string.team_payment_guide_instrument_registration_button))
        view.setConfirmButtonBackground(R.drawable.btn_black_round)
        view.setSubDescriptionVisible(false)
    }

    private fun showPcGuide() {
        val description = resources.getString(R.string.team_payment_guide_pc_description)
        val highlightUrl = resources.getString(R.string.team_payment_guide_url)

        // The URL inside the description is highlighted and opens a web view on tap
        if (description.contains(highlightUrl)) {
            // Only the first occurrence of the URL is spanned, from its index to index plus
            // length; for example a 20-character URL starting at 35 covers 35 to 55.
            val span = SpannableUtils.getHighlightText(
                SpannableString(description),
                description.indexOf(highlightUrl),
                description.indexOf(highlightUrl) + highlightUrl.length,
                R.color.secondary100,
                false
            ) { openRememberappUrl() }
            view.setDescription(span)
        } else {
            view.setDescription(description)
        }

        view.setConfirmButtonText(resources.getString(R.string.team_payment_guide_pc_button))
        // Unlike the two instrument layouts, the PC guide uses the email background and shows the
        // sub-description.
        view.setConfirmButtonBackground(R.drawable.bg_payment_email)
        view.setSubDescriptionVisible(true)
    }

    private fun openRememberappUrl() {
        view.showWebView(RememberUrls.getRememberappUrl())
    }

    private fun onEmailGuideClick(teamId: Long) {
        logger.log("click", null, buildPayloads(teamId))
        view.showEmailChooser()
    }

    /**
     * fromCallable defers the GuideMailSender call until subscription, so it runs within the
     * subscribe chain built by toNetworkObservable rather than on the caller's thread.
     */
    private fun requestGuideMail(teamId: Long) = Observable.fromCallable { teamInstrumentInteractor.sendGuideMail(teamId) }

    private fun sendGuideMail(teamId: Long) {
        view.offView()
        requestGuideMail(teamId)
            .toNetworkObservable(scheduler)
            .subscribe({ onGuideMailSent(teamId, it) }, ::fail)
            .add(subscription)
    }

    /**
     * The response is not inspected; reaching this callback counts as success, and unlike the
     * other two confirm paths the click is logged only after the request completes.
     */
    private fun onGuideMailSent(teamId: Long, response: Response?) {
        view.onView()
        logger.log("click", null, buildPayloads(teamId))
        view.showToast(R.string.team_induce_instrument_registration_confirm_completed)
    }

    private fun getGuideConfig() = ClientConfigManager.getConfig(
        ClientConfigArgumentKey.TEAM_INSTRUMENT_GUIDE,
        TeamInstrumentGuideConfig::class.java
    )

    /**
     * The click is logged before the team is fetched, so it is recorded even if the request fails.
     */
    private fun onInstrumentGuideConfirm(teamId: Long, pushCampaignId: String?) {
        logger.log("click", null, buildPayloads(teamId))
        teamHelper.get(teamId)
            .toNetworkObservable(scheduler)
            .subscribe({ showTeamSettingsWebView(pushCampaignId, it) }, ::fail)
            .add(subscription)
    }

    /**
     * Only the team's first book is used; with no books or a null id the let block is skipped and
     * nothing opens. For book 42 and campaign abc the URL ends in
     * ?channel=app_push_abc#/sb/42/teamSetting/teamPaymentMenu/teamPaymentMenuMethod/mobile.
     */
    private fun showTeamSettingsWebView(pushCampaignId: String?, team: Team) =
        team.books.firstOrNull()?.id?.let {
            view.showWebViewWithToken(
                resources.getString(R.string.team_payment_guide_instrument_registration_title),
                "${AppConfigRegistry.app().webUrl}?channel=app_push_$pushCampaignId#/sb/$it/teamSetting/teamPaymentMenu/teamPaymentMenuMethod/mobile"
            )
        }

    /**
     * The config is read on each call, and the campaign payload receives null when no guide config
     * exists.
     */
    private fun buildPayloads(teamId: Long): List<Payload> = listOf(
        TeamPayload(teamId),
        TeamCampaignPayload(getGuideConfig()?.campaign)
    )
}
