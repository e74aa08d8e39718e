/*
 * Drives the introduction step of expert profile editing. It shows introduction templates when the
 * provider returns any, merges a chosen template into the typed text, and logs entry, exposure,
 * selection, skip and finish events with one shared payload. save runs with no scheduler: it sends
 * a profile that holds only the introduction through the helper and broadcasts the helper's result
 * on the data bus.
 */
package kr.co.lantadex.ui.expert.update.extra

import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileTemplate.Content
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult

class ExpertIntroductionPresenter(private val view: IntroductionView,
                                  private val logger: Logger,
                                  private val profileId: Long,
                                  private val getIntroductionTemplates: TemplateProvider) {
    /**
     * Built once from the template campaign at construction, so every log call uses the same
     * campaign value for the presenter's whole lifetime.
     */
    private var introPayload: Payload = LogPayloadBuilder().addOrReturn("templateCampaign", getIntroductionTemplates.getTemplateCampaign()).build()
    private val profileHelper = ExpertProfileHelper()

    val helper: ExpertProfileHelper
        get() = profileHelper

    /**
     * The update and the broadcast run on whatever thread calls save, and the profile returned is
     * the one the helper returned, not the request object.
     */
    fun save(introduction: String): ExpertProfile = ExpertProfile().apply { this.introduction = introduction }.let {
        profileHelper.updateProfile(profileId, it).apply {
            DataBus.broadcast(DataResult.updated(this))
        }
    }

    fun onCreateView() {
        logger.log("entry", payload = introPayload)
    }

    fun onViewCreated(profileJobCategoryIds: List<Long>?) {
        getIntroductionTemplates.getTemplates(profileJobCategoryIds).apply {
            if (isNotEmpty()) {
                view.setTemplateTopMargin()
                view.setTemplate(this)
                view.hideSubtitle()
                view.setInputIntroductionHintText(R.string.expert_profile_extra_introduction_description)
                logger.log("templateExposure", payload = introPayload)
            } else {
                view.hideTemplateView()
                view.hideTooltipView()
            }
        }

        // This runs after the template branch, so a non-null placeholder text replaces the
        // resource hint set when templates exist.
        getIntroductionTemplates.getPlaceholderText()?.let { view.setInputIntroductionHintText(it) }
    }

    fun onTemplateClicked(introductionText: String?, templateContent: Content, isTooltipActive: Boolean) {
        if (isTooltipActive) {
            view.hideTooltipView()
        }

        // For example, existing text "Hi" with template value "X" becomes "Hi", a blank line, then
        // "X". Null or whitespace-only text becomes just "X".
        with(view) {
            // Non-blank existing text keeps its content and gets the template appended below it
            setInputTextWithFocus(introductionText?.takeUnless { it.isBlank() }?.let { "$it\n\n${templateContent.value}" } ?: templateContent.value)
            scrollToInputView()
            logger.log("selectTemplate", templateContent.key, introPayload)
        }
    }

    fun onTemplateTooltipClicked() {
        view.hideTooltipView()
    }

    fun onInputIntroductionFocusChanged(hasFocus: Boolean, isTooltipActive: Boolean) {
        // The tooltip is dismissed only when focus is gained while it is active. Losing focus
        // never changes it.
        if (hasFocus && isTooltipActive) {
            view.hideTooltipView()
        }
    }

    fun onSkipClicked() {
        logger.log("skip", payload = introPayload)
        view.goToNextFragment()
    }

    fun onNextButtonClicked() {
        logger.log("finish", payload = introPayload)
        view.offView()
    }

    fun onShowKeyboard() {
        view.scrollToInputView()
    }

    interface IntroductionView {
        fun hideSubtitle()
        fun setInputIntroductionHintText(resId: Int)
        fun setInputIntroductionHintText(text: String)
        fun setTemplateTopMargin()
        fun setTemplate(templates: List<Content>)
        fun hideTemplateView()
        fun hideTooltipView()
        fun setInputTextWithFocus(text: String)
        fun scrollToInputView()
        fun goToNextFragment()
        fun offView()
    }
}
