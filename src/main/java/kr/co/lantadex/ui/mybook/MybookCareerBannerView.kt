/*
 * Picks which one of three banner slots in a card-book header to show, and returns a ListItem that
 * tells the caller what is on screen. refresh walks a fixed priority chain: unanswered job offers
 * for master users, then profile-completion priority banners, then a one-time job offer guide,
 * then a job-seeking-status banner. Each exit path sets the visibility of all three slots, so at
 * most one is visible at a time. Clicks log analytics and then navigate. With exactly one
 * unanswered offer, the click first fetches that offer and opens its detail screen. Remote config
 * values are read again on every refresh.
 */
package kr.co.lantadex.ui.mybook

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lantadex.util.StringUtils
import com.lantadex.util.SubscriptionUtils
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.ProfileCreateBannerBinding
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.group.Group
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.career.JobOfferBannerPayload
import kr.co.lantadex.data.entity.third.remoteconfig.PriorityBannerInfo
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobOfferMainBanner
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileExcludeInduce
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileInduceBanner
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigShowMasterCardBanner
import kr.co.lantadex.data.entity.third.remoteconfig.toValidation
import kr.co.lantadex.data.helper.career.JobOfferDataSource
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.store.CareerDashboardStore
import kr.co.lantadex.data.store.EstimatedPositionStore
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.dashboard.CareerDashboardActivity
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideShownStore
import kr.co.lantadex.util.UriActivityStarter
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

/**
 * A null masterCardBannerConfig hides every banner, because both of its flags are only honoured
 * when they are exactly true.
 */
