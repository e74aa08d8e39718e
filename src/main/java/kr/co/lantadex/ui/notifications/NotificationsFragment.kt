/*
 * Shows the notification list as the view side of a presenter pair: lifecycle callbacks, scrolls,
 * filter taps, banner clicks and survey clicks go to NotificationsPresenter, which calls back into
 * the view methods to build the adapter, toolbar, list and filter bar. The presenter field is
 * lateinit and must be set from outside before onCreateView. The adapter exists only after
 * initializeAdapter has run, so every call that touches it has to come later. Launch settings
 * travel in a Parcelable Argument under one bundle key. Exposure tracking reports the fully
 * visible items on every scroll and on resume.
 */
package kr.co.lantadex.ui.notifications

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.dranotra.designsystem.component.subtabbar.SubTabBarTemplate
import kr.co.lantadex.R
import kr.co.lantadex.binding.NotificationsFragmentBinding
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.data.manager.NotificationBannerManager
import kr.co.lantadex.domain.usecase.notification.NotificationsTopExposure
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment
import kr.co.lantadex.ui.common.NativeWebViewActivity
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.main.banner.NotificationBannerView
import kr.co.lantadex.ui.notifications.filter.NotificationFilterType
import kr.co.lantadex.util.web.WebViewNavigator.getWebViewIntent

