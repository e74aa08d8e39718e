/*
 * Fragment that shows the home screen as a vertical list of widgets with a bottom quick menu, and
 * hands every decision to an injected presenter. Lifecycle events, scrolling, pull-to-refresh,
 * toolbar menu taps, list item clicks and upload dialog callbacks all go to the presenter, most of
 * them with the range of list items that are fully visible. The presenter answers through the
 * HomeView methods, which change views, navigate or show dialogs. The binding exists only from
 * onCreateView to onDestroyView, so callbacks that may run later first check isCreated. Results
 * from the ad video player come back through resultLauncher.
 */
package kr.co.lantadex.ui.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.HomeBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigAd
import kr.co.lantadex.data.event.CameraCompleteEvent
import kr.co.lantadex.data.store.cache.NotificationStore
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.QuickButtonEntity
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.ads.AdEventListener
import kr.co.lantadex.ui.ads.NativeAdController
import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivity
import kr.co.lantadex.ui.caller.RememberCallAppInduceActivity
import kr.co.lantadex.ui.camera.UploadConfirmDialog
import kr.co.lantadex.ui.camera.UploadDialogListener
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.common.tracking.VisibleState
import kr.co.lantadex.ui.home.adapter.HomeWidgetAdapter
import kr.co.lantadex.ui.home.adapter.decoration.BottomSpaceDecoration
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.more.MoreActivity
import kr.co.lantadex.util.ActivityStarter
import kr.co.lantadex.util.intent.IntentLauncher
import kr.co.lantadex.util.intent.MainTabArgument
import org.greenrobot.eventbus.Subscribe

/**
 * Plays three roles: it listens to the upload dialog, it listens to the widget adapter, and it is
 * the presenter's view.
 */
