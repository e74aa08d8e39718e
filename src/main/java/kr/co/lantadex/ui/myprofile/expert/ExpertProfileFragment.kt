/*
 * Shows the signed-in user's expert profile as a passive view for ExpertProfilePresenter. The
 * fragment forwards lifecycle, scroll and click events to the presenter, and the presenter calls
 * back through ExpertProfileView to bind sections, toggle boxes, run animations and start other
 * screens. The view binding lives only between onCreateView and onDestroyView, so presenter
 * callbacks that touch views must arrive inside that window. A TrackingManager gathers which
 * induce buttons are on screen after binding and after each scroll, and hands the result back to
 * the presenter. The companion's mutable flag is shared by all instances and is used up by
 * updateScrollPosition to scroll to the career section once.
 */
package kr.co.lantadex.ui.myprofile.expert

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Point
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import com.dranotra.designsystem.component.boxbutton.Button
import com.lantadex.util.add
import com.lantadex.util.getDeepChildOffset
import com.lantadex.util.isCompletelyVisible
import com.lantadex.util.throttleClick

import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertProfileBinding
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.career.main.ProfileNavigationIntentFactory
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.ui.common.tracking.TrackingManager
import kr.co.lantadex.ui.expert.create.ExpertCreateProfileWithNameAndJobCategoriesActivity
import kr.co.lantadex.ui.expert.detail.CellField
import kr.co.lantadex.ui.expert.detail.ExpertProfileCellLayout
import kr.co.lantadex.ui.expert.detail.ExpertProfileImagePresenter
import kr.co.lantadex.ui.expert.detail.ExpertProfileJobInfoActivity
import kr.co.lantadex.ui.expert.detail.FieldWithAdditionalData
import kr.co.lantadex.ui.expert.detail.VisibleInduceButtonsProvider
import kr.co.lantadex.ui.expert.detail.cell.JobCategoryCellView
import kr.co.lantadex.ui.expert.search.job.AbstractSearchJobCategoryFragment
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryFragment
import kr.co.lantadex.ui.expert.settings.ExpertSettingsActivity
import kr.co.lantadex.ui.expert.settings.blacklist.ExpertSearchBlacklistSettingActivity
import kr.co.lantadex.ui.expert.update.enhancement.ExpertEnhancementActivity
import kr.co.lantadex.ui.expert.update.portfolio.ExpertAttachmentEditActivity
import kr.co.lantadex.ui.myprofile.MyProfilePathHolder
import kr.co.lantadex.ui.myprofile.expert.enhancement.ExpertEnhancementCompletionGuideDialog
import kr.co.lantadex.util.DeviceInfo
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.web.WebViewNavigator

/**
 * Every view change is made here on the presenter's request; the fragment keeps no profile state
 * of its own apart from the job category listener's captured profile.
 */
class ExpertProfileFragment : BaseFragment(), ExpertProfilePresenter.ExpertProfileView {
    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws a
     * NullPointerException if any callback runs outside that span.
     */
    private var binding: ExpertProfileBinding? = null
    private val requireBinding get() = binding!!
    /**
     * Stays null until initTrackingManager runs, so the ?. calls made earlier (pause, scroll, post
     * after binding) do nothing instead of failing.
     */
    private var trackingManager: TrackingManager<ButtonVisibleState>? = null

    /**
     * Assigned in onViewCreated; an activity result delivered before that would throw
     * UninitializedPropertyAccessException in onActivityResult.
     */
    private lateinit var imageEditor: ExpertProfileImagePresenter

    /**
     * Must be assigned before onViewCreated, which calls presenter.onViewCreated directly.
     */
    lateinit var presenter: ExpertProfilePresenter
    /**
     * Only setEvent uses it, to move path-change emissions onto the UI scheduler.
     */
    lateinit var schedulers: SchedulerProvider

