/*
 * Shows the community main screen as a passive view driven by CommunityMainPresenter: it inflates
 * CommunitiesBinding, forwards lifecycle, clicks, scrolling, app bar offsets and data-bus events
 * to the presenter, and the presenter calls back the init*, submit*, set*, show* and goTo*
 * methods. The presenter must call the four init*Adapter methods before initListView, and
 * initBestAdapter before initBestListView, because those methods read the lateinit adapters. The
 * feed is one RecyclerView backed by a ConcatAdapter. Its first and last fully visible positions
 * are sent on every scroll and app bar move as a VisibleState. Results from started activities
 * come back either through the three Activity Result launchers, which carry a single boolean flag,
 * or through onActivityResult, which handles calls started with a request code.
 */
package kr.co.lantadex.ui.community.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.dranotra.designsystem.component.appbar.menu.ActionMenuItem
import com.dranotra.designsystem.component.appbar.menu.NotificationMenuItem
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.dranotra.designsystem.component.subtabbar.SubTabBarTemplate
import com.google.android.material.appbar.AppBarLayout
import com.lantadex.util.throttleClick
import java.util.Date
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunitiesBinding
import kr.co.lantadex.binding.IconMenuBinding
import kr.co.lantadex.binding.IconMenuFixSizeBinding
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.entity.log.community.CommunityFeedPosition
import kr.co.lantadex.data.entity.log.community.CommunityLocationPayload
import kr.co.lantadex.data.entity.log.community.CommunityWriteLocation
import kr.co.lantadex.data.store.cache.NotificationStore
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivity
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.common.tracking.VisibleState
import kr.co.lantadex.ui.community.best.CommunityBestPreviewListActivity
import kr.co.lantadex.ui.community.detail.CommunityActivity
import kr.co.lantadex.ui.community.dialog.CommunityStackDialog
import kr.co.lantadex.ui.community.list.adapter.CommunityBestListAdapter
import kr.co.lantadex.ui.community.list.adapter.CommunityBestUIModel
import kr.co.lantadex.ui.community.list.adapter.CommunityLatestAdapter
import kr.co.lantadex.ui.community.list.adapter.CommunityLatestUIModel
import kr.co.lantadex.ui.community.list.adapter.CommunityListAdapter
import kr.co.lantadex.ui.community.list.adapter.CommunityListItemDecoration
import kr.co.lantadex.ui.community.list.adapter.CommunityRecommendationAdapter
import kr.co.lantadex.ui.community.list.adapter.CommunityRecommendationUIModel
import kr.co.lantadex.ui.community.list.adapter.CommunityUIModel
import kr.co.lantadex.ui.community.list.item.CommunityBestPreviewItem
import kr.co.lantadex.ui.community.list.item.CommunityNameItem
import kr.co.lantadex.ui.community.list.item.CommunityRecommendationItem
import kr.co.lantadex.ui.community.list.item.ListType
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivity
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.ui.community.profile.job.CommunityProfileSearchJobCategoryActivity
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterActivity
import kr.co.lantadex.ui.community.profile.register.CommunityProfileUpdateActivity
import kr.co.lantadex.ui.community.search.CommunitySearchPostListActivity
import kr.co.lantadex.ui.community.setting.CommunityMyPageActivity
import kr.co.lantadex.ui.community.viewholder.LatestPostItem
import kr.co.lantadex.ui.community.viewholder.NoticeItem
import kr.co.lantadex.ui.more.MoreActivity
import kr.co.lantadex.ui.notifications.NotificationsActivity
import kr.co.lantadex.util.decoration.DialogBuilder
import kr.co.lantadex.util.decoration.ViewUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.resource.ResourceProvider

/**
 * Implements CommunityMainPresenter.CommunityMainView, so every override below is a callback the
 * presenter uses to draw the screen or open other screens.
 */
class CommunityMainFragment : BaseFragment(), CommunityMainPresenter.CommunityMainView {
    /**
     * Non-null view of binding. It throws if read before onCreateView or after onDestroyView
     * clears binding, which is why scrollToTop checks isCreated first.
     */
    private val initFields: CommunitiesBinding
        get() = binding!!

