/*
 * Hosts a three-page card book screen: a ViewPager2 with my book, team list and gathering pages
 * sits under a collapsing app bar that holds an ad banner, a request-card box and the toolbar
 * menu. Nearly every lifecycle event and user action is forwarded to CardBookPresenter, and the
 * many small overrides below are how view state is set and other screens are started. Child pages
 * are reached by type through childFragmentManager, so only pages that ViewPager2 has already
 * created are affected. The binding exists only between onCreateView and onDestroyView, while the
 * native ad controller lives from onAttach to onDetach.
 */
package kr.co.lantadex.ui.cardbook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dranotra.designsystem.component.subtabbar.SubTabBarTemplate
import com.google.android.material.appbar.AppBarLayout
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.CardBookBinding
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfig
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigAd
import kr.co.lantadex.data.store.cache.NotificationStore
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.ads.AdController
import kr.co.lantadex.ui.ads.AdEventListener
import kr.co.lantadex.ui.ads.NativeAdController
import kr.co.lantadex.ui.ads.AdWrapper
import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivity
import kr.co.lantadex.ui.ads.view.AdBannerView
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.behavior.AppBarBehavior
import kr.co.lantadex.ui.caller.RememberCallAppInduceActivity
import kr.co.lantadex.ui.camera.UploadConfirmDialog
import kr.co.lantadex.ui.camera.UploadDialogListener
import kr.co.lantadex.ui.cards.request.list.RequestCardsActivity
import kr.co.lantadex.ui.common.listener.ListBottomController
import kr.co.lantadex.ui.gathering.list.GatheringListFragment
import kr.co.lantadex.ui.main.MainAppNoticePopupDialog
import kr.co.lantadex.ui.more.MoreActivity
import kr.co.lantadex.ui.mybook.MybookFragment
import kr.co.lantadex.ui.networking.NetworkingActivity
import kr.co.lantadex.ui.networking.NetworkingTab
import kr.co.lantadex.ui.search.SearchActivity
import kr.co.lantadex.ui.teams.team.list.TeamListFragment
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.UriActivityStarter
import kr.co.lantadex.util.intent.ActivityStarter

/**
 * Besides being the presenter's view, this fragment receives upload dialog callbacks, refresh
 * requests, list-bottom show/hide from the app bar behavior, and the MybookView callbacks of its
 * first page.
 */
