/*
 * Serves as the passive view for CareerMainPresenter: lifecycle callbacks, clicks, scrolls and
 * pull-to-refresh are passed to the presenter, which calls back through the CareerMainView methods
 * to fill adapters, update bookmarks, show dialogs and navigate. A single RecyclerView shows a
 * ConcatAdapter that stacks top banners, mid banners, recommendations, bottom banners and the job
 * posting list in that order. Two result launchers report back to the presenter from started
 * screens: one with bookmarked posting IDs, one when the job posting web view returns. The binding
 * exists only between onCreateView and onDestroyView, and setList reads concatAdapter, so
 * setAdapter must have run before it.
 */
package kr.co.lantadex.ui.career.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.appbar.menu.ActionMenuItem
import com.dranotra.designsystem.component.appbar.menu.NotificationMenuItem
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerBinding
import kr.co.lantadex.binding.IconMenuBinding
import kr.co.lantadex.data.entity.career.CareerBanner
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.store.cache.NotificationStore
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.career.bookmark.BookmarkListActivity
import kr.co.lantadex.ui.career.jobposting.JobPostingDetailIntentBuilder
import kr.co.lantadex.ui.career.jobposting.JobPostingSearchActivity
import kr.co.lantadex.ui.career.main.adapter.CareerBannerAdapter
import kr.co.lantadex.ui.career.main.adapter.CareerRecommendationAdapter
import kr.co.lantadex.ui.career.main.adapter.JobPostingAdapter
import kr.co.lantadex.ui.career.main.bottomsheet.CareerJobSeekingStatusInducementBottomSheet
import kr.co.lantadex.ui.career.main.decoration.DividerDecoration
import kr.co.lantadex.ui.career.main.item.CareerMainItem
import kr.co.lantadex.ui.career.main.item.RecommendationJobPostingUIModel
import kr.co.lantadex.ui.career.recommedation.RecommendationListActivity
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.common.tracking.VisibleState
import kr.co.lantadex.ui.expert.update.enhancement.ExpertEnhancementActivity
import kr.co.lantadex.ui.expert.update.jogseekingstatus.ExpertJobSeekingStatusChangeInducementActivity
import kr.co.lantadex.ui.more.MoreActivity
import kr.co.lantadex.ui.notifications.NotificationsActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.ActivityStarter as UriUtil
import kr.co.lantadex.util.intent.ActivityStarter

class CareerFragment : BaseFragment(), CareerMainPresenter.CareerMainView {

    /**
     * Must be assigned before onViewCreated, because onViewCreated and both launcher callbacks
     * call it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CareerMainPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding throws a
     * NullPointerException if a view callback arrives outside that window.
     */
    private var binding: CareerBinding? = null

    private val requireBinding get() = binding!!

    private lateinit var topBannerAdapter: CareerBannerAdapter

    private lateinit var midBannerAdapter: CareerBannerAdapter

    private lateinit var bottomBannerAdapter: CareerBannerAdapter

    private lateinit var jobPostingListAdapter: JobPostingAdapter

    private lateinit var recommendationJobPostingAdapter: CareerRecommendationAdapter

    private lateinit var concatAdapter: ConcatAdapter

    /**
     * Stays null until setList runs, and visibledState then reports -1 for both positions.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Starts as a no-op, so count events that arrive before appendNotificationMenu installs the
     * real updater are dropped.
     */
    private var updateNotificationCount: ((Int) -> Unit) = {

    }

