/*
 * Runs a popup that invites the user to join a community while previewing one of its posts.
 * initialize stores the community and post and binds the static text right away. It then loads the
 * user's expert profile and a preset off the main thread, and builds a profile from the preset
 * when none exists. A click joins at once if a profile existed. Otherwise it makes sure a company
 * is set, estimates a job category, creates the profile and then joins. Both join paths refetch
 * the community and end in onJoinComplete, and clicks depend on the profile, logger and payloads
 * that the load's success handler sets.
 */
package kr.co.lantadex.ui.community.induce

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.lantadex.util.toNoBreak
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertPreset
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityCtaTextPayload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPresetMatchCompanyPayload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunityInduceMainPopup
import kr.co.lantadex.data.entity.user.EstimatedJobCategory
import kr.co.lantadex.data.helper.JobCategoryRepository
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.CommunityState
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.text.ellipsis
import rx.Observable
import rx.subscriptions.CompositeSubscription

class CommunityInducePresenter(
    private val resources: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val profileDownloader: ExpertOptionsSource,
    private val profileInteractor: ExpertProfileService,
    private val estimatedJobCategoryInteractor: JobCategoryRepository,
    private val communityInteractor: CommunityRepository,
    private val memberInteractor: CommunityMemberRepository,
    subscription: CompositeSubscription,
    private val view: CommunityInduceView,
) : BasePresenter(subscription, view) {

    /**
     * Assigned in setupLoggers, with a different logger name depending on whether the user already
     * had a profile.
     */
    private lateinit var logger: CommunityLogger
    /**
     * Taken from the first field of the remote popup config, and null when the config or its
     * fields are absent; it goes into every payload and into CommunityState on click.
     */
    private var popupEntry: String? = null

    interface CommunityInduceView : BasePresenter.BaseView2 {
        fun setTextLogoVisibility(visible: Boolean)
        fun setTitleTopPadding(padding:Int)
        fun setPostContents(title: String, text: String)
        fun setDescription(description: SpannableStringBuilder)
        fun setCommunityName(name: String)
        fun setTitle(name: String)
        fun setConfirmButton(confirmText: String)
        fun showSelectableCompanies(community: Community)
        fun goToCommunityHomeAndPostDetail(community: Community, post: Post)
        fun showCommunityTab()
        fun goToPostDetail(community: Community, post: Post)
    }

    private lateinit var community: Community
    private lateinit var post: Post

    private lateinit var profile: ExpertProfile
    private lateinit var loggerPayloads: List<Payload>
    private lateinit var loggerCompletePayloads: List<Payload>
    /**
     * Decides the click path: true joins directly, false creates a profile first.
     */
    private var hasProfile = false

    /**
     * Holds the estimated job category from the latest estimation run; it stays null until
     * estimateJobCategoryAndJoin runs.
     */
    private var estimatedJobCategory: EstimatedJobCategory? = null

    /**
     * loadPopupConfig runs before loadProfileAndPreset because the payloads built after loading
     * read popupEntry and community.id.
     */
    fun initialize(community: Community, post: Post, widthPx: Int) {
        this.community = community
        this.post = post

        loadPopupConfig()

        bindPostContents(post)
        bindDescription(community)
        bindCommunityName(community)
        applyLogoLayout(widthPx)

        loadProfileAndPreset()
    }

    private fun applyLogoLayout(widthPx: Int) {
        // Narrow widths hide the text logo and drop the title padding; 640 px triggers this, while
        // 720 px keeps the view's defaults.
        if (widthPx < 660) {
            view.setTextLogoVisibility(false)
            view.setTitleTopPadding(0)
        }
    }

    private fun loadPopupConfig() {
        val config = RemoteConfigManager.getConfigByType(
            RemoteConfigCommunityInduceMainPopup::class.java,
            "communityJoinInducePopup"
        )
        popupEntry = config?.fields?.firstOrNull()?.entry
    }

    private fun loadProfileAndPreset() {
        // The view is turned off while loading; success turns it back on, while failure reports
        // the error and closes the popup.
        view.offView()
        // Both calls run one after the other in the same background chain, and the Pair carries
        // the possibly null profile together with the preset.
        val source = Observable.fromCallable {
            profileDownloader.me(false)
        }.map {
            Pair(it, profileDownloader.loadPreset(false))
        }
        val disposable = source.toNetworkObservable(scheduler)
            .subscribe({
                view.onView()
                val (rawProfile, preset) = it
                hasProfile = rawProfile != null
                // Without a stored profile, a local one is built from the preset; it is only saved
                // later by profileInteractor.create.
                profile = rawProfile ?: createProfileFromPreset(preset)
                // Must come before logEvent below, since logEvent uses the lateinit logger and
                // payloads set here.
                setupLoggers(hasProfile, preset)
                bindTitle(rawProfile, preset)
                bindConfirmButton()
                logEvent("exposure", loggerPayloads)
            }, {
                fail(it)
                view.onFinish()
            })
        subscriptions.add(disposable)
    }

    private fun setupLoggers(hasProfile: Boolean, preset: ExpertPreset) {
        logger = if (hasProfile) CommunityLogger("cmjoininducepopup") else CommunityLogger("cmpfnoinducepopup")

        loggerPayloads = buildPayloads(hasProfile)
        loggerCompletePayloads = buildCompletePayloads(hasProfile, preset)
    }

    private fun bindPostContents(post: Post) {
        // Line breaks in the body are flattened to spaces, so the preview shows it as a single run
        // of text.
        view.setPostContents(post.title.toNoBreak(), post.text.trim().replace("\n", " ").toNoBreak())
    }

    private fun bindDescription(community: Community) {
        val description = SpannableStringBuilder()
        val colorAccent = resources.getColor(R.color.community_accent100)
        val highlightSpan = ForegroundColorSpan(colorAccent)
        description.apply {
            // start is recorded before appending so the accent color covers only "<name>
            // <community word>"; with SPAN_INCLUSIVE_EXCLUSIVE, text appended after the span's end
            // stays uncolored.
            val start = length
            append(community.name).append(" ").append(resources.getString(R.string.word_community))
            setSpan(highlightSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(resources.getString(R.string.community_induce_description1))
            // The member count is formatted into the people-unit string, such as a count of 120
            // filling its placeholder.
            append(String.format(resources.getString(R.string.unit_people), community.memberCount))
            append(resources.getString(R.string.community_induce_description2))
        }

        view.setDescription(description)
    }

    private fun bindCommunityName(community: Community) {
        view.setCommunityName(community.name)
    }

    private fun bindTitle(profile: ExpertProfile?, preset: ExpertPreset) {
        // An existing profile always supplies the name, even a null one, which becomes ""; the
        // preset name is used only when there is no profile.
        val name = (if (profile != null) profile.name else preset.name) ?: ""
        view.setTitle(String.format(resources.getString(R.string.community_induce_title), name.ellipsis(10)))
    }

    private fun bindConfirmButton() {
        view.setConfirmButton(confirmText)
    }

    /**
     * Reads the remote config on each access and falls back to the default "show post" string;
     * both the button label and the CTA payload use it.
     */
    private val confirmText: String
        get() {
            val config = RemoteConfigManager.getConfigByType(
                RemoteConfigCommunityInduceMainPopup::class.java,
                "communityJoinInducePopup"
            )
            return config?.confirmText ?: resources.getString(R.string.community_induce_show_post)
        }

    /**
     * The company fields are filled only when findMatchedCompany returns a company, while position
     * and department always come from the preset.
     */
    private fun createProfileFromPreset(preset: ExpertPreset): ExpertProfile {
        val profile = ExpertProfile()
        profile.name = preset.name
        val career = Career()
        val company = findMatchedCompany(preset)
        company?.let {
            career.company = it.name
            career.companyId = it.id
            career.industryId = it.industryId
        }
        career.position = preset.position
        career.department = preset.department
        profile.setCareer(career, true, true)
        profile.jobSeekingStatus = "inactive"
        return profile
    }


    private fun proceedToJoin(hasProfile: Boolean) {
        logClick()
        if (hasProfile) {
            joinCommunity()
        } else {
            checkCompanyOrSelect()
        }
    }

    private fun logClick() {
        // Copies the popup's entry into the shared community state before the click is logged.
        popupEntry?.let { CommunityState.COMMUNITY_ENTRY = it }
        logEvent("click", loggerPayloads)
    }

    /**
     * If the main career already names a company, the flow goes straight to estimation and join;
     * otherwise the view is asked to let the user pick one.
     */
    private fun checkCompanyOrSelect() {
        profile.getMainCareer()?.company
            ?.let { estimateJobCategoryAndJoin() }
            ?: view.showSelectableCompanies(community)
    }

    /**
     * Fills the main career with the chosen company and continues the join; if there is no main
     * career, nothing is changed but estimation still runs.
     */
    fun setCompany(company: Company) {
        profile.getMainCareer()?.apply {
            this.companyId = company.id
            this.company = company.name
            industryId = company.industryId
        }
        estimateJobCategoryAndJoin()
    }

    private fun joinCommunity() {
        view.offView()
        // The join result is discarded; the chain only uses it to order the refetch of the
        // community after joining.
        val source = Observable.fromCallable {
            memberInteractor.join(community)
        }.map {
            communityInteractor.get(community.id)
        }
        val disposable = source.toNetworkObservable(scheduler)
            .subscribe({
                view.onView()
                onJoinComplete(it)
            }, this::fail)
        subscriptions.add(disposable)
    }

    private fun estimateJobCategoryAndJoin() {
        view.offView()
        val source = Observable.fromCallable {
            estimatedJobCategoryInteractor.jobCategory()
        }.map {
            estimatedJobCategory = it
            // The position-based category wins over the department-based one; if both are null,
            // the profile's jobCategories are left as they were.
            val jobCategory = it?.keywordBasedJobCategory?.positionBasedJobCategoryId ?:
            it?.keywordBasedJobCategory?.departmentBasedJobCategoryId
            if (jobCategory != null) {
                profile.jobCategories = listOf(jobCategory)
            }
            // The profile must be created before joining, and its result is passed on only to
            // sequence the next step.
            profileInteractor.create(profile, ExpertProfileCreateSource.COMMUNITY)
        }.map {
            memberInteractor.join(community)
        }.map {
            communityInteractor.get(community.id)
        }
        val disposable = source.toNetworkObservable(scheduler)
            .subscribe({
                view.onView()
                onJoinComplete(it)
            }, this::fail)
        subscriptions.add(disposable)
    }

    /**
     * A null refetched community does nothing, so no toast or navigation happens and the popup
     * stays open.
     */
    private fun onJoinComplete(community: Community?) {
        community?.let {
            logEvent("complete", loggerCompletePayloads)
            val message = String.format(resources.getString(R.string.community_induce_join_completed), community.name)
            view.showToast(message)
            view.showCommunityTab()
            view.goToCommunityHomeAndPostDetail(it, post)
            view.onFinish()
        }
    }

    private fun buildPayloads(hasProfile: Boolean): List<Payload> {
        // Both branches build the same three payloads: entry, community id and CTA text.
        return if (hasProfile) listOf<BaseCommunityPayload>(
            BaseCommunityPayload(popupEntry),
            CommunityPayload(community.id),
            CommunityCtaTextPayload(confirmText)
        ) else listOf<BaseCommunityPayload>(
            BaseCommunityPayload(popupEntry),
            CommunityPayload(community.id),
            CommunityCtaTextPayload(confirmText)
        )
    }

    private fun buildCompletePayloads(hasProfile: Boolean, preset: ExpertPreset): List<Payload> {
        // The completion payloads extend the base ones; users without a profile also get a flag
        // that is true when no preset company matched.
        val payloads = ArrayList<Payload>(buildPayloads(hasProfile))
        if (!hasProfile) {
            val matchedCompany = findMatchedCompany(preset)
            payloads += CommunityPresetMatchCompanyPayload(matchedCompany == null)
        }
        return payloads
    }

    /**
     * Prefers the preset's matched company. When there is none and the preset lists no companies,
     * it returns a company named only from preset.company. When there is none but companies exist,
     * it returns null, which prompts the company picker.
     */
    private fun findMatchedCompany(preset: ExpertPreset): Company? {
        return if (preset.matchedCompany != null) {
            preset.matchedCompany
        } else if (preset.companies.isEmpty()) Company(
            name = preset.company
        ) else null
    }

    private fun logEvent(eventName: String, payloads: List<Payload>) {
        logger.log(eventName, payloads = payloads)
    }

    /**
     * Both the button and the container trigger the same join flow.
     */
    fun onClickShowPost() {
        proceedToJoin(hasProfile)
    }

    fun onClickContainer() {
        proceedToJoin(hasProfile)
    }
}