class HomeFragment : Hilt_HomeFragment(), UploadDialogListener, HomeWidgetAdapter.HomeWidgetListener, HomePresenter.HomeView {

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment()
    }

    @Inject
    lateinit var presenter: HomePresenter
    /**
     * Built when the fragment is constructed, with this fragment as click listener, so the same
     * adapter instance outlives any recreation of the view.
     */
    private val adapter = HomeWidgetAdapter(this)
    private var binding: HomeBinding? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, when binding is
     * null.
     */
    private val requireBinding get() = binding!!
    /**
     * Stays null until initView runs; getExposureRange then reports -1 for both ends.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Registered in a property initializer because AndroidX requires registration before the
     * fragment is created. Only RESULT_OK is forwarded, and a missing result intent or a missing
     * extra counts as false.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val isExit = intent?.getBooleanExtra("UPDATE_BANNER_KEY", false) ?: false
            presenter.onAdAvPlayerActivityResult(isExit)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setPreventScreenAutoTracking(true)
        binding = HomeBinding.inflate(inflater)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The config is read each time a view is created, so each view gets a fresh
        // NativeAdController.
        val cardCompleteAdConfig = RemoteConfigManager.getConfigByType(RemoteConfigAd::class.java, "cardCompleteAdConfig")
        presenter.onViewCreated(NativeAdController(context, cardCompleteAdConfig))
    }

    override fun onResume() {
        super.onResume()
        // isCreated and isHidden let the presenter decide whether the home list is really on
        // screen before it acts on the visible range.
        presenter.onResume(isCreated, isHidden, getExposureRange())
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
        // From here on requireBinding throws, which is why callbacks that arrive late guard with
        // isCreated.
        binding = null
    }

    fun scrollToTop() {
        requireBinding.list.scrollToPosition(0)
    }

    @Subscribe
    fun onCameraEvent(event: CameraCompleteEvent) {
        // Only camera completions that target MYBOOK are handled, and a count of zero is dropped
        // without calling the presenter.
        if (event.target == CameraCompleteEvent.TARGET.MYBOOK && event.action == CameraCompleteEvent.ACTION.CAMERA) {
            if (event.completeCount > 0) {
                presenter.onUploadComplete(event.completeCount, isHidden)
            }
        }
    }

    override fun initView() {
        injectFragment()
        setupToolbar(requireBinding.root)
        NotificationStore.initializeAlarm(context, toolbar)
        val itemDecoration = BottomSpaceDecoration(resources.getDimensionPixelSize(R.dimen.spacing_28))

        layoutManager = LinearLayoutManager(context)
        requireBinding.list.layoutManager = layoutManager
        requireBinding.list.addItemDecoration(itemDecoration)
        requireBinding.list.adapter = adapter
        // With no item animator, diff updates from submitList redraw rows without change
        // animations.
        requireBinding.list.itemAnimator = null
        // Tells RecyclerView that its own size does not depend on adapter contents, so content
        // changes skip a full relayout of the list.
        requireBinding.list.setHasFixedSize(true)
        // Hidden until setBottomQuickMenu supplies buttons.
        requireBinding.bottomQuickMenu.visibility = View.GONE
    }

    override fun initListener() {
        subscribeData(ExpertProfile::class.java) { data ->
            presenter.onExpertProfileChanged(data)
        }

        requireBinding.list.addOnScrollListener(object : ScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll reports the visible range and the absolute vertical offset; the up
                // and down callbacks below report direction separately.
                presenter.onScrolled(getExposureRange(), recyclerView.computeVerticalScrollOffset())
            }

            override fun onScrollUp(dx: Int, dy: Int) {
                presenter.onScrollUp(getExposureRange())
            }

            override fun onScrollDown(dx: Int, dy: Int) {
                presenter.onScrollDown(getExposureRange())
            }
        })
        requireBinding.root.setOnRefreshListener {
            presenter.onRefresh()

        }
    }

    override fun showHomeLoadingView(isShow: Boolean) {
        // Guarded because the presenter may call this after the view is destroyed.
        if (isCreated) {
            requireBinding.boxHomeLoad.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    override fun setCountAlarm() {
        NotificationStore.countAlarm(toolbar)
    }

    override fun setFeedbackButtonVisibility(visible: Boolean) {
        // Precondition: setDefaultToolbarMenu must already have installed a menu that contains
        // action_feedback.
        toolbarMenu.findItem(R.id.action_feedback).isVisible = visible
    }

    override fun setDefaultToolbarMenu() {
        setToolbarMenu2(R.menu.menu_home) {
            when (it.itemId) {
                R.id.action_alarm -> presenter.menuActionAlarm()
                R.id.action_feedback -> presenter.menuActionFeedback()
                R.id.action_more -> presenter.onClickMenuMore()
            }
            // Every tap reports as consumed, including ids not matched above.
            true
        }
    }


    override fun setBottomQuickMenu(quickButtonItems: List<QuickButtonEntity>) {
        requireBinding.bottomQuickMenu.list = quickButtonItems
        requireBinding.bottomQuickMenu.setQuickButtonClickListener { action: String, label: String ->
            presenter.onQuickButtonClick(action, label)
        }
        requireBinding.bottomQuickMenu.visibility = View.VISIBLE
        // Posting waits for a layout pass so the menu's height is measured. The list then gets
        // that much bottom padding, so its last widget is not covered by the menu. The isCreated
        // check covers a view destroyed before the post runs.
        requireBinding.bottomQuickMenu.post {
            if (!isCreated) {
                return@post
            }
            requireBinding.list.setPadding(0, 0, 0, requireBinding.bottomQuickMenu.height)
        }
    }

    override fun showBottomQuickMenuAnimation() {
        // Cancelling first stops a running hide animation from fighting this one. Translation 0
        // returns the menu to its laid-out position.
        ViewCompat.animate(requireBinding.bottomQuickMenu).cancel()
        ViewCompat.animate(requireBinding.bottomQuickMenu)
            .translationY(0f)
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration(400L)
            .start()
    }

    override fun hideBottomQuickMenuAnimation() {
        ViewCompat.animate(requireBinding.bottomQuickMenu).cancel()
        // Moves the menu down by its own height, which slides it fully below its laid-out
        // position.
        ViewCompat.animate(requireBinding.bottomQuickMenu)
            .translationY(requireBinding.bottomQuickMenu.height.toFloat())
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration(400L)
            .start()
    }

    override fun setRefreshComplete() {
        if (!isCreated) {
            return
        }
        requireBinding.root.isRefreshing = false
    }

    override fun submitHomeList(list: List<HomeWidget>) {
        adapter.submitList(list)
    }

    override fun goToDeepLink(action: String) {
        ActivityStarter.startUriActivity(context, action)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        presenter.onHiddenChanged(hidden, getExposureRange())
    }

    override fun handleDeeplink(uri: Uri) {
        val intent = ActivityStarter.getIntent(context, uri)
        intent?.let {
            // Replaces any flags set by getIntent with none. The HOME tab argument is added under
            // its own key.
            it.flags = 0
            val mainTab = MainTabArgument(MainTab.HOME)
            it.putExtra(mainTab.key, mainTab)
            startActivity(intent)
        }
    }

    /**
     * Shown through the base class's showDialog. Close and ad events come back through the
     * UploadDialogListener methods below.
     */
    override fun showUploadCompleteDialog(uploadCount: Int, adBanner: AdBanner?) = super.showDialog(UploadConfirmDialog.newInstance(uploadCount, adBanner))

    override fun goToMoreActivity() {
        IntentLauncher.startActivity(context, MoreActivity.newIntent(context))
    }

    override fun goToCallerInduceActivity() {
        IntentLauncher.startActivity(context, Intent(context, RememberCallAppInduceActivity::class.java))
    }

    override fun goToAdAVPlayerActivity(adId: Long, url: String, action: String, cellId: Long, cellTitle: String?, adSpace: String) {
        // Launched through resultLauncher so the player's result reaches
        // presenter.onAdAvPlayerActivityResult.
        resultLauncher.launch(AdAVPlayerActivity.newIntent(context, adId, url, action, cellId, cellTitle, adSpace))
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        requireBinding.root.isEnabled = enabled
    }

    override fun onQuickButtonClick(action: String, label: String?) {
        presenter.onQuickButtonClick(action, label)
    }

    override fun onAllViewClick(action: String, label: String?) {
        presenter.onAllViewClick(action, label)
    }

    override fun onWidgetContentsClick(action: String, label: String?) {
        presenter.onWidgetContentsClick(action, label)
    }

    override fun onClickAdBanner(adBanner: AdBanner) {
        presenter.onBannerClick(adBanner)
    }

    override fun onClickPlayVideo(cell: AdBanner.Cell, adId: Long, action: String) {
        presenter.onClickPlayVideo(cell, adId, action)
    }

    override fun onClickAdBannerCell(cellAction: String) {
        presenter.onClickAdBannerCell(cellAction)
    }

    override fun onUploadConfirmDialogCloseClick() {
        presenter.onUploadConfirmDialogCloseClick()
    }

    override fun onExposeUploadDialogAd(adId: Long) {
        presenter.onExposeUploadDialogAd(adId)
    }

    override fun onClickUploadDialogAd(adId: Long) {
        presenter.onClickUploadDialogAd(adId)
    }

    override fun getUnifiedNativeAd(container: AdEventListener) = presenter.getUnifiedNativeAd(container)

    /**
     * For example, rows 2 to 5 fully on screen give VisibleState(2, 5). If no row is fully
     * visible, LinearLayoutManager returns NO_POSITION (-1). A null layoutManager also gives -1.
     */
    private fun getExposureRange(): VisibleState {
        return VisibleState(layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1, layoutManager?.findLastCompletelyVisibleItemPosition() ?: -1)
    }
}