    /**
     * Receives every user and lifecycle event from this fragment. No view logic decides anything
     * on its own here.
     */
    @Inject lateinit var presenter: CommunityMainPresenter
    @Inject lateinit var glide: RequestManager
    /**
     * Used only to turn the string resource ids passed to showCommunityStackDialog into text.
     */
    @Inject lateinit var resourceManager: ResourceProvider

    /**
     * Each adapter is created by its matching init* method. communityAdapter and insightAdapter
     * are the same class but get different listeners, so identical taps reach different presenter
     * methods depending on the section.
     */
    private lateinit var latestAdapter: CommunityLatestAdapter
    private lateinit var recommendationAdapter: CommunityRecommendationAdapter
    private lateinit var bestAdapter: CommunityBestListAdapter
    private lateinit var communityAdapter: CommunityListAdapter
    private lateinit var insightAdapter: CommunityListAdapter

    /**
     * The order given when it is built in initListView (latest, recommendation, community,
     * insight) sets the row order. That combined indexing is what findLastVisibleItemPosition
     * reports to presenter.onScrolled.
     */
    private lateinit var concatAdapter: ConcatAdapter

    /**
     * Held only between onCreateView and onDestroyView, so the fragment does not keep the view
     * hierarchy after its view is destroyed.
     */
    private var binding: CommunitiesBinding? = null
    /**
     * Stays null until initListView runs. Until then createTrackingInfo reports NO_POSITION for
     * both ends and getLatestItemHeight returns 0.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Starts as a no-op so a count arriving before appendNotificationMenu is ignored. Each call to
     * appendNotificationMenu replaces it, so only the most recently added bell item receives
     * updates.
     */
    private var notificationCountListener: (Int) -> Unit = {}