    fun scrollToTop() {
        if (isCreated) {
            requireBinding.scrollView.smoothScrollTo(0, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ExpertProfileBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins when it holds an Argument; otherwise the creation arguments from
        // newInstance are used, so a restored fragment with no saved Argument still gets its
        // original one.
        val argument: Argument? = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<Argument>("EXPERT_PROFILE_FRAGMENT_ARGUMENT_KEY")
                ?: arguments?.getParcelable<Argument>("EXPERT_PROFILE_FRAGMENT_ARGUMENT_KEY")
        } else {
            arguments?.getParcelable("EXPERT_PROFILE_FRAGMENT_ARGUMENT_KEY")
        }
        imageEditor = ExpertProfileImagePresenter(this)
        // With no Argument at all, both flags default to false and path and campaign are passed as
        // null.
        presenter.onViewCreated(argument?.showing ?: false, argument?.showEnhancementWalkthrough ?: false, argument?.path, argument?.campaign)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
        // Tracking is cleared on pause, so a resumed screen begins with no leftover tracking
        // state.
        trackingManager?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any late presenter callback that uses requireBinding will crash, so the
        // presenter has to stop calling the view before this point.
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageEditor.onActivityResult(requestCode, resultCode, data)
    }

    override fun setBoxEmptyVisibility(visibility: Boolean) {
        requireBinding.boxEmpty.isVisible = visibility
    }

    override fun setScrollViewListener() {
        // Each scroll first asks the tracking manager to post a view event, then hands the new y
        // to the presenter, which may call onScrollChanged below to pass it on to the host.
        requireBinding.scrollView.setOnScrollListener { _, y, _, _ ->
            trackingManager?.postViewEvent()
            presenter.onScrollChanged(y)
        }
    }

    override fun setScrollViewVisible(visible: Boolean) {
        requireBinding.scrollView.isVisible = visible
    }

    override fun addViews() {
        // Each section gets the fragment as its host; role and certificate share one view type and
        // are told apart by their AppendedInfo category.
        requireBinding.viewCareer.initialize(this)
        requireBinding.viewAcademicHistory.initialize(this)
        requireBinding.viewIntroduction.initialize(this)
        requireBinding.viewSkill.initialize(this)
        requireBinding.viewLanguage.initialize(this)
        requireBinding.viewRole.initialize(this, AppendedInfo.CATEGORY.ROLE)
        requireBinding.viewCertificate.initialize(this, AppendedInfo.CATEGORY.CERTIFICATE)
        // The attachment section takes three callbacks instead of the fragment: an empty-state
        // click, an edit click and a click on one item.
        requireBinding.viewAttachment.initialize(
            { presenter.onClickEmptyAttachment(it) },
            { presenter.onClickEditAttachment() },
            { item -> presenter.onClickAttachmentItem(item) }
        )
    }

    override fun initTrackingManager() {
        // getState scans only the direct children of boxContent and
        // boxBottomContentsBelowWebBanner that implement VisibleInduceButtonsProvider, then checks
        // the job category empty button and the web banner by hand, all against the same top
        // offset. The list keeps that order; for example, if only the job category empty button is
        // on screen the state is ButtonVisibleState([JOB_CATEGORY]). An empty list yields null
        // instead of an empty state.
        trackingManager = object : TrackingManager<ButtonVisibleState>() {
            override fun getState(): ButtonVisibleState? {
                val visibleButtons = mutableListOf<FieldWithAdditionalData>()
                val offset = calculateTopOffset()
                requireBinding.boxContent.forEach {
                    if (it is VisibleInduceButtonsProvider) {
                        visibleButtons.addAll(it.getVisibleInduceButtons(offset))
                    }
                }
                requireBinding.boxBottomContentsBelowWebBanner.forEach {
                    if (it is VisibleInduceButtonsProvider) {
                        visibleButtons.addAll(it.getVisibleInduceButtons(offset))
                    }
                }
                if (requireBinding.viewJobCategory.isEmptyButtonVisible(offset)) {
                    visibleButtons.add(FieldWithAdditionalData(CellField.JOB_CATEGORY))
                }
                if (requireBinding.boxProfileEnhancementByWebBanner.isCompletelyVisible(offset)) {
                    visibleButtons.add(FieldWithAdditionalData(CellField.WEB))
                }
                return if (visibleButtons.isNotEmpty()) {
                    ButtonVisibleState(visibleButtons)
                } else {
                    null
                }
            }

            override fun onTrackViewResponse(state: ButtonVisibleState) {
                presenter.onTrackViewResponseFromButton(state)
            }

            // Tracking failures are only printed; they never reach the presenter or the user.
            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    override fun initializeTrackingManager() {
        trackingManager?.initialize()
    }

    override fun initializeJobCategoryView(profile: ExpertProfile) {
        // The listener captures the profile passed to this call, so edit and empty clicks keep
        // reporting that profile until initializeJobCategoryView runs again; logLabel is ignored
        // in both callbacks.
        requireBinding.viewJobCategory.setProfileCellButtonClickListener(object : ExpertProfileCellLayout.ProfileCellClickListener {
            override fun onProfileCellEditButtonClicked(logLabel: String) {
                presenter.onProfileCellEditButtonClicked(profile)
            }

            override fun onProfileCellEmptyButtonClicked(logLabel: String, categoryLocalized: String?) {
                presenter.onProfileCellEmptyButtonClicked(profile, categoryLocalized)
            }
        })
        requireBinding.viewJobCategory.setContentView(JobCategoryCellView(context))
    }

    override fun setBoxJobSeekingStatusInactiveVisibility(visible: Boolean) {
        requireBinding.boxJobSeekingStatusInactive.isVisible = visible
    }

    override fun setBoxEnhancementTypeStatusVisibility(visible: Boolean) {
        requireBinding.boxEnhancementTypeStatus.isVisible = visible
    }

    override fun setEnhancementTypeStatusProgress(drawableRes: Int, progress: Int) {
        // The drawable is swapped before progress is set, so the new value is drawn with the new
        // drawable.
        requireBinding.progressBarTypeStatusEnhancement.progressDrawable = ContextCompat.getDrawable(context, drawableRes)
        requireBinding.progressBarTypeStatusEnhancement.progress = progress
    }

    override fun setBoxEnhancementInducementTypeStatus(
        backgroundRes: Int,
        description: String,
        textColorRes: Int,
        textRes: Int,
        tintColorRes: Int,
        buttonText: String,
        onClickButton: () -> Unit
    ) {
        // Colors and text come in as resource ids and are resolved against the current context,
        // except description and buttonText, which are final strings.
        requireBinding.boxEnhancementTypeStatus.setBackgroundColor(ContextCompat.getColor(context, backgroundRes))
        requireBinding.txtEnhancementTypeStatusDescription.text = description
        requireBinding.txtEnhancementTypeStatus.setText(textRes)
        requireBinding.txtEnhancementTypeStatus.setTextColor(ContextCompat.getColor(context, textColorRes))
        ImageViewCompat.setImageTintList(requireBinding.imgEnhancementTypeStatusBadge, ColorStateList.valueOf((ContextCompat.getColor(context, tintColorRes))))
        requireBinding.btnEnhancementTypeStatusNavigation.text = buttonText
        // Each call replaces the earlier listener, so only the latest onClickButton runs.
        requireBinding.btnEnhancementTypeStatusNavigation.setOnClickListener {
            onClickButton.invoke()
        }
    }

    override fun setBoxEnhancementByWebBannerVisibility(visible: Boolean) {
        requireBinding.boxProfileEnhancementByWebBanner.isVisible = visible
    }

    override fun hideBoxEnhancementByWebBannerWithAnimation(onAnimationEnd: () -> Unit) {
        // Both animations run for 300 ms. The banner fades to alpha 0 and onAnimationEnd fires
        // when the fade ends, while the content below slides up by the banner's measured height
        // plus its top margin. For example, a 120 px banner with a 16 px margin gives translationY
        // -136. Translation moves the drawing only, so the layout is unchanged until the callback
        // does something.
        requireBinding.boxProfileEnhancementByWebBanner.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke()
            }
        }).start()
        requireBinding.boxBottomContentsBelowWebBanner.animate().translationY(-requireBinding.boxProfileEnhancementByWebBanner.measuredHeight.toFloat() - ((requireBinding.boxProfileEnhancementByWebBanner.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)).setDuration(300).start()
    }

    override fun bindJobCategory(jobCategoryCellViews: List<JobCategoryCellView.Item>) {
        requireBinding.viewJobCategory.bind(jobCategoryCellViews)
    }

    override fun showJobCategoryEmptyView() {
        requireBinding.viewJobCategory.showEmptyView()
    }

    override fun showEnhancementCompletionDialog(title: String, description: String) {
        // commitAllowingStateLoss lets the dialog be added even after the state has been saved; in
        // that case it may not come back after the activity is recreated. The tag is the dialog's
        // simple class name.
        childFragmentManager.beginTransaction().add(ExpertEnhancementCompletionGuideDialog.newInstance(title, description), ExpertEnhancementCompletionGuideDialog::class.simpleName).commitAllowingStateLoss()
    }

    override fun goToCreateProfileWithNameAndJobCategoriesActivity() {
        ActivityStarter.startActivity(context, ExpertCreateProfileWithNameAndJobCategoriesActivity.newIntent(context))
    }

    override fun goToExpertSettingsActivity(profile: ExpertProfile) {
        ActivityStarter.startActivity(context, ExpertSettingsActivity.newIntent(context, profile))
    }

    override fun goToExpertProfileJobInfoActivity(profile: ExpertProfile) {
        ActivityStarter.startActivity(
            context,
            Intent(context, ExpertProfileJobInfoActivity::class.java)
                .putExtra(
                    ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile
                )
        )
    }

    /**
     * The specific and common search arguments go under separate keys that the search activity has
     * to read back.
     */
    override fun goToExpertSearchJobCategoryActivity(argument: ExpertSearchJobCategoryFragment.Argument, commonArgument: AbstractSearchJobCategoryFragment.CommonArgument) {
        ActivityStarter.startActivity(
            context,
            Intent(context, ExpertSearchJobCategoryActivity::class.java)
                .putExtra(
                    "EXPERT_SEARCH_JOB_CATEGORY_ARGUMENT_KEY", argument
                )
                .putExtra(
                    "COMMON_SEARCH_JOB_CATEGORY_ARGUMENT_KEY", commonArgument
                )
        )
    }

    override fun goToExpertEnhancementActivity(profile: ExpertProfile, walkthrough: Boolean) {
        ActivityStarter.startActivity(context, ExpertEnhancementActivity.newIntent(context, profile, walkthrough))
    }

    override fun initButtons() {
        // The create-profile button is given a solid style with secondary and disabled colors
        // before its click handler is attached.
        requireBinding.btnCreateProfile.type = Button.ButtonType.Solid(R.color.secondary100, R.color.disable_accent200)
        requireBinding.btnCreateProfile.throttleClick { presenter.onClickCreateProfile() }
        // Every button simply forwards to a presenter method; the close image reports through
        // onClickEnhancementByWebBannerClick.
        requireBinding.boxJobSeekingStatusInactive.throttleClick { presenter.onClickJobSeekingStatusInactive() }
        requireBinding.rdsProfileEnhancementByWebBannerSendLink.throttleClick { presenter.onClickEnhancementByWebBannerSendLink() }
        requireBinding.imgProfileEnhancementByWebBannerClose.throttleClick { presenter.onClickEnhancementByWebBannerClick() }
        requireBinding.btnCreateProfileResume.throttleClick { presenter.onClickCreateProfileResume() }
        requireBinding.btnUpdateBlacklist.throttleClick { presenter.onClickUpdateBlacklist() }
        requireBinding.btnHelp.throttleClick { presenter.onClickHelp() }
    }

    override fun goToWebView(webViewArgument: WebViewArgument) {
        WebViewNavigator.navigate(context, webViewArgument)
    }

    override fun goToDeepLinkPathActivity(profile: ExpertProfile, path: String?, campaign: String?): Boolean {
        // Without a path there is nothing to open, the same as a path that maps to no intents.
        val intents = ProfileNavigationIntentFactory(context).getIntentsByPath(path ?: return false, profile, campaign)
        // Returning false tells the presenter that nothing was started.
        if (intents.isEmpty()) return false
        // All intents are started together as one back stack, so the last one is shown and the
        // earlier ones sit beneath it.
        ActivityStarter.startActivities(context, intents)
        return true
    }

    override fun setEvent() {
        // Only bus events with code 103 reach the presenter; other codes are dropped silently and
        // errors are only printed. The subject is subscribed before it is registered, so the
        // subscriber is already in place when the bus starts delivering.
        val subject = EventBus.createSubject()
        subscription.add(subject.subscribe({
            when (it.code) {
                103 -> {
                    presenter.onEventSyncMasterStack()
                }
            }
        }, { it.printStackTrace() }))
        EventBus.get().register(this, subject)
        // Updated profiles pushed as ExpertProfile data go straight to the presenter.
        subscribeData(ExpertProfile::class.java) {
            presenter.onEventExpertProfile(it)
        }
        // Path changes are observed on the UI scheduler, and null emissions are skipped. The
        // disposable goes into the same subscription container as the event bus subscription.
        MyProfilePathHolder.onPathChanged().observeOn(schedulers.ui()).subscribe({
            if (it == null) return@subscribe
            presenter.onNavigationPathChanged(it.path, it.campaign)
        }, Throwable::printStackTrace).add(subscription)
    }

    override fun initializeView(profile: ExpertProfile, newCareer: Card?, newEducation: RequestCard?) {
        requireBinding.viewIntroduction.bind(profile)
        requireBinding.viewSkill.bind(profile)
        requireBinding.viewCareer.bind(profile, newCareer, newEducation)
        requireBinding.viewAcademicHistory.bind(profile)
        requireBinding.viewLanguage.bind(profile)
        requireBinding.viewRole.bind(profile)
        requireBinding.viewCertificate.bind(profile)
        requireBinding.viewAttachment.bind(profile)
        // The view event is posted to run later on the UI thread, so visibility is judged on the
        // freshly bound sections rather than on their state before binding.
        requireBinding.boxContent.post {
            trackingManager?.postViewEvent()
        }
    }

    override fun initializeCareerView(profile: ExpertProfile, newCareer: Card?, newEducation: RequestCard?) {
        // Re-binds only the career section, for when just the new career or education entries
        // change.
        requireBinding.viewCareer.bind(profile, newCareer, newEducation)
    }

    override fun onScrollChanged(scrollY: Int) {
        ((activity as? ExpertProfileTabListener) ?: (parentFragment as? ExpertProfileTabListener))?.onScrollChangedFromExpertProfileTab(scrollY)
    }

    override fun setProgressBarVisible(visible: Boolean) {
        ((activity as? ExpertProfileTabListener) ?: (parentFragment as? ExpertProfileTabListener))?.setProgressBarVisibleFromExpertProfileTab(visible)
    }

    override fun updateScrollPosition() {
        // The flag is read once and reset to NONE at once, before the posted scroll runs, so a
        // CAREER request causes a single scroll. Because the flag lives in the companion,
        // whichever instance calls this first uses it up.
        flag.let {
            when (it) {
                Flag.CAREER -> {
                    // Posting waits until the career view has been laid out, so its offset inside
                    // the scroll view is current.
                    requireBinding.viewCareer.post {
                        scrollToCareerView()
                    }
                    flag = Flag.NONE
                }
                else -> {}
            }
        }
    }

    private fun scrollToCareerView() {
        val point = Point()
        // getDeepChildOffset writes the career view's position relative to scrollView into point;
        // only point.y is used, to scroll vertically.
        requireBinding.viewCareer.getDeepChildOffset(requireBinding.scrollView, point)
        requireBinding.scrollView.smoothScrollTo(0, point.y)
    }

    override fun goToEditPortfolioActivity(profile: ExpertProfile, categoryLocalized: String?) {
        ActivityStarter.startActivity(context, ExpertAttachmentEditActivity.newIntent(context, profile, categoryLocalized))
    }

    override fun goToExpertSearchBlacklistSettingActivity(profile: ExpertProfile) {
        ActivityStarter.startActivity(context, ExpertSearchBlacklistSettingActivity.newIntent(context, profile))
    }

    override fun startTextChooser(title: String, message: String) {
        // Opens the system chooser so the user can pick an app to share plain text.
        ShareCompat.IntentBuilder(context).setType("text/plain").setChooserTitle(title).setText(message).startChooser()
    }

    // Status bar height plus the action bar height when the theme defines one
    private fun calculateTopOffset(): Int {
        val statusBarHeight = DeviceInfo.getStatusBarHeight()
        val tv = TypedValue()
        // resolveRefs is true, so a theme reference resolves to the final dimension. For example,
        // an action bar of 56dp at density 3.0 gives 168 px, and with a 72 px status bar the
        // offset is 240.
        return if (context()?.theme?.resolveAttribute(android.R.attr.actionBarSize, tv, true) == true) {
            statusBarHeight + TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        } else {
            statusBarHeight
        }
    }


    /**
     * getState never wraps an empty list. As a data class, two states with the same buttons in the
     * same order are equal.
     */
    data class ButtonVisibleState(val visibleButtons: List<FieldWithAdditionalData>)

    /**
     * The field order in writeToParcel must match the read order in createFromParcel, two booleans
     * then two strings; changing one without the other mixes up the fields.
     */
    data class Argument(val showing: Boolean, val showEnhancementWalkthrough: Boolean, val path: String?, val campaign: String?) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Booleans are written as 1 or 0 and read back as != 0, so any nonzero int reads as
            // true.
            out.writeInt(if (showing) 1 else 0)
            out.writeInt(if (showEnhancementWalkthrough) 1 else 0)
            out.writeString(path)
            out.writeString(campaign)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that the
         * Parcelable machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Argument?> {
                // Returns an array of nulls for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        fun newInstance(showing: Boolean, showEnhancementWalkthrough: Boolean, path: String?, campaign: String?): ExpertProfileFragment {
            return ExpertProfileFragment().apply {
                // Uses the same key that onViewCreated reads, so the Argument put here reaches the
                // presenter unless saved state overrides it.
                arguments = bundleOf("EXPERT_PROFILE_FRAGMENT_ARGUMENT_KEY" to Argument(showing, showEnhancementWalkthrough, path, campaign))
            }
        }

        /**
         * A single mutable value shared by all fragment instances; setting CAREER makes the next
         * updateScrollPosition call scroll to the career section.
         */
        var flag: Flag = Flag.NONE

        enum class Flag {
            CAREER,
            NONE
        }
    }
}