class NotificationsFragment : BaseListFragment<Noti>(),
    NotificationsAdapter.BannerClickListener,
    NotificationsPresenter.NotificationsView {

    /**
     * Valid only between onCreateView and onDestroyView; requireBinding and the binding!! uses
     * throw outside that window.
     */
    private var binding: NotificationsFragmentBinding? = null

    private val requireBinding: NotificationsFragmentBinding
        get() = binding!!

    lateinit var presenter: NotificationsPresenter

    private lateinit var adapter: NotificationsAdapter
    /**
     * Stays null until setList runs; getExposureItems and shouldShowBanner then treat the list as
     * having nothing visible.
     */
    private var layoutManager: LinearLayoutManager? = null

    // 화면상 알림 배너를 표시한 적이 있는 지 여부
    private var hasNotificationBanner = false

    /**
     * Each scroll callback recomputes the fully visible items and hands them to the presenter;
     * reaching near the bottom goes to the presenter as a separate call.
     */
    private val scrollListener = object : ScrollListener() {

        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)

            // Exposure Tracking
            presenter.onScrolled(getExposureItems())
        }

        override fun onScrollAlmostBottom() {
            presenter.onScrollAlmostBottom()
        }
    }

    override fun onItemsLoaded(items: List<Noti>?) {

    }

    override fun notifyHeader() {
        adapter.notifyHeader()
    }

    override fun setFilterList(
        filterList: List<String>,
        filterListPosition: Int
    ) {
        // The picked tab index goes straight to the presenter, so it indexes the same filterList
        // passed in here; filterListPosition selects the tab shown first.
        binding!!.rdsListFilter.argument =
            SubTabBarTemplate.Argument(
                filterList,
                firstSelectedPosition = filterListPosition
            ) { position -> presenter.onSelectFilter(position) }
    }

    override fun initializeAdapter(isMultiple: Boolean) {
        // Must run before initializeList and setList, which hand this adapter to the base list
        // setup and the RecyclerView.
        adapter = createAdapter()
        adapter.setFromPush(isMultiple)
    }

    override fun initializeList() {
        setupViews(
            presenter,
            adapter,
            null,
            requireBinding.root
        )
        setPageLoad(true)
    }

    override fun initializeToolbar(titleRes: Int) {
        requireBinding.appBar
            .title(titleRes)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate { onBack() }
            .showBorder(false)
    }

    override fun setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m)
    }

    override fun setList() {
        // refreshLayout is nullable, so without one no pull-to-refresh handler is attached.
        refreshLayout?.setOnRefreshListener { onSwipeRefresh() }
        layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // Exposure events from scrolling start only once this listener is attached here.
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.adapter = adapter
    }

    private fun onSwipeRefresh() {
        presenter.onRefresh()
    }

    override fun setTopExposure(topExposureResult: NotificationsTopExposure.TopExposureResult?) {
        adapter.setTopExposure(topExposureResult)
    }

    override fun gotoNativeWebViewActivity(
        surveyLandingPageUrl: String, barType: NativeWebViewActivity.BarType, title: String?
    ) {
        // Results come back to onWebViewResult, which ignores the result data and only tells the
        // presenter the web view has closed.
        webViewLauncher.launch(
            getWebViewIntent(
                context,
                surveyLandingPageUrl,
                true,
                barType
            )
        )
    }

    override fun offView() {
        adapter.setLoading(true)
    }

    override fun showEmpty(showEmpty: Boolean) {
        requireBinding.boxEmpty.visibility = if (showEmpty) View.VISIBLE else View.GONE
    }

    private fun onWebViewResult(result: ActivityResult) {
        presenter.onWebViewActivityResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NotificationsFragmentBinding.inflate(inflater, container, false)
        ButterKnife.bind(this, requireBinding.root)
        // Arguments come from newInstance; without them the presenter receives null for fromPush.
        val argument = arguments?.getParcelable<Argument>("NOTIFICATIONS_ARGUMENT_KEY")
        presenter.onCreateView(argument?.fromPush)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argument = arguments?.getParcelable<Argument>("NOTIFICATIONS_ARGUMENT_KEY")
        // The filter type is read from the same Argument as in onCreateView and is null when no
        // arguments were set.
        presenter.onViewCreated(argument?.filterType)
    }

    override fun onNotificationBannerClick(bannerIds: List<Long>) {
        presenter.onNotificationBannerClick(bannerIds)
    }

    /**
     * Sends the items visible again and whether the banner is on screen, so exposure tracking
     * resumes after onPause.
     */
    override fun onResume() {
        super.onResume()
        // Exposure Tracking
        presenter.onResume(getExposureItems(), shouldShowBanner())
    }

    /**
     * Example: a banner was bound earlier but the first visible position is 3, giving false; back
     * at position 0 with a current banner while the fragment is shown gives true. A null
     * layoutManager yields null, which never equals 0.
     */
    private fun shouldShowBanner(): Boolean {
        // 화면이 보이는 중이고, 표시된 배너가 목록 최상단에 보이는지 여부
        return isShow && NotificationBannerManager.getCurrentBanner() != null && hasNotificationBanner && layoutManager?.findFirstVisibleItemPosition() == 0
    }

    override fun onPause() {
        super.onPause()
        // Exposure Tracking
        presenter.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed layout is not held while the fragment instance
        // lives on.
        binding = null
    }

    private fun createAdapter(): NotificationsAdapter {
        return NotificationsAdapter(
            context,
            selfFragment,
            subscription,
            this,
            object : NotificationBannerView.BindListener {
                override fun onBind() {
                    // Set on the first banner bind and never reset for this fragment instance.
                    hasNotificationBanner = true
                }
            },
            {
                presenter.onSurveyEmptyItemClick()
            }, {
                presenter.onSurveyItemClick(it)
            })
    }

    /**
     * The parcel holds fromPush as an int, then filterType by enum name; createFromParcel must
     * read them back in that same order.
     */
    data class Argument(val fromPush: Boolean, val filterType: NotificationFilterType) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeInt(if (fromPush) 1 else 0)
            dest.writeString(filterType.name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Argument> =
                object : Parcelable.Creator<Argument> {
                    // valueOf throws if the stored name matches no constant, and !! throws on a
                    // null string.
                    override fun createFromParcel(source: Parcel): Argument =
                        Argument(source.readInt() != 0, NotificationFilterType.valueOf(source.readString()!!))

                    override fun newArray(size: Int): Array<Argument?> =
                        arrayOfNulls(size)
                }
        }
    }

    private fun getExposureItems(): List<NotificationEvent> {
        // A null layout manager, or no fully visible item, gives -1 at both ends; the range -1..-1
        // is then skipped by the i >= 0 check.
        val start = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
        val end = layoutManager?.findLastCompletelyVisibleItemPosition() ?: -1
        val list: MutableList<NotificationEvent> = mutableListOf()
        for (i in start..end) {
            if (i >= 0) {
                val noti = adapter.getNotiByViewPosition(i)
                val bannerId = noti?.args?.bannerId
                val campaign = noti?.args?.campaign
                // Branch order picks the event: survey rows first, then a bannerId wins over a
                // campaign on the same item, and rows matching nothing add no event. Example:
                // fully visible positions 2..4 where only 3 carries a campaign yield one
                // CampaignSelected.
                when {
                    adapter.isSurveyEmptyViewPosition(i) ->
                        list.add(NotificationEvent.NotificationDismissed)
                    adapter.isSurveyViewPosition(i) ->
                        list.add(NotificationEvent.NotificationCleared)
                    bannerId != null -> {
                        list.add(NotificationEvent.ItemSelected(bannerId))
                    }
                    campaign != null -> {
                        list.add(NotificationEvent.CampaignSelected(campaign))
                    }
                }
            }
        }
        return list
    }

    /**
     * Registered in a property initializer because AndroidX requires registerForActivityResult to
     * be called before the fragment is created.
     */
    private val webViewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onWebViewResult(result)
        }

    companion object {
        fun newInstance(
            isMultiple: Boolean,
            filterType: NotificationFilterType
        ): NotificationsFragment {
            val fragment = NotificationsFragment()
            // isMultiple is stored as fromPush, which onCreateView later hands to the presenter.
            fragment.arguments = bundleOf(
                "NOTIFICATIONS_ARGUMENT_KEY" to Argument(
                    fromPush = isMultiple, filterType = filterType
                )
            )
            return fragment
        }
    }
}