class MybookCareerBannerView (
    env: DialogHost,
    private val jobOfferGuideListener: JobOfferGuideListener?,
    private val masterCardBannerConfig: RemoteConfigShowMasterCardBanner?
) : BaseView(env)
{
    /**
     * These must be injected before a job offer banner is shown or fetched; reading a lateinit
     * property earlier throws.
     */
    @Inject lateinit var scheduler: SchedulerProvider
    @Inject lateinit var resourceManager: ResourceProvider
    @Inject lateinit var jobOfferHelper: JobOfferDataSource

    /**
     * The binding is inflated into this view at construction; imgBanner, boxJobOfferBanner and
     * boxJobOfferGuideBanner are the three slots that the show and hide methods toggle.
     */
    private val binding = ProfileCreateBannerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Notified only after a priority banner image has finished loading, not for the other banner
     * kinds.
     */
    var onBannerVisibleListener: BannerVisibleListener? = null

    /**
     * The checks run top to bottom and the first match wins. For example, collapsed = true hides
     * everything whatever the group or profile.
     */
    fun refresh(group: Group?, collapsed: Boolean): ListItem
    {
        if (collapsed) return hideAllBanners()
        // Only a non-null group whose id is exactly -1 can get a banner.
        if (group == null || group.id != -1L) return hideAllBanners()
        if (StackService.hasMasterRequestCard()) return hideAllBanners()
        if (StackService.hasMaster()) {
            if (masterCardBannerConfig?.jobOffer == true) {
                // Missing dashboard info counts as 0, so a master user with no unanswered offers
                // falls through to the profile checks below.
                val jobOfferNoReply = CareerDashboardStore.careerDashboardInfo?.jobOffer?.noReply ?: 0
                if (jobOfferNoReply > 0) {
                    return showJobOfferBanner(jobOfferNoReply)
                }
            }
        }
        if (masterCardBannerConfig?.profile == true) {
            // With no cached profile there is nothing to validate, so all banners are hidden.
            val profile = ExpertProfileStore.getProfile() ?: return hideAllBanners()
            val profileInduceBanner = RemoteConfigManager.getConfigByType(
                RemoteConfigProfileInduceBanner::class.java,
                "myBookProfileInduceBanner"
            )
            // A status other than the four listed matches no branch and reaches the final
            // hideAllBanners.
            when(profile.jobSeekingStatus) {
                // an unset status is handled like "passive" and "active"
                "passive", "active", null -> {
                    // Fields are checked in config order, and the first failing one is shown. With
                    // fillInfo [A valid, B invalid, C invalid], B is shown. A field with no
                    // validator gives null, and null == false is false, so it is skipped.
                    profileInduceBanner.fillInfo
                        ?.filter { it.field != PriorityBannerInfo.FIELD.JOB_SEEKING_STATUS }
                        ?.forEach {
                            val validation = it.field.toValidation()
                            if (validation?.isValid(profile) == false) {
                                // A non-local return: it leaves refresh itself, not just the
                                // forEach lambda.
                                return showPriorityBanner(it)
                            }
                        }
                }
                "to_be_determined" -> {
                    if (isProfileExcluded(profile)) {
                        return hideAllBanners()
                    }

                    val positionMap = EstimatedPositionStore.get()
                    // If the stored estimated position equals the single listed value, no banner
                    // is shown for this status.
                    if (listOf("대표급").contains(positionMap)) {
                        return hideAllBanners()
                    }

                    if (profile.getMainCareer() == null) {
                        return hideAllBanners()
                    }

                    // Until the store reports the guide as shown, the guide takes precedence over
                    // the job-seeking-status banner.
                    if (!JobOfferGuideShownStore.get()) {
                        return showJobOfferGuideBanner(profile)
                    }

                    // If the config has no JOB_SEEKING_STATUS entry, this yields nothing and
                    // refresh falls through to the final hide.
                    profileInduceBanner.fillInfo
                        ?.firstOrNull { it.field == PriorityBannerInfo.FIELD.JOB_SEEKING_STATUS }?.let { banner ->
                            return showPriorityBanner(banner)
                        }
                }
            }
        } else {
           return hideAllBanners()
        }

        return hideAllBanners()
    }

    private fun isProfileExcluded(profile: ExpertProfile): Boolean {
        val exceptionJobCategories: RemoteConfigProfileExcludeInduce? =
            RemoteConfigManager.getConfigByType(
                RemoteConfigProfileExcludeInduce::class.java,
                "profileExcludeInduceConfig"
            )

        // A missing exclusion config returns true, so the profile is treated as excluded and the
        // to_be_determined path hides the banner.
        return exceptionJobCategories?.shouldExclude(profile.jobCategories) ?: true
    }

    private fun hideAllBanners(): ListItem {
        binding.imgBanner.visibility = View.GONE
        binding.boxJobOfferBanner.visibility = View.GONE
        binding.boxJobOfferGuideBanner.visibility = View.GONE
        // A campaign of null and no top margin mean "nothing shown" to the caller.
        return ListItem.ProfileItem(null, false)
    }

    private fun showJobOfferBanner(noReplyCount: Int): ListItem {
        binding.imgBanner.visibility = View.GONE
        binding.boxJobOfferBanner.visibility = View.VISIBLE
        binding.boxJobOfferGuideBanner.visibility = View.GONE

        val jobOfferBanner: RemoteConfigJobOfferMainBanner? = RemoteConfigManager.getConfigByType(
            RemoteConfigJobOfferMainBanner::class.java,
            "jobOfferMainBannerTest"
        )
        // Falls back to an empty string when the config is absent; the same value goes into the
        // click log and the returned item.
        val testName = jobOfferBanner?.testName ?: ""
        binding.jobOfferBannerTitle.text = jobOfferBanner?.bannerTitle ?: resourceManager.getString(R.string.job_offer_banner_title)
        binding.btnJobOfferDetail.text = jobOfferBanner?.bannerButtonTitle ?: resourceManager.getString(R.string.job_offer_banner_button_title)
        binding.jobOfferBannerCountMessage.text = String.format(resourceManager.getString(R.string.job_offer_banner_count_message), noReplyCount.toString())
        binding.boxJobOfferBanner.throttleClick {
            val log = LoggerData("CardBook", "jobOfferReminderBanner", "click")
            log.data.addPayload(JobOfferBannerPayload(noReplyCount, testName))
            AnalyticsLogger.log(log)
            InAppEntryPointHolder.point = "pr_banner_master_card_job_offer"

            // One unanswered offer opens that offer's detail directly after a fetch. Two or more
            // open the dashboard's job offer tab.
            if (noReplyCount == 1) {
                fetchNoReplyCount()
            } else {
                openJobOffers()
            }
        }

        return ListItem.JobOfferItem(true, noReplyCount, testName)
    }

    internal fun openJobOffers() {
        ActivityStarter.startActivity(
            context,
            CareerDashboardActivity.newIntent(context, CareerDashBoardTab.JOB_OFFERS)
        )
    }

    /**
     * offView and onView bracket the request, and both the success and error paths call onView. On
     * error the list still opens before the error is shown. The subscription is registered with
     * the inherited subscription holder.
     */
    internal fun fetchNoReplyCount() {
        offView()
        val jobOfferCount = Observable.fromCallable {
            jobOfferHelper.getNoReply()
        }
            .toNetworkObservable(scheduler)
            .subscribe(
                { response ->
                    onView()
                    // Only the first returned offer is opened. An empty list falls back to the
                    // dashboard tab.
                    if (response.jobOffers.isNotEmpty()) {
                        ActivityStarter.startActivity(
                            context,
                            Intent(context, JobOfferDetailActivity::class.java)
                                .putExtra(JobOffer.JOB_OFFER_INTENT_KEY, response.jobOffers[0])
                        )
                    } else {
                        openJobOffers()
                    }
                },
                {
                    onView()
                    openJobOffers()
                    showError(it)
                }
            )
        SubscriptionUtils.add(jobOfferCount, subscription)
    }

    private fun showJobOfferGuideBanner(profile: ExpertProfile): ListItem {
        binding.imgBanner.visibility = View.GONE
        binding.boxJobOfferBanner.visibility = View.GONE
        binding.boxJobOfferGuideBanner.visibility = View.VISIBLE

        val name = profile.name ?: ""
        // Names longer than five characters are cut. "Alexander" (9 characters) becomes
        // "Alexa...", a five-character name stays as is, and a null name becomes "".
        val displayName = if (name.length > 5) name.take(5) + "..." else name
        binding.txtJobOfferGuideBanner.text = String.format(resourceManager.getString(R.string.mybook_master_job_offer_guide_banner), displayName)
        binding.boxJobOfferGuideBanner.setOnClickListener {
            jobOfferGuideListener?.onClickJobOfferGuideBanner(profile)
        }

        return ListItem.JobOfferGuideItem(true)
    }

    /**
     * The image slot is made visible before loading. A failed load hides it again and removes any
     * click handler, and the click handler is attached only after a successful load.
     */
    private fun showPriorityBanner(banner: PriorityBannerInfo): ListItem {
        binding.imgBanner.visibility = View.VISIBLE
        binding.boxJobOfferBanner.visibility = View.GONE
        binding.boxJobOfferGuideBanner.visibility = View.GONE

        Glide.with(context)
            .load(banner.imageUrl)
            .apply(RequestOptions().downsample(DownsampleStrategy.FIT_CENTER))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imgBanner.visibility = View.GONE
                    binding.imgBanner.setOnClickListener(null)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Handler() binds to the calling thread's looper; the listener fires 100 ms
                    // after the image is ready.
                    val handler = Handler()
                    handler.postDelayed({
                        onBannerVisibleListener?.onBannerVisible()
                    }, 100L)
                    binding.imgBanner.setOnClickListener {
                        val log = LoggerData("CardBook", "profileBanner", "click")
                        log.data.addPayload(CampaignPayload(banner.campaign ?: ""))
                        AnalyticsLogger.log(log)
                        UriActivityStarter.startUriActivity(context, banner.action)
                    }
                    // Returning false lets Glide go on to set the drawable into the target.
                    return false
                }
            })
            .into(binding.imgBanner)

        // The item is returned before the image loads, so a later load failure does not change it.
        // isAppendMarginTop is true only for a non-null, non-empty imageUrl.
        return ListItem.ProfileItem(
            campaign = banner.campaign,
            isAppendMarginTop = StringUtils.isNotNullNorEmpty(banner.imageUrl)
        )
    }

    interface BannerVisibleListener {
        fun onBannerVisible()
    }

    interface JobOfferGuideListener {
        fun onClickJobOfferGuideBanner(profile: ExpertProfile)
    }
}