    /**
     * Registered as a field initializer, which happens before the fragment reaches CREATED, as the
     * Activity Result API requires. Any result code other than RESULT_OK is dropped without
     * reaching the presenter.
     */
    private val postDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A null result intent or a missing extra both give false, so the presenter is told to
            // refresh only when the detail screen explicitly set the flag.
            val isListRefresh = result.data?.getBooleanExtra("COMMUNITY_LIST_REFRESH_KEY", false) ?: false
            presenter.onCommunityPostDetailActivityResult(isListRefresh)
        }
    }
    private val bestPreviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Same rule as the post detail result: the refresh flag falls back to false when the
            // intent or the extra is absent.
            val isListRefresh = result.data?.getBooleanExtra("COMMUNITY_LIST_REFRESH_KEY", false) ?: false
            presenter.onCommunityBestPreviewListActivityResult(isListRefresh)
        }
    }
    private val adAvPlayerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The banner-update flag from the ad video player falls back to false when the intent
            // or the extra is absent.
            val isBannerUpdate = result.data?.getBooleanExtra("UPDATE_BANNER_KEY", false) ?: false
            presenter.onAdAvPlayerActivityResult(isBannerUpdate)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Automatic screen tracking is turned off here. The screen name is set from
        // unregisterEventBus instead, and only when the fragment is actually visible.
        setPreventScreenAutoTracking(true)
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = CommunitiesBinding.inflate(inflater, container, false)
        return initFields.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // listType is null when the fragment was not built through newInstance or when the
        // argument holds a null type. The presenter then receives null.
        presenter.onViewCreated(arguments?.getParcelable<Argument>("COMMUNITY_MAIN_ARGUMENT_KEY")?.listType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles results of activities started with a request code (profile register and update,
        // my page, job category search). The launcher-based screens do not come through here.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The presenter gets the current visible range so it can track what is on screen at resume
        // time. The shown-screen steps run only when the fragment is not hidden behind a sibling.
        presenter.onResume(isCreated, isHidden, createTrackingInfo())

        if (!isHidden) {
            unregisterEventBus()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show and hide inside the same host do not trigger onResume, so this path also reaches
        // unregisterEventBus when the fragment becomes visible again.
        presenter.onHiddenChanged(hidden, createTrackingInfo())

        if (!hidden) {
            unregisterEventBus()
        }
    }

    /**
     * Tells the presenter the fragment is now shown and sets the analytics current screen to this
     * class's simple name. Both onResume and onHiddenChanged call it, but only when visible.
     */
    private fun unregisterEventBus() {
        presenter.onFragmentShown()
        AnalyticsTracker.setCurrentScreen(activityFrag, javaClass.simpleName)
    }

    override fun onDestroyView() {
        // Runs before binding is cleared, so any view call the presenter makes during its teardown
        // still finds live views.
        presenter.onDestroyView()
        super.onDestroyView()
        binding = null
    }

    override fun initAppbar() {
        // Every vertical offset change of the collapsing app bar is forwarded. verticalOffset is 0
        // when fully expanded and grows more negative as the bar collapses.
        initFields.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(
                appBarLayout,
                verticalOffset,
            )
        })
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Takes the 48dp toolbar height away from the content box. On a 3x-density screen
        // dpToPx(48) gives 144px, so a 2000px boxContents yields a listHeight of 1856px.
        val appBarHeight = ViewUtils.dpToPx(48)
        presenter.onOffsetChangedListener(
            appBarOffset = verticalOffset,
            toolbarOffset = initFields.bestList.height,
            listHeight = initFields.boxContents.height - appBarHeight,
        )
        // Collapsing or expanding the app bar changes which rows are fully visible, so a tracking
        // event is posted even without a list scroll.
        presenter.postViewEvent(createTrackingInfo())
    }

    override fun initToolbar() {
        initFields.appBar
            .title(R.string.word_community)
            .titleTextSize(resources.getDimensionPixelSize(R.dimen.main_toolbar_font))
            .titleBold()
            .hideNavigation()
    }

    override fun clearMenu() {
        // Removes the items added by the append* methods, so the presenter can rebuild the menu in
        // a new order without duplicates.
        initFields.appBar.clear()
    }

    override fun appendSearchMenu() {
        val searchMenu = createSearchMenu()
        initFields.appBar.appendMenu(ViewMenuItem(searchMenu.root))
    }

    override fun appendMyPageMenu() {
        val myPageMenu = createMyPageMenu()
        initFields.appBar.appendMenu(ViewMenuItem(myPageMenu.root))
    }

    override fun appendNotificationMenu() {
        // The badge starts from the store's current count. Later changes arrive through
        // onNotiCountChanged and notificationCountListener. Tapping opens the notification list
        // with no result expected.
        val notificationMenuItem = NotificationMenuItem(context, NotificationStore.get().notiCount) {
            ActivityStarter.startActivity(context, Intent(context, NotificationsActivity::class.java))
        }
        notificationCountListener = { notificationMenuItem.updateCount(it) }
        initFields.appBar.appendMenu(notificationMenuItem)
    }

    override fun appendMoreMenu(onClick: () -> Unit) {
        // If the hamburger drawable cannot be loaded, the more menu is silently left out.
        val drawable = AppCompatResources.getDrawable(context, R.drawable.icon_hambuger_m) ?: return
        initFields.appBar.appendMenu(
            ActionMenuItem(
                icon = drawable,
                onClick = onClick,
            ),
        )
    }

    override fun isFragmentHidden(): Boolean {
        return isHidden
    }

    override fun goToCommunityBestPreviewListActivity(
        communities: List<Community>,
        communityBestPreviewItems: List<CommunityBestPreviewItem>
    ) {
        // Goes through bestPreviewLauncher so a RESULT_OK with the refresh flag can make the
        // presenter reload the list.
        bestPreviewLauncher.launch(
            CommunityBestPreviewListActivity.newIntent(
                context,
                communities,
                communityBestPreviewItems,
            )
        )
    }

    override fun goToCommunitySearchActivity(communities: List<Community>) {
        ActivityStarter.startActivity(
            context,
            CommunitySearchPostListActivity.newIntent(
                context,
                communities
            )
        )
    }

    override fun submitInsightList(items: List<CommunityUIModel>) {
        // Replaces only the insight section's rows. The other three sections of the ConcatAdapter
        // keep their items.
        insightAdapter.submitList(items)
    }

    override fun setBtnCreatePostVisibility(visibility: Boolean) {
        initFields.btnCreatePost.isVisible = visibility
    }

    override fun submitCommunityList(items: List<CommunityUIModel>) {
        communityAdapter.submitList(items)
    }

    override fun submitLatestList(items: List<CommunityLatestUIModel>) {
        latestAdapter.submitList(items)
    }

    override fun submitBestList(items: List<CommunityBestUIModel>) {
        bestAdapter.submitList(items)
    }

    override fun submitRecommendationList(items: List<CommunityRecommendationUIModel>) {
        recommendationAdapter.submitList(items)
    }

    override fun submitTabList(items: List<String>, currentTabPosition: Int) {
        // Setting a new argument rebuilds the tab bar with currentTabPosition preselected. Each
        // tab tap sends its zero-based index to the presenter.
        initFields.tabList.argument = (
            SubTabBarTemplate.Argument(
                items,
                firstSelectedPosition = currentTabPosition
            ) { index ->
                presenter.onClickCommunityTabItem(index)
            }
        )
    }

    override fun setTabLoadingVisibility(visibility: Boolean) {
        // boxCommunityLoad is a placeholder with separate tab, best and post areas. These three
        // setters toggle the areas, while setBoxCommunityLoad shows or hides the whole box.
        initFields.boxCommunityLoad.setTabVisibility(visibility)
    }

    override fun setBestLoadingVisibility(visibility: Boolean) {
        initFields.boxCommunityLoad.setBestVisibility(visibility)
    }

    override fun setPostLoadingVisibility(visibility: Boolean) {
        initFields.boxCommunityLoad.setPostVisibility(visibility)
    }

    override fun setBoxCommunityLoad(visibility: Boolean) {
        initFields.boxCommunityLoad.isVisible = visibility
    }

    override fun goToCommunityActivity(communityId: Long) {
        ActivityStarter.startActivity(context, CommunityActivity.newIntent(context, communityId))
    }

    override fun initListView() {
        // A pull-to-refresh only asks the presenter to reload. The spinner is turned off later in
        // onView.
        initFields.refresh.setOnRefreshListener { onRefreshRequested() }

        val listLayoutManager = LinearLayoutManager(context)
        linearLayoutManager = listLayoutManager
        // Reads all four lateinit adapters, so it throws unless initLatestAdapter,
        // initRecommendationAdapter, initCommunityAdapter and initInsightAdapter have run before
        // it.
        concatAdapter = ConcatAdapter(latestAdapter, recommendationAdapter, communityAdapter, insightAdapter)
        initFields.list.apply {
            layoutManager = listLayoutManager
            // One decoration with spacing_12 covers rows from every section of the combined
            // adapter.
            addItemDecoration(CommunityListItemDecoration(this@CommunityMainFragment.context, R.dimen.spacing_12))
            adapter = concatAdapter
            // Bottom-reached events from ScrollListener are handed straight to the presenter.
            addOnScrollListener(object : ScrollListener(1) {
                override fun onScrollBottom() {
                    presenter.onScrollBottom()
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Fires for every scroll delta, so the presenter receives many tracking posts and
                // last-visible positions during a single fling.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    presenter.postViewEvent(createTrackingInfo())
                    presenter.onScrolled(listLayoutManager.findLastVisibleItemPosition())
                }
            })
        }
    }

    private fun onRefreshRequested() {
        // Wired to the SwipeRefreshLayout listener set in initListView.
        presenter.refresh()
    }

    override fun initLatestAdapter() {
        // Taps on the best preview inside the feed use the same presenter methods as taps on the
        // separate best list (onClickBestSeeAll, onClickBestPreviewBox), so both places behave
        // alike.
        latestAdapter = CommunityLatestAdapter(object : CommunityLatestAdapter.CommunityLatestListener {
            override fun onClickSelectJobCategoryFromFeed() {
                presenter.onClickSelectJobCategoriesFromFeed()
            }

            override fun onClickNotice(noticeItem: NoticeItem) {
                presenter.onClickNoticeFromFeed(noticeItem)
            }

            override fun onClickBestSeeAll(communityBestPreviewItems: List<CommunityBestPreviewItem>) {
                presenter.onClickBestSeeAll(communityBestPreviewItems)
            }

            override fun onClickBestPreviewItem(communityBestPreviewItem: CommunityBestPreviewItem) {
                presenter.onClickBestPreviewBox(communityBestPreviewItem)
            }

            override fun onClickLatestPostItem(latestPostItem: LatestPostItem) {
                presenter.onClickLatestPostItem(latestPostItem)
            }

            override fun onClickAdBanner(adBanner: AdBanner) {
                presenter.onClickAdBanner(adBanner)
            }

            override fun onClickAdBannerPlayVideo(
                cell: AdBanner.Cell,
                order: Long,
                action: String
            ) {
                // order and action come from the banner cell. The presenter may later pass them to
                // goToAdAVPlayerActivity.
                presenter.onClickAdBannerPlayVideo(cell, order, action)
            }

            override fun onClickAdBannerCell(cellAction: String) {
                presenter.onClickAdBannerCell(cellAction)
            }

            override fun onClickRecommendationInduceBanner() {
                presenter.onClickRecommendationInduceBanner()
            }

            override fun onBindAdBanner(adBanner: AdBanner) {
                // A bind notification, not a click: the presenter hears about each ad banner as
                // the adapter binds it.
                presenter.onBindAdBanner(adBanner)
            }
        })
    }

    override fun initRecommendationAdapter() {
        recommendationAdapter = CommunityRecommendationAdapter(object : CommunityRecommendationAdapter.OnPostClickListener {
            override fun onClickPost(communityRecommendationItem: CommunityRecommendationItem) {
                presenter.onClickFromRecommendationPost(communityRecommendationItem)
            }
        })
    }

    override fun showCreatePostSelectBottomSheet(menuItems: List<CommunityMenuBottomSheet.Argument>) {
        // Shown with a null tag, so closeStackDialog-style lookup by type would be needed to find
        // it again.
        CommunityMenuBottomSheet.getInstance(
            menuItems
        ).show(childFragmentManager, null)
    }

    override fun initBestAdapter() {
        bestAdapter = CommunityBestListAdapter(object : CommunityBestListAdapter.CommunityBestListener {
            override fun onClickBestSeeAll(communityBestPreviewItems: List<CommunityBestPreviewItem>) {
                presenter.onClickBestSeeAll(communityBestPreviewItems)
            }

            override fun onClickBestPreviewItem(communityBestPreviewItem: CommunityBestPreviewItem) {
                presenter.onClickBestPreviewBox(communityBestPreviewItem)
            }
        })
    }

    override fun initCommunityAdapter() {
        communityAdapter = CommunityListAdapter(object : CommunityListAdapter.CommunityListener {
            override fun onClickNotice(noticeItem: NoticeItem) {
                presenter.onClickNoticeFromCommunity(noticeItem)
            }

            override fun onClickCommunityName(position: Int, communityNameItem: CommunityNameItem) {
                presenter.onClickCommunityNameFromCommunity(position, communityNameItem)
            }

            override fun onClickCommunityNameInnerButton(communityNameItem: CommunityNameItem) {
                presenter.onClickCommunityNameInnerButtonFromCommunities(communityNameItem)
            }

            override fun onClickSelectJobCategory() {
                presenter.onClickSelectJobCategoryFromJob()
            }
        })
    }

    override fun initInsightAdapter() {
        // Insight-section listener. It does not override onClickSelectJobCategory, so
        // CommunityListener must give that method a body of its own for this object to compile.
        insightAdapter = CommunityListAdapter(object : CommunityListAdapter.CommunityListener {
            override fun onClickNotice(noticeItem: NoticeItem) {
                presenter.onClickNoticeFromInsight(noticeItem)
            }

            override fun onClickCommunityName(position: Int, communityNameItem: CommunityNameItem) {
                presenter.onClickCommunityNameFromInsight(position, communityNameItem)
            }

            override fun onClickCommunityNameInnerButton(communityNameItem: CommunityNameItem) {
                presenter.onClickCommunityNameInnerButtonFromInsight(communityNameItem)
            }
        })
    }

    override fun initBestListView() {
        // The best list is its own RecyclerView with its own layout manager, outside the
        // ConcatAdapter. Its height feeds toolbarOffset in onAppBarOffsetChanged.
        initFields.bestList.run {
            layoutManager = LinearLayoutManager(this@CommunityMainFragment.context)
            adapter = bestAdapter
        }
    }

    override fun initEvent() {
        subscribeData(ExpertProfile::class.java) { result ->
            when {
                // Added and updated profiles both go to updateProfile, and a deletion goes to
                // profileDeleted. Results that match none of the three are ignored.
                result.added() || result.updated() -> presenter.updateProfile(result.data)
                result.deleted() -> presenter.profileDeleted()
            }
        }
        subscribeData(Member::class.java) { result ->
            presenter.memberChanged(result.data, isResumed)
        }
        subscribeData(Post::class.java) { result ->
            presenter.postChanged(result)
        }
        // The store subscription is added to the base fragment's subscription(), so it shares that
        // container's lifetime. Errors are only printed.
        subscription()
            .add(
                NotificationStore.get().register()
                    .subscribe(
                        { onNotiCountChanged(it) },
                        { it.printStackTrace() },
                    )
            )
    }

    /**
     * The event carries no value, so the current count is reread from NotificationStore and pushed
     * to whichever bell item was registered last.
     */
    private fun onNotiCountChanged(v: Void?) {
        notificationCountListener.invoke(NotificationStore.get().notiCount)
    }

    override fun initCreatePostButton() {
        // throttleClick wraps the handler, so rapid repeated taps do not each reach the presenter.
        initFields.btnCreatePost.throttleClick { presenter.onClickCreatePostButton() }
    }

    override fun goToCommunityProfileRegisterActivity(
        requestCode: Int,
        payloads: List<CommunityLocationPayload>
    ) {
        // This overload starts the screen for a result with completion log payloads. The overload
        // below starts it without a result and passes the community, message and onJoined callback
        // instead.
        ActivityStarter.startActivityForResult(
            this,
            CommunityProfileRegisterActivity.newIntent(
                context,
                CommunityProfileRegisterActivity.Argument(
                    completeLogArgument = CommunityProfileRegisterActivity.CompleteLogArgument(payloads = payloads)
                )
            ),
            requestCode,
        )
    }

    override fun goToCommunityProfileRegisterActivity(
        community: Community,
        joinedMessage: String,
        onJoined: (Community) -> Unit
    ) {
        ActivityStarter.startActivity(
            context,
            CommunityProfileRegisterActivity.newIntent(
                context,
                CommunityProfileRegisterActivity.Argument(
                    community,
                    joinedMessage,
                    onJoined,
                )
            ),
        )
    }

    override fun goToCommunityProfileUpdateActivity(
        expertProfile: ExpertProfile,
        community: Community,
        joinedMessage: String,
        onJoined: (Community) -> Unit
    ) {
        // Starts without a result and hands over the join callback. The requestCode overload below
        // only edits the profile and reports back through onActivityResult.
        ActivityStarter.startActivity(
            context,
            CommunityProfileUpdateActivity.newIntent(
                context,
                community = community,
                joinedMessage = joinedMessage,
                onJoined = onJoined,
                profile = expertProfile,
            )
        )
    }

    override fun goToCommunityProfileUpdateActivity(requestCode: Int, expertProfile: ExpertProfile) {
        ActivityStarter.startActivityForResult(
            this,
            CommunityProfileUpdateActivity.newIntent(
                context,
                profile = expertProfile,
            ),
            requestCode
        )
    }

    override fun goToCommunityPostCreateActivity(profile: ExpertProfile?, isAnonymous: Boolean) {
        // MAIN_FEED records that the post was started from this feed. isAnonymous is handed
        // through as the isPollPost argument.
        ActivityStarter.startActivity(
            context,
            CommunityPostCreateActivity.newIntent(
                context,
                profile = profile,
                location = CommunityWriteLocation.MAIN_FEED,
                isPollPost = isAnonymous,
            )
        )
    }

    override fun goToDeepLink(action: String) {
        // Uses the ActivityStarter from the util package, a separate class from the imported
        // util.intent ActivityStarter, to open the action string as a URI.
        kr.co.lantadex.util.ActivityStarter.startUriActivity(context, action)
    }

    private fun createMyPageMenu(): IconMenuFixSizeBinding {
        // Inflated with appBar as parent only for layout parameters. attachToParent is false
        // because appendMenu attaches the root through ViewMenuItem.
        val myPageMenu = IconMenuFixSizeBinding.inflate(
            LayoutInflater.from(context),
            initFields.appBar,
            false,
        )
        myPageMenu.icon.setImageDrawable(
            AppCompatResources.getDrawable(context, R.drawable.icon_commmy_m)
        )
        myPageMenu.root.throttleClick {
            presenter.onClickMyPage()
        }

        return myPageMenu
    }

    private fun createSearchMenu(): IconMenuBinding {
        val searchMenu = IconMenuBinding.inflate(
            LayoutInflater.from(context),
            initFields.appBar,
            false,
        )
        searchMenu.icon.setImageResource(R.drawable.icon_search_m)
        searchMenu.root.throttleClick {
            presenter.onClickSearch()
        }

        return searchMenu
    }

    override fun onView() {
        super.onView()
        // Besides the base onView work, it ends any pull-to-refresh spinner started in
        // onRefreshRequested.
        initFields.refresh.isRefreshing = false
    }

    override fun showMyPage(communities: List<Community>, requestCode: Int) {
        // Started for a result so changes made on my page come back through onActivityResult under
        // the given requestCode.
        ActivityStarter.startActivityForResult(
            this,
            CommunityMyPageActivity.newIntent(
                context,
                communities
            ),
            requestCode
        )
    }

    override fun showSearchJobCategoryActivity(
        profile: ExpertProfile?,
        position: CommunityFeedPosition,
        requestCode: Int,
        logLabel: String,
        payload: CampaignPayload?
    ) {
        // position, logLabel and payload are passed along only for logging in the job category
        // screen. profile may be null.
        ActivityStarter.startActivityForResult(
            this,
            CommunityProfileSearchJobCategoryActivity.newIntent(
                context,
                profile = profile,
                position = position,
                logLabel = logLabel,
                logCampaignPayload = payload,
            ),
            requestCode,
        )
    }

    override fun startCommunityActivity(community: Community) {
        ActivityStarter.startActivity(
            context,
            CommunityActivity.newIntent(
                context,
                community.id
            ),
        )
    }

    override fun startPostDetailActivity(
        community: Community?,
        communityId: Long,
        boardId: Long,
        postId: Long,
        viewedAt: Date?,
    ) {
        // community may be null, so communityId is passed separately. The result comes back
        // through postDetailLauncher with an optional list-refresh flag.
        postDetailLauncher.launch(
            CommunityPostDetailActivity.newIntent(
                context,
                community = community,
                boardId = boardId,
                viewedAt = viewedAt,
                communityId = communityId,
                postId = postId,
            )
        )
    }

    override fun showCommunityStackDialog(
        communityName: String,
        titleRes: Int,
        userName: String,
        companyName: String,
        buttonRes: Int
    ) {
        // Title and subtitle strings are resolved here from resource ids. The class simple name is
        // used as the dialog tag.
        CommunityStackDialog.newInstance(
            CommunityStackDialog.Argument(
                title = communityName,
                subTitle = resourceManager.getString(titleRes),
                userName = userName,
                companyName = companyName,
                joinButtonText = resourceManager.getString(buttonRes)
            )
        ).show(childFragmentManager, CommunityStackDialog::class.java.simpleName)
    }

    override fun closeStackDialog() {
        // Found by type among child fragments rather than by tag. If no such dialog is showing,
        // nothing happens.
        val detailDialog = childFragmentManager.fragments.firstOrNull { fragment ->
            fragment is CommunityStackDialog
        } as? CommunityStackDialog
        detailDialog?.dismiss()
    }

    override fun getLatestItemHeight(index: Int): Int {
        // getChildAt indexes the views currently laid out, not adapter positions. If the list is
        // scrolled so row 3 is on top, index 0 returns row 3's height. A missing child or an unset
        // manager gives 0.
        return linearLayoutManager?.getChildAt(index)?.height ?: 0
    }

    override fun goToAdAVPlayerActivity(
        order: Long,
        url: String,
        action: String,
        gaModule: Long,
        gaLabel: String?,
        adSpace: String
    ) {
        // Goes through adAvPlayerLauncher so the banner-update flag from the player can reach the
        // presenter.
        adAvPlayerLauncher.launch(
            AdAVPlayerActivity.newIntent(
                context,
                order,
                url,
                action,
                gaModule,
                gaLabel,
                adSpace
            )
        )
    }

    override fun goToMoreActivity() {
        ActivityStarter.startActivity(
            context,
            MoreActivity.newIntent(
                context,
            )
        )
    }

    override fun showLeaveConfirmDialog(
        title: String,
        community: Community,
        onPositiveButtonClick: (Community) -> Unit
    ) {
        // The positive button hands the same community back through onPositiveButtonClick. The
        // negative button only gets a color and no listener here.
        showDialog(
            DialogBuilder(context)
                .setTitle(title)
                .setMessage(R.string.community_member_leave_dialog_description)
                .setPositiveButtonText(R.string.community_member_leave_dialog_confirm_button)
                .setPositiveButtonColor(R.color.accent100)
                .setPositiveButtonListener { onPositiveButtonClick(community) }
                .setNegativeButtonColor(R.color.contents200)
                .build()
        )
    }

    override fun setCurrentTab(position: Int) {
        // Moves the tab bar selection directly, unlike submitTabList, which rebuilds the whole
        // bar.
        initFields.tabList.onSubTabBarChange(position)
    }

    override fun setTopNoticeVisibility(visibility: Boolean) {
        initFields.boxNotice.boxRoot.isVisible = visibility
    }

    override fun setTopNoticeText(text: String, onClick: () -> Unit) {
        initFields.boxNotice.txtNotice.text = text
        // Each call replaces the click listener, so only the latest onClick runs.
        initFields.boxNotice.boxRoot.setOnClickListener { onClick.invoke() }
    }

    override fun setTopNoticeBadgeText(text: String) {
        initFields.boxNotice.txtNoticeBadge.text = text
    }

    fun scrollToTop() {
        // Called from outside the presenter flow, so it returns early when the view may not exist
        // yet and initFields would throw.
        if (!isCreated) return
        initFields.list.smoothScrollToPosition(0)
        // Expanding the app bar with animation brings the best list and tabs back into view along
        // with the top rows.
        initFields.appbar.setExpanded(true, true)
    }

    private fun createTrackingInfo(): VisibleState {
        // Uses completely visible positions in the combined ConcatAdapter indexing. Each end is
        // NO_POSITION (-1) when no row is fully visible or when initListView has not yet run.
        return VisibleState(
            linearLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION,
            linearLayoutManager?.findLastCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
        )
    }

    companion object {

        /**
         * Stores the Argument under the key onViewCreated reads. Passing a null listType still
         * stores an Argument, and its null type reaches the presenter.
         */
        fun newInstance(listType: ListType?): CommunityMainFragment {
            return CommunityMainFragment().apply {
                arguments =
                    bundleOf("COMMUNITY_MAIN_ARGUMENT_KEY" to Argument(listType))
            }
        }
    }

    @Parcelize
    data class Argument(
        val listType: ListType?
    ) : Parcelable
}
