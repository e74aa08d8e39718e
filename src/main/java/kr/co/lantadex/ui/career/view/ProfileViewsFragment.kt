/*
 * Renders the profile views screen as the view side of CareerProfileViewPresenter. It forwards
 * lifecycle, refresh, click and tab events to the presenter, and the presenter drives it back
 * through view methods that toggle content, the empty state, the induce button and the banner,
 * fill the count and list, and start activities. The binding exists only between onCreateView and
 * onDestroyView, and requireBinding throws outside that window, so view methods must not run after
 * the view is destroyed.
 */
package kr.co.lantadex.ui.career.view

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranotra.designsystem.component.boxbutton.Button
import com.lantadex.util.add
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.binding.ProfileViewsFragmentBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.career.ProfileView
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.dashboard.CareerDashboardTabManager
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity
import kr.co.lantadex.ui.expert.update.enhancement.ExpertEnhancementActivity
import kr.co.lantadex.ui.myprofile.MyProfileNavigationPath
import kr.co.lantadex.util.intent.ActivityStarter.startActivity
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.validation.expert.ProfileValidationResult

class ProfileViewsFragment : BaseFragment(), CareerProfileViewPresenter.CareerProfileView {

    @Inject
    lateinit var presenter: CareerProfileViewPresenter

    @Inject
    lateinit var resources: ResourceProvider

    private var binding: ProfileViewsFragmentBinding? = null
    private val requireBinding get() = binding!!
    private lateinit var adapter: ProfileViewsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Automatic screen tracking is switched off; trackScreen reports this screen when its
        // dashboard tab is selected.
        setPreventScreenAutoTracking(true)
        binding = ProfileViewsFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun offView() = Unit

    override fun onView() {
        // Stops the pull-to-refresh spinner tied to the refresh listener set in initList.
        requireBinding.refresh.isRefreshing = false
    }

    private fun trackScreen() {
        val name = javaClass.simpleName
        AnalyticsTracker.setCurrentScreen(activityFrag, name)
        presenter.onPageSelected()
    }

    override fun initList() {
        // initList must run before submitList, since adapter is lateinit and is created only here.
        adapter = ProfileViewsAdapter { presenter.onClickViewItem() }
        requireBinding.list.layoutManager = LinearLayoutManager(requireBinding.list.context)
        requireBinding.list.adapter = adapter

        // The refresh and profile-update handlers both pass isResumed, the fragment's current
        // resumed state, to the presenter.
        requireBinding.refresh.setOnRefreshListener { presenter.onRefresh(isResumed) }
    }

    override fun setEvent() {
        subscribeData(ExpertProfile::class.java) {
            presenter.onProfileUpdated(it, isResumed)
        }

        // distinctUntilChanged drops repeated emissions of the same tab, so tracking fires once
        // per switch to the profile views tab, not on every emission. The returned subscription is
        // collected through add.
        CareerDashboardTabManager.onTabChanged()
            .distinctUntilChanged()
            .filter { it.isProfileViewsTab() }
            .subscribe(
                { trackScreen() },
                Throwable::printStackTrace,
            )
            .add(subscription)
    }

    private fun CareerDashBoardTab.isProfileViewsTab() = this == CareerDashBoardTab.PROFILE_VIEWS

    override fun setClickListeners() {
        requireBinding.btnProfileEnhancementBannerNavigation.throttleClick {
            presenter.onClickProfileEnhancementBannerNavigation()
        }
    }

    override fun setBoxContentVisibility(visible: Boolean) {
        requireBinding.boxContent.isVisible = visible
    }

    override fun setBoxEmptyVisibility(visible: Boolean) {
        requireBinding.boxEmpty.isVisible = visible
    }

    override fun setEmptyInduceButton(button: InduceButton) {
        // A new logger is made on each call, and the click listener captures it along with the
        // label, so clicks are logged with the same label as the exposure.
        val inducementLogger = PayloadLogger("crPvUnqueriedBtn")
        val label = toEventLabel(button.result)

        // Exposure is logged every time the presenter sets the button, not only on first display.
        inducementLogger.log("exposure", label)

        requireBinding.btnEmptyInduce.visibility = View.VISIBLE
        requireBinding.btnEmptyInduce.label = Button.Label.Text(button.title)
        requireBinding.btnEmptyInduce.setOnClickListener {
            inducementLogger.log("click", label)
            presenter.onEmptyInduceButtonClicked(button)
        }
    }

    override fun setEmptyInduceButtonVisibility(visible: Boolean) {
        requireBinding.btnEmptyInduce.isVisible = visible
    }

    override fun setProfileEnhancementBannerVisibility(visible: Boolean) {
        requireBinding.boxProfileEnhancementBanner.isVisible = visible
    }

    override fun setProfileEnhancementBannerTitle(title: SpannableStringBuilder) {
        requireBinding.txtProfileEnhancementBannerTitle.text = title
    }

    /**
     * Maps a result to its analytics label; for example, SKILLS becomes skill, and any value not
     * listed falls back to its enum name.
     */
    private fun toEventLabel(result: ProfileValidationResult): String {
        return when (result) {
            ProfileValidationResult.CAREER_YEAR -> "years"
            ProfileValidationResult.SKILLS -> "skill"
            ProfileValidationResult.CAREER_DESCRIPTION -> "careerDescription"
            ProfileValidationResult.INTRODUCTION -> "intro"
            ProfileValidationResult.ACADEMIC_HISTORIES -> "edu"
            ProfileValidationResult.CAREERS -> "career"
            else -> result.name
        }
    }

    override fun setCount(count: String) {
        requireBinding.txtCount.text = count
    }

    override fun submitList(profileViews: List<ProfileView>) {
        adapter.submitList(profileViews)
    }

    /**
     * The path string travels under the EXPERT_NAVIGATION_PATH_KEY extra for the started activity
     * to read.
     */
    override fun goToExpertNavigationActivity(path: MyProfileNavigationPath) {
        startActivity(
            context,
            Intent(context, ExpertNavigationActivity::class.java)
                .putExtra(
                    "EXPERT_NAVIGATION_PATH_KEY",
                    path.path,
                ),
        )
    }

    /**
     * The intent is built by ExpertEnhancementActivity.newIntent from the profile and
     * isRemembered.
     */
    override fun goToExpertEnhancementActivity(profile: ExpertProfile, isRemembered: Boolean) {
        startActivity(
            context,
            ExpertEnhancementActivity.newIntent(
                context,
                profile,
                isRemembered,
            ),
        )
    }
}