class CardBookFragment :
  BaseFragment(),
  UploadDialogListener,
  CardBookPresenter.CardBookView,
  RefreshListener,
  ListBottomController,
  MybookFragment.MybookView {

    companion object {
        @JvmStatic
        fun newInstance(): CardBookFragment {
            return CardBookFragment()
        }
    }

    /**
     * Null before onCreateView and after onDestroyView; requireBinding throws a
     * NullPointerException in those windows, so callbacks that can fire late must check isCreated
     * first, as onHiddenChanged and nextBanner do.
     */
    private var binding: CardBookBinding? = null
    private val requireBinding get() = binding!!
    /**
     * This list is filled on the first disableHeader call for each view and reused afterwards. enableHeader
     * therefore re-enables exactly the views captured then. Touchables added to the tabs later are
     * never toggled.
     */
    private var clickableViews: ArrayList<View>? = null
    /**
     * Created in onAttach from remote config and used by getUnifiedNativeAd to hand native ads to
     * children.
     */
    private var adController: AdController? = null

    @Inject
    lateinit var presenter: CardBookPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CardBookBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // isHidden is passed because a fragment switched with show/hide transactions can be
        // resumed while hidden, and the presenter must know whether it is actually on screen.
        presenter.onResume(isHidden)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The ad settings are read by key and parsed as RemoteConfigAd before any view exists, so
        // the controller is ready when initializeView or a child asks for an ad.
        val adConfig = RemoteConfigManager.getConfigByType(
            RemoteConfigAd::class.java,
            "cardCompleteAdConfig"
        )
        adController = NativeAdController(context, adConfig)
    }

    override fun onDetach() {
        super.onDetach()
        // The reference is kept after destroy(). A later onAttach replaces it with a new NativeAdController.
        adController?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the banner view explicitly, since it is a plain view and gets no lifecycle events
        // of its own.
        requireBinding.header.boxAdBanner.viewAdBanner.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is told while the binding is still set, so anything it calls back on the
        // view during teardown can still reach the views.
        presenter.onDestroyView()
        binding = null
        // Cleared so that the next view's disableHeader captures the touchables of the new tabs
        // instead of stale views.
        clickableViews = null
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    fun syncStacks() {
        // Same work as childFragmentOffView; the first MybookFragment child, if created, is
        // switched off.
        childBaseFragments().firstOrNull { it is MybookFragment }?.offView()
    }

    fun scrollToTop() {
        presenter.scrollToTop()
    }

    fun setScrollTeam(team: Team) {
        presenter.setScrollTeam(team)
    }

    fun showUploadCompleteDialog(position: Int, adBanner: AdBanner?) {
        presenter.uploadComplete(position, adBanner, isHidden)
    }

    private fun childBaseFragments(): List<BaseFragment> {
        // FragmentStateAdapter built on this fragment adds its pages to this childFragmentManager,
        // so this list holds the created pages plus any other BaseFragment child.
        return childFragmentManager.fragments.filterIsInstance<BaseFragment>()
    }

    override fun setDefaultToolbarMenu() {
        presenter.setDefaultToolbarMenu()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged can arrive when no view exists, and requireBinding would then throw.
        if (!isCreated) return
        requireBinding.header.boxAdBanner.viewAdBanner.onHiddenChanged(hidden)
        presenter.onHiddenChanged(hidden)
    }

    override fun setAdsInitialize() {
        adController?.initialize()
    }

    override fun setToolbarCheckMode() {
        presenter.setToolbarCheckMode()
    }

    override fun setToolbarProhibitCheckMode() {
        presenter.setToolbarProhibitCheckMode()
    }

    override fun hasBackAction(): Boolean {
        // True when at least one child has a back action.
        return childBaseFragments().filter { it.hasBackAction() }.isNotEmpty()
    }

    override fun onBack() {
        // Every child with a back action gets onBack, not only the first one.
        childBaseFragments().filter { it.hasBackAction() }.forEach { it.onBack() }
    }

    override fun setCountAlarm() {
        NotificationStore.countAlarm(toolbar)
    }

    override fun initializeToolbar() {
        setupToolbar(requireBinding.root)
    }

    override fun initNetworkingMenu(onClickMenu: () -> Unit) {
        // A menu item with a custom action view does not deliver clicks through the menu item
        // listener, so the click is bound on the action view directly.
        toolbar?.menu?.findItem(R.id.action_networking)?.actionView?.setOnClickListener {
            onClickMenu.invoke()
        }
    }

    override fun initializeView(subscription: rx.subscriptions.CompositeSubscription) {
        with(requireBinding) {
            // The offline box is given the caller's CompositeSubscription, so its subscriptions
            // are cleared along with that composite.
            header.boxAdBanner.offline.initialize(selfFragment, subscription)
            header.boxAdBanner.viewAdBanner.initialize(this@CardBookFragment, object : AdBannerView.AdBannerListener {
                override fun onClickAdBannerCell(cellAction: String) {
                    presenter.onClickAdBannerCell(cellAction)
                }

                override fun onClickPlayVideo(cell: AdBanner.Cell, videoId: Long, action: String) {
                    presenter.onClickPlayVideo(cell, videoId, action)
                }

                override fun onClickAdBanner(adBanner: AdBanner) {
                    presenter.onClickAdBanner(adBanner)
                }

                override fun onExposureAdBanner(adBanner: AdBanner) {
                    presenter.onExposeMainBanner(adBanner)
                }
            })
        }
    }

    override fun initializeListener() {
        with(requireBinding) {
            // Each app bar offset change makes the banner re-check how much of it is visible and
            // passes the raw offset to the presenter.
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset: Int ->
                requireBinding.header.boxAdBanner.viewAdBanner.onVisibilityChanged()
                presenter.appBarOffsetChangedListener(verticalOffset)
            })
            networkingMenuGuideTooltip.throttleClick {
                presenter.onClickNetworkingMenuGuideTooltip()
            }
            header.boxRequest.boxRequestCard.setOnClickListener { presenter.onClickFromRequestCard() }
            txtTeamListTabTooltip.setOnClickListener { presenter.onClickTeamListTabTooltip() }
            imgBizBanner.setOnClickListener { presenter.onClickBizBanner() }
        }
    }

    override fun initPagerAdapter() {
        with(requireBinding) {
            // Pages are created as children of this fragment, which is what childBaseFragments
            // relies on.
            viewpagerCardBook.adapter = CardBookPagerAdapter(selfFragment)
            // Label order must match the adapter's page order and the indices 0, 1, 2 used in
            // pageChangeCallback and the select methods; tapping a tab sets currentItem, which
            // fires onPageSelected.
            tabs.argument =
                SubTabBarTemplate.Argument(
                    items = listOf(
                        getString(R.string.word_mybook),
                        getString(R.string.word_sharebook),
                        getString(R.string.word_gathering)
                    ),
                    subTabBarChangeCallback = { index -> requireBinding.viewpagerCardBook.currentItem = index }
                )
            viewpagerCardBook.registerOnPageChangeCallback(pageChangeCallback)
            // Swiping is off, so pages change only through the tabs or the select methods.
            viewpagerCardBook.isUserInputEnabled = false
        }
    }

    override fun setNetworkingMenuBadge(count: String) {
        // The badge text view lives inside the networking item's action view; nothing happens if
        // the menu or view is absent.
        toolbar?.menu?.findItem(R.id.action_networking)
            ?.actionView?.findViewById<TextView>(R.id.txt_networking_badge)
            ?.text = count
    }

    override fun setNetworkingMenuBadgeVisibility(visible: Boolean) {
        toolbar?.menu?.findItem(R.id.action_networking)
            ?.actionView?.findViewById<TextView>(R.id.txt_networking_badge)
            ?.visibility = if (visible) VISIBLE else GONE
    }

    override fun setGatheringTabBadgeVisibility(visible: Boolean) {
        // 2는 모임탭에 대한 값이다.
        requireBinding.tabs.setNudgeVisibility(2, visible)
    }

    override fun setBannerVisibility(visible: Boolean) {
        requireBinding.header.boxAdBanner.viewAdBanner.visibility = if (visible) VISIBLE else GONE
    }

    override fun setRequestCardVisibility(visible: Boolean) {
        requireBinding.header.boxRequest.root.visibility = if (visible) VISIBLE else GONE
    }

    override fun setRequestCardCount(count: String) {
        requireBinding.header.boxRequest.txtCountRequestCard.text = count
    }

    override fun setRequestCardBackground(@ColorRes backgroundColorRes: Int, @DrawableRes drawableRes: Int, @ColorRes textColorRes: Int) {
        requireBinding.header.boxRequest.let {
            it.boxRequestCard.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
            it.txtCountRequestCard.background = ContextCompat.getDrawable(context, drawableRes)
            it.txtCountRequestCard.setTextColor(ContextCompat.getColor(context, textColorRes))
        }
    }

    override fun startRequestCardsActivity() {
        ActivityStarter.startActivity(context, Intent(context, RequestCardsActivity::class.java))
    }

    override fun enableListBehaviorBottomNavigation() {
        // Assumes boxCardBook is a direct child of a CoordinatorLayout; the cast throws otherwise.
        // If its behavior is not an AppBarBehavior, nothing is registered.
        val param = requireBinding.boxCardBook.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = param.behavior as? AppBarBehavior
        // Makes the behavior call showListBottom and hideListBottom on this fragment, which
        // forward to the presenter.
        behavior?.setOnListBehaviorListener(this)
    }

    override fun disableListBehaviorBottomNavigation() {
        val param = requireBinding.boxCardBook.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = param.behavior as? AppBarBehavior
        behavior?.setOnListBehaviorListener(null)
    }

    override fun showListBottom() = presenter.showListBottom()
    override fun hideListBottom() = presenter.hideListBottom()

    override fun showCameraShutterTooltip(visible: Boolean) {
        // Only showing is handled here; false does nothing, and hiding goes through
        // hideCameraShutterTooltip.
        if(visible.not()) return
        (activity as? CameraShutterTooltip)?.showCameraShutterTooltip()
    }

    override fun hideCameraShutterTooltip() {
        (activity as? CameraShutterTooltip)?.hideCameraShutterTooltip()
    }

    override fun enableHeader() {
        // Undoes disableHeader: default toolbar back, full opacity, touches no longer intercepted,
        // and the captured tab touchables clickable again.
        setDefaultToolbar()
        with(requireBinding) {
            header.boxHeader.alpha = 1f
            header.boxHeader.touchIntercept = false
            tabs.alpha = 1f
            clickableViews?.forEach { it.isClickable = true }
        }
    }

    override fun disableHeader() {
        // Dims header and tabs to 30% opacity, makes the header swallow touches and turns off the
        // tabs' touchables, with the toolbar menu cleared.
        clearToolbarMenu()
        with(requireBinding) {
            header.boxHeader.alpha = 0.3F
            header.boxHeader.touchIntercept = true
            tabs.alpha = 0.3F
            // The tabs' touchables are captured once per view. Later calls reuse the cached list
            // instead of querying again.
            clickableViews = clickableViews ?: tabs.touchables
            clickableViews?.forEach { it.isClickable = false }
        }
    }

    override fun setAppbarExpanded(expanded: Boolean, animate: Boolean) {
        requireBinding.appbar.setExpanded(expanded, animate)
    }

    override fun showConfirmDialog(position: Int, adBanner: AdBanner?) {
        super.showDialog(UploadConfirmDialog.newInstance(position, adBanner))
    }

    override fun unRegisterEvent() {
        requireBinding.header.boxAdBanner.offline.onDestroyEvent()
        requireBinding.viewpagerCardBook.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun setToolbarMenu() {
        super.setToolbarMenu2(R.menu.menu_cardbook) { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.action_search -> presenter.menuActionSearch()
                R.id.action_more -> presenter.onClickMenuMore()
            }
            // Every item reports the click as handled, including ids not matched above.
            return@setToolbarMenu2 true
        }
    }

    override fun startSearchActivity() {
        val intent = Intent(context, SearchActivity::class.java)
        val currentItem = requireBinding.viewpagerCardBook.currentItem
        // Only the my book page (index 0) adds the extra with -2L; from the other pages search
        // starts without it.
        if(currentItem == 0) {
            intent.putExtra("SHAREBOOK_ID_INTENT_KEY", -2L)
        }
        ActivityStarter.startActivity(context, intent)
    }

    override fun initializeAlarm() {
        NotificationStore.initializeAlarm(context, toolbar)
    }

    override fun showServerErrorDialog() {
        // The retry button asks the presenter to check the server again; the confirm button only
        // closes the dialog.
        showDialog(AppDialog.DialogBuilder(context)
            .setMessage(R.string.error_unexpected_server_exception)
            .setPositiveButtonText(R.string.word_confirm)
            .setNegativeButtonText(R.string.word_retry)
            .setNegativeButtonListener { presenter.checkServerStatus() }
            .build())
    }

    override fun showTeambookNoticePopup(remoteConfig: RemoteConfig, configJson: String) {
        val dialog = MainAppNoticePopupDialog.newInstance(remoteConfig, null)
        // The raw config JSON goes back to the presenter when the popup reports it was shown.
        dialog.setShowAppNoticePopupListener {
            presenter.setShowAppNoticePopup(configJson)
        }
        showDialog(dialog)
    }

    override fun nextBanner(adBanner: AdBanner?, adSpace: String) {
        // Banners can arrive from the presenter after the view is gone, when requireBinding would
        // throw.
        if (!isCreated) return
        requireBinding.header.boxAdBanner.viewAdBanner.setAdBanner(adBanner, adSpace)
    }

    override fun setNetworkingMenuGuideTooltipVisibility(visible: Boolean) {
        requireBinding.networkingMenuGuideTooltip.visibility = if (visible) VISIBLE else GONE
    }

    override fun showTeamListTabTooltip() {
        requireBinding.groupTeamListTabTooltip.visibility = VISIBLE
    }

    override fun dismissTeamListTabTooltip() {
        requireBinding.groupTeamListTabTooltip.visibility = GONE
    }

    override fun childFragmentOffView() {
        childBaseFragments().firstOrNull { it is MybookFragment }?.offView()
    }

    override fun childFragmentScrollToTop() {
        // Each created page scrolls to its top; the my book page scrolls smoothly, the others
        // jump.
        childBaseFragments().forEach {
            when (it) {
                is MybookFragment -> it.scrollToTopSmoothly()
                is TeamListFragment -> it.scrollToTop()
                is GatheringListFragment -> it.scrollToTop()
            }
        }
    }

    override fun childFragmentScrollTeam(team: Team) {
        (childBaseFragments().firstOrNull { it is TeamListFragment } as? TeamListFragment)?.setScrollTeam(team)
    }

    override fun childFragmentShowListBottom() {
        // Each child that also implements ListBottomController gets the call; the hide variant
        // below does the same.
        childBaseFragments().forEach { if (it is ListBottomController) it.showListBottom() }
    }

    override fun childFragmentHideListBottom() {
        childBaseFragments().forEach { if (it is ListBottomController) it.hideListBottom() }
    }

    override fun selectMyBookTab() {
        // Index 0 is the my book page; setting a different index fires pageChangeCallback, which
        // informs the presenter and syncs the tab bar.
        requireBinding.viewpagerCardBook.currentItem = 0
    }

    override fun selectTeamListTab() {
        requireBinding.viewpagerCardBook.currentItem = 1
    }

    override fun selectGatheringTab() {
        requireBinding.viewpagerCardBook.currentItem = 2
    }

    override fun showMybookMapTooltip() {
        (childBaseFragments().firstOrNull { it is MybookFragment } as? MybookFragment)?.showMybookMapTooltip()
    }

    override fun dismissMybookMapTooltip() {
        (childBaseFragments().firstOrNull { it is MybookFragment } as? MybookFragment)?.dismissMybookMapToolTip()
    }

    override fun goToDeepLink(action: String) {
        UriActivityStarter.startUriActivity(context, action)
    }

    override fun goToNetworkingActivity(firstTab: NetworkingTab) {
        networkingResultLauncher.launch(NetworkingActivity.newIntent(context, firstTab))
    }

    override fun goToCallerInduceActivity() {
        ActivityStarter.startActivity(context, Intent(context, RememberCallAppInduceActivity::class.java))
    }

    override fun goToAdAVPlayerActivity(adId: Long, url: String, action: String, extraId: Long, extraText: String?, adSpace: String) {
        adPlayerResultLauncher.launch(AdAVPlayerActivity.newIntent(context, adId, url, action, extraId, extraText, adSpace))
    }

    override fun goToMoreActivity() {
        ActivityStarter.startActivity(context, MoreActivity.newIntent(context))
    }

    override fun onResumeAdBanner() {
        requireBinding.header.boxAdBanner.viewAdBanner.onResume(isHidden)
    }

    override fun onView() {
        super.onView()
        val txtTeamListTabTooltip = requireBinding.txtTeamListTabTooltip
        // Forwards onView to each created child after this fragment's own onView.
        childBaseFragments().forEach(BaseFragment::onView)
    }

    override fun getUnifiedNativeAd(container: AdEventListener): AdWrapper? {
        // The container is set first so the wrapper handed out is linked to the caller; with no
        // controller the result is null.
        adController?.setAdsContainer(container)
        return adController?.getAdWrapper()
    }

    // region UploadDialogListener
    override fun onUploadConfirmDialogCloseClick() {
        presenter.onUploadConfirmDialogCloseClick()
    }

    override fun onExposeUploadDialogAd(adId: Long) {
        presenter.onExposeUploadDialogAd(adId)
    }

    override fun onClickUploadDialogAd(adId: Long) {
        presenter.onClickUploadDialogAd(adId)
    }
    // endregion

    override fun onRefresh() {
        presenter.onRefresh()
    }

    /**
     * Launchers are registered as property initializers, during construction, because the Activity
     * Result API requires registration before the fragment is created. The result code is ignored
     * here.
     */
    private val networkingResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.onNetworkingActivityResult()
    }

    private val adPlayerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val updateBanner = result.data?.getBooleanExtra("UPDATE_BANNER_KEY", false) ?: false
            presenter.onAdAvPlayerActivityResult(updateBanner)
        }
    }

    /**
     * Runs for tab taps and for select calls alike, so the presenter and the tab bar stay in step
     * with the shown page.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when (position) {
                0 -> presenter.onPageSelectMyBookFragment()
                1 -> presenter.onPageSelectTeamListFragment()
                2 -> presenter.onPageSelectGatheringFragment()
            }
            // Keeps the tab highlight in sync when the page was changed in code rather than by a
            // tab tap.
            requireBinding.tabs.onSubTabBarChange(position)
        }
    }

    // region 홈, 팀북, 모임 페이저 어댑터
    inner class CardBookPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Factories rather than instances, so each createFragment call builds a new fragment, as
         * FragmentStateAdapter expects when it recreates pages.
         */
        private val fragments = listOf<() -> BaseFragment>(
            { MybookFragment.newInstance() },
            { TeamListFragment.newInstance(false, "teambookTab") },
            { GatheringListFragment.newInstance(false, "fromCardbook") }
        )

        /**
         * Three pages, matching the three tab labels.
         */
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): BaseFragment {
            // ViewPager2 asks only for positions from 0 to getItemCount() - 1; any other index
            // would throw.
            return fragments[position]()
        }
    }
    // endregion

} // End of class