    /**
     * Shared by the bookmark list, recommendation list and search screens. Only RESULT_OK with the
     * extra present has any effect. Each returned ID is marked bookmarked in both the job posting
     * list and the recommendation section, so a result of [12, 40] makes four presenter calls. No
     * ID is ever un-bookmarked here.
     */
    private val listActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            it.data?.getIntegerArrayListExtra("BOOKMARKED_JOB_POSTING_IDS_KEY")
                ?.forEach {
                    presenter.onChangeBookmarkToJobPosting(it, true)
                    presenter.onChangeBookmarkToRecommendationJobPosting(it, true)
                }
        }

    /**
     * The result code and data are ignored; the presenter is told every time the web view returns.
     */
    private val webViewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            presenter.onJobPostingWebViewActivityResult()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Automatic screen tracking is turned off, and onResume reports the screen to
        // AnalyticsTracker itself.
        setPreventScreenAutoTracking(true)

        binding = CareerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // Passes the currently fully visible rows so the presenter can act on what the user sees
        // when the screen resumes.
        presenter.onResume(
            selected = isCreated,
            hidden = isHidden,
            visibleState = visibledState()
        )
        AnalyticsTracker.setCurrentScreen(activityFrag, this.javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is notified while the binding is still set, and the binding is cleared
        // only after that.
        presenter.onDestroyView()
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Uses the callback's hidden argument rather than isHidden, so the presenter gets the new
        // state.
        presenter.onHiddenChanged(
            selected = isCreated,
            hidden = hidden,
            visibleState = visibledState()
        )
    }

    override fun showBookmarkErrorDialog(message: String?, action: () -> Unit) {
        // A null message becomes an empty string. Because the dialog cannot be cancelled, the
        // action runs only from the confirm button.
        showDialog(
            AppDialog.DialogFactory.create(context, message.orEmpty(), { _, _ -> action.invoke() }, R.string.word_confirm, false, null)
                .apply {
                    setCancelable(false)
                })
    }

    override fun showCareerInduceProfileOpenBottomSheet(profile: ExpertProfile) {
        // The class's simple name is used as the fragment tag in childFragmentManager.
        CareerJobSeekingStatusInducementBottomSheet
            .getInstance(profile)
            .showAtJobSeekingNone(
                childFragmentManager,
                profile.jobSeekingStatus,
                CareerJobSeekingStatusInducementBottomSheet::class.java.simpleName
            )
    }

    /**
     * findFirst/LastCompletelyVisibleItemPosition return -1 when no row is fully visible, which
     * matches the fallback used when there is no layout manager. Positions count across the whole
     * ConcatAdapter, banners included.
     */
    private fun visibledState(): VisibleState = VisibleState(
        firstCompletelyVisiblePosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1,
        lastCompletelyVisiblePosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: -1
    )

    override fun scrollToTop() {
        // Skipped before the view exists, since requireBinding would throw.
        if (!isCreated) return

        requireBinding.list.smoothScrollToPosition(0)
        // Expands the app bar as well, so a collapsed header reappears together with the first
        // row.
        requireBinding.appBarLayout.setExpanded(true, true)
    }

    override fun setEvent() {

        // Passes every ExpertProfile delivered through subscribeData to the presenter.
        subscribeData(ExpertProfile::class.java) {
            presenter.onExpertProfileChanged(it)
        }

        // Errors from the notification stream are only printed, and the subscription is held by
        // the base class's subscription().
        subscription().add(
            NotificationStore.get().register().subscribe(
                this::onUpdateNotificationCount, Throwable::printStackTrace
            )
        )
    }

    /**
     * The emitted value carries nothing, so the count is read again from NotificationStore each
     * time.
     */
    private fun onUpdateNotificationCount(void: Void?) {
        updateNotificationCount.invoke(
            NotificationStore
                .get()
                .getNotiCount()
        )
    }

    override fun setAdapter() {
        topBannerAdapter = CareerBannerAdapter()
        midBannerAdapter = CareerBannerAdapter()
        bottomBannerAdapter = CareerBannerAdapter()

        recommendationJobPostingAdapter = CareerRecommendationAdapter(object : CareerRecommendationAdapter.RecommendationClickListener {
            override fun onClickJobPosting(jobPostingId: Int) {
                presenter.onClickRecommendationJobPosting(jobPostingId)
            }

            override fun onClickBookmarkJobPosting(jobPostingId: Int) {
                presenter.onClickRecommendationBookmarkJobPosting(jobPostingId)
            }

            override fun onClickRecommendationSeeAll() {
                presenter.onClickRecommendationSeeAll()
            }
        })

        jobPostingListAdapter = JobPostingAdapter()
        // The argument order fixes the on-screen order. For example, with two top-banner rows and
        // no mid banners, the recommendation adapter's first row is at global position 2.
        concatAdapter = ConcatAdapter(
            topBannerAdapter,
            midBannerAdapter,
            recommendationJobPostingAdapter,
            bottomBannerAdapter,
            jobPostingListAdapter
        )

    }

    override fun setList() {

        // Kept in a field so visibledState can query it after setup.
        layoutManager = LinearLayoutManager(context)
        requireBinding.list.layoutManager = layoutManager
        requireBinding.list.adapter = concatAdapter
        requireBinding.list.addItemDecoration(DividerDecoration(context, R.dimen.spacing_24))
        requireBinding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Posts the visible range on every scroll callback, including tiny deltas, so the
                // presenter receives many events.
                presenter.postViewEvent(visibledState())
            }
        })
        // onScrollBottom hands end-of-list handling to the presenter.
        requireBinding.list.addOnScrollListener(object : ScrollListener(1) {
            override fun onScrollBottom() {
                presenter.onScrollBottom()
            }
        })
        // The spinner is turned off again in onView.
        requireBinding.refresh.setOnRefreshListener { onRefreshListener() }
    }

    private fun onRefreshListener() {
        presenter.onRefreshListener()
    }

    override fun setAppbar() {
        requireBinding.appBar.title(R.string.word_job_posting)
            .titleTextSize(resources.getDimensionPixelSize(R.dimen.main_toolbar_font))
            .titleBold()
            .hideNavigation()
    }

    override fun setListener() {
        requireBinding.boxSearchBar.setOnClickListener { v -> onClickSearchBar(v) }
        requireBinding.imgBizBanner.setOnClickListener(View.OnClickListener { v -> onClickBizBanner(v) })
    }

    private fun onClickSearchBar(v: View) {
        presenter.onClickSearchBar()
    }

    private fun onClickBizBanner(v: View) {
        presenter.onClickBizBanner()
    }


    override fun appendBookmarkMenu() {
        // The bookmark icon is a custom view tinted with contents000, and its clicks go through
        // throttleClick.
        val view = IconMenuBinding.inflate(LayoutInflater.from(context), requireBinding.appBar, false).apply {
            this.icon.setImageResource(R.drawable.icon_bookmark_m)
            this.icon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.contents000
                )
            )
            root.throttleClick {
                presenter.onClickBookmarkMenu()
            }
        }.root
        requireBinding.appBar.appendMenu(ViewMenuItem(view))
    }

    override fun appendNotificationMenu() {
        // Shows the store's current count first. Swapping updateNotificationCount makes later
        // store events update this item; if this runs twice, only the last item is updated.
        val item = NotificationMenuItem(context, NotificationStore.get().notiCount) {
            ActivityStarter.startActivity(context, Intent(context, NotificationsActivity::class.java))
        }
        updateNotificationCount = {
            item.updateCount(it)
        }
        requireBinding.appBar.appendMenu(item)
    }

    override fun appendMoreMenu() {
        // The menu item is skipped silently when the drawable cannot be loaded.
        val drawable = AppCompatResources.getDrawable(context, R.drawable.icon_hambuger_m) ?: return
        requireBinding.appBar.appendMenu(
            ActionMenuItem(
                icon = drawable,
                onClick = { presenter.onClickMoreMenu() }
            ))
    }

    override fun onView() {
        super.onView()
        // Ends the pull-to-refresh indicator started by the refresh listener.
        requireBinding.refresh.isRefreshing = false
    }

    /**
     * Updates one posting's bookmark state in the main list without resubmitting the list.
     */
    override fun notifyJobPostingBookmarkChanged(jobPostingId: Int, isBookmarked: Boolean) {
        jobPostingListAdapter.notifyBookmarkChanged(jobPostingId, isBookmarked)
    }

    /**
     * Does the same for the recommendation section, which the presenter keeps in step separately.
     */
    override fun notifyRecommendationJobPostingBookmarkChanged(jobPostingId: Int, isBookmarked: Boolean) {
        recommendationJobPostingAdapter.notifyBookmarkChanged(jobPostingId, isBookmarked)
    }

    override fun submitCareerBannerList(
        topBanners: List<CareerBanner>,
        midBanners: List<CareerBanner>,
        bottomBanners: List<CareerBanner>
    ) {
        // Each banner slot gets its own list, so the three positions in the ConcatAdapter update
        // independently.
        topBannerAdapter.submitList(topBanners)
        midBannerAdapter.submitList(midBanners)
        bottomBannerAdapter.submitList(bottomBanners)
    }

    override fun submitJobPostingList(list: List<CareerMainItem>) {
        jobPostingListAdapter.submitList(list)
    }

    override fun submitRecommendationJobPostingList(list: List<RecommendationJobPostingUIModel>) {
        recommendationJobPostingAdapter.submitList(list)
    }

    override fun goToJobPostingWebViewActivity(jobPostingId: Int, channel: JobPostingDetailIntentBuilder.ChannelType) {
        val intent = JobPostingDetailIntentBuilder(jobPostingId)
            .setChannelType(channel)
            .build(context)
        // Launched through webViewLauncher, so the presenter hears when the user comes back.
        webViewLauncher.launch(intent)
    }

    /**
     * Returns through listActivityLauncher, so postings bookmarked there are reflected here on
     * RESULT_OK.
     */
    override fun goToBookmarkListActivity(profile: ExpertProfile) = listActivityLauncher.launch(
        BookmarkListActivity.newIntent(context, profile)
    )

    override fun goToRecommendationListActivity(profile: ExpertProfile?) = listActivityLauncher.launch(
        RecommendationListActivity.newIntent(context, profile)
    )

    override fun goToExpertEnhancementActivity(profile: ExpertProfile, isProfileOpenOffered: Boolean) {
        // Started without a result launcher, so nothing is reported back from this screen.
        ActivityStarter.startActivity(
            context,
            ExpertEnhancementActivity.newIntent(context, profile, isProfileOpenOffered)
        )
    }

    override fun goToExpertJobSeekingStatusChangeInducementActivity(profile: ExpertProfile?) {
        ActivityStarter.startActivity(
            context,
            ExpertJobSeekingStatusChangeInducementActivity.newIntent(context, profile)
        )
    }

    override fun goToMoreActivity() {
        ActivityStarter.startActivity(
            context,
            MoreActivity.newIntent(context)
        )
    }

    override fun goToJobPostingSearchActivity(profile: ExpertProfile?) {
        // Search also uses listActivityLauncher, so bookmarks made during a search flow back into
        // both lists.
        listActivityLauncher.launch(
            JobPostingSearchActivity.newIntent(
                context,
                profile
            )
        )
    }

    override fun goToDeepLink(action: String) {
        // UriUtil is an alias of kr.co.lantadex.util.ActivityStarter, a different class from the
        // intent ActivityStarter used by the other navigation methods.
        UriUtil.startUriActivity(context, action)
    }
}
