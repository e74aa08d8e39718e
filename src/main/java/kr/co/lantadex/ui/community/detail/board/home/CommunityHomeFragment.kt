/*
 * Shows one community's home feed as a passive view that CommunityHomePresenter drives. The
 * fragment passes lifecycle events, scroll positions, pull-to-refresh and bus-delivered Community
 * and Post changes to the presenter. The presenter answers through the CommunityHomeView methods:
 * it toggles the loading, empty and list views, installs the adapter with its own click lambdas,
 * and submits rows. Results from the post detail and ad player screens come back through two
 * result launchers and go to the presenter. Some events are forwarded to the host activity only
 * when it implements HomeListener or BoardUserBlockListener; otherwise they are silently dropped.
 */
package kr.co.lantadex.ui.community.detail.board.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.binding.CommunityBoardHomeBinding
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivity
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.community.detail.board.BoardUserBlockListener
import kr.co.lantadex.ui.community.detail.board.adapter.CommunityHomeAdapter
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.ui.community.viewholder.LatestPostItem
import kr.co.lantadex.util.ActivityStarter

class CommunityHomeFragment : BaseFragment(), CommunityHomePresenter.CommunityHomeView {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not hold views
     * after its view is destroyed.
     */
    private var binding: CommunityBoardHomeBinding? = null
    /**
     * Throws IllegalStateException when used outside the view's lifetime, so initList and the view
     * setters must run only while a view exists.
     */
    private val requireBinding get() = checkNotNull(binding)
    /**
     * Kept so that fully visible positions can be read later. Before initList runs it is null, and
     * the presenter then receives null positions.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: CommunityHomeAdapter? = null

    /**
     * Never assigned in this class and read first in onViewCreated. If it is not set before then,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CommunityHomePresenter

    // 가입, 차단
    private val joinResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            if (data != null && data.hasExtra("SUCCESS_JOIN_INTENT_KEY")) {
                // The default of true is never used, because this line only runs when the extra
                // exists.
                presenter.onCommunityJoinActivityResult(data.getBooleanExtra("SUCCESS_JOIN_INTENT_KEY", true))
            } else if (data != null && data.hasExtra("COMMUNITY_LIST_REFRESH_KEY")) {
                presenter.onCommunityUserBlockedActivityResult(data.getBooleanExtra("COMMUNITY_LIST_REFRESH_KEY", false))
            }
        }
    }

    // 광고영상
    private val adAvPlayerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // A missing result intent or a missing extra both count as false, so the presenter is
            // always called on RESULT_OK.
            val updateBanner = it.data?.getBooleanExtra("UPDATE_BANNER_KEY", false) ?: false
            presenter.onAdAvPlayerActivityResult(updateBanner)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommunityBoardHomeBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argument = arguments?.getParcelable<Argument>("COMMUNITY_HOME_ARGUMENT_KEY")
        // Without the argument written by newInstance, the screen finishes and the presenter is
        // never started.
        if (argument == null) {
            onFinish()
            return
        }
        presenter.onViewCreated(community = argument.community)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // This older request-code path handles only code 8009. Unlike the launcher, it passes null
        // to the presenter when the result intent is missing.
        when (requestCode) {
            8009 -> {
                presenter.onCommunityJoinActivityResult(data?.getBooleanExtra("SUCCESS_JOIN_INTENT_KEY", true))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The position methods return RecyclerView.NO_POSITION (-1) when no item is fully visible,
        // so the presenter can receive -1 as well as null.
        presenter.onResume(
            firstVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition(),
            lastVisibleItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition(),
        )
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Same presenter call as pull-to-refresh, but the host activity's onHomeRefresh is not called
     * here.
     */
    fun refresh() {
        presenter.onRefresh(
            visibleFirstItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition(),
            visibleLastItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition(),
        )
    }

    override fun initEventListener() {
        // Changes delivered through subscribeData are passed straight to the presenter, which
        // decides whether the list needs updating.
        subscribeData(Community::class.java) {
            presenter.onCommunityChanged(it)
        }
        subscribeData(Post::class.java) {
            presenter.onPostChanged(it)
        }
    }

    override fun initList() {
        requireBinding.refresh.setOnRefreshListener { onRefreshRequested() }
        layoutManager = LinearLayoutManager(context)
        requireBinding.list.layoutManager = layoutManager
        // Only the presenter is told that the bottom was reached; the threshold logic belongs to
        // ScrollListener.
        requireBinding.list.addOnScrollListener(object : ScrollListener(1) {
            override fun onScrollBottom() {
                presenter.onScrollBottom()
            }
        })
        // Reports the fully visible range on every scroll callback, which can fire many times per
        // gesture.
        requireBinding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                presenter.onScrolled(
                    firstVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition(),
                    lastVisibleItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition(),
                )
            }
        })
    }

    private fun onRefreshRequested() {
        presenter.onRefresh(
            visibleFirstItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition(),
            visibleLastItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition(),
        )
        (activity as? HomeListener)?.onHomeRefresh()
    }

    override fun setBoxLoadVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden boxes take up no layout space.
        requireBinding.boxLoad.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setListVisible(visible: Boolean) {
        // Visibility is applied to the refresh container, not to the RecyclerView itself.
        requireBinding.refresh.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEmptyViewVisible(visible: Boolean) {
        requireBinding.boxEmpty.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setRefreshing(refreshing: Boolean) {
        requireBinding.refresh.isRefreshing = refreshing
    }

    override fun setAdapter(
        onClickNotice: (postItem: PostItem) -> Unit,
        onClickBestPostItem: (postItem: LatestPostItem) -> Unit,
        onClickPostItem: (postItem: LatestPostItem) -> Unit,
        onClickAdBannerPlayVideoItem: (cell: AdBanner.Cell, id: Long, action: String) -> Unit,
        onClickAdBannerCellItem: (cellAction: String) -> Unit,
        onClickAdBannerItem: (adBanner: AdBanner) -> Unit,
        onBindAdBannerItem: (adBanner: AdBanner) -> Unit,
    ) {
        // Each call builds a new adapter, so rows submitted to an earlier adapter are dropped
        // until submitList runs again.
        adapter = CommunityHomeAdapter(
            listener = CommunityHomeAdapterListener(
                noticeClicked = onClickNotice,
                bestPostClicked = onClickBestPostItem,
                postClicked = onClickPostItem,
                adBannerVideoClicked = onClickAdBannerPlayVideoItem,
                adBannerCellClicked = onClickAdBannerCellItem,
                adBannerClicked = onClickAdBannerItem,
                adBannerBound = onBindAdBannerItem,
            )
        )
        requireBinding.list.setAdapter(adapter)
    }

    override fun submitList(models: List<CommunityHomeItem>) {
        // Does nothing if setAdapter has not run yet.
        adapter?.submitList(models)
    }

    override fun startPostDetailActivity(community: Community, boardId: Long, postId: Long, date: Date?) {
        // Launched through joinResultLauncher so that join or block results from the detail screen
        // reach the presenter.
        joinResultLauncher.launch(
            CommunityPostDetailActivity.newIntent(
                context,
                argument = CommunityPostDetailActivity.Argument(
                    community = community,
                    boardId = boardId,
                    postId = postId,
                    viewedAt = date,
                    communityId = community.id,
                    fromCommunityHome = true,
                )
            )
        )
    }

    /**
     * Used for clicks in the inactive state: the host activity handles them instead of this
     * fragment.
     */
    override fun onClickNoticeItemWithInactiveState(postItem: PostItem) {
        (activity as? HomeListener)?.onHomeNoticeItemClicked(postItem)
    }

    override fun onHomeBestPostItemClickedWithInactiveState(postItem: PostItem) {
        (activity as? HomeListener)?.onHomeBestPostItemClicked(postItem)
    }

    override fun onHomePostItemClickedWithInactiveState(postItem: PostItem) {
        (activity as? HomeListener)?.onHomePostItemClicked(postItem)
    }

    override fun onLoadFailed(error: Throwable) {
        (activity as? HomeListener)?.onHomeLoadFailed(error)
    }

    override fun onUpdateBestPosts(bestPosts: List<Post>) {
        (activity as? HomeListener)?.onHomeLoadBestPosts(bestPosts)
    }

    override fun onUserBlocked() {
        (activity as? BoardUserBlockListener)?.onUserBlocked()
    }

    override fun goToDeepLink(action: String) {
        // The action string is handed to ActivityStarter as a URI to open.
        ActivityStarter.startUriActivity(context, action)
    }

    override fun goToAdAVPlayerActivity(adId: Long, url: String, action: String, order: Long, text: String?, adSpace: String) {
        // On RESULT_OK, the UPDATE_BANNER_KEY flag is sent back to the presenter through
        // adAvPlayerResultLauncher.
        adAvPlayerResultLauncher.launch(
            AdAVPlayerActivity.newIntent(context, adId, url, action, order, text, adSpace),
        )
    }

    /**
     * Adapts the presenter's lambdas to the adapter's abstract listener. Each override forwards
     * its arguments unchanged.
     */
    private class CommunityHomeAdapterListener(
        val noticeClicked: (postItem: PostItem) -> Unit,
        val bestPostClicked: (postItem: LatestPostItem) -> Unit,
        val postClicked: (postItem: LatestPostItem) -> Unit,
        val adBannerVideoClicked: (cell: AdBanner.Cell, id: Long, action: String) -> Unit,
        val adBannerCellClicked: (cellAction: String) -> Unit,
        val adBannerClicked: (adBanner: AdBanner) -> Unit,
        val adBannerBound: (adBanner: AdBanner) -> Unit,
    ) : CommunityHomeAdapter.CommunityHomeListener() {

        override fun onClickNotice(postItem: PostItem) {
            noticeClicked.invoke(postItem)
        }

        override fun onClickBestPostItem(latestPostItem: LatestPostItem) {
            bestPostClicked.invoke(latestPostItem)
        }

        override fun onClickPostItem(latestPostItem: LatestPostItem) {
            postClicked.invoke(latestPostItem)
        }

        override fun onClickAdBannerPlayVideoItem(cell: AdBanner.Cell, id: Long, action: String) {
            adBannerVideoClicked.invoke(cell, id, action)
        }

        override fun onClickAdBannerCellItem(cellAction: String) {
            adBannerCellClicked.invoke(cellAction)
        }

        override fun onClickAdBannerItem(adBanner: AdBanner) {
            adBannerClicked.invoke(adBanner)
        }

        override fun onBindAdBannerItem(adBanner: AdBanner) {
            adBannerBound.invoke(adBanner)
        }
    }

    /**
     * Optional contract for the host activity. Every call uses a safe cast, so a host that does
     * not implement it gets no events.
     */
    interface HomeListener {
        fun onHomeNoticeItemClicked(postItem: PostItem)
        fun onHomeBestPostItemClicked(postItem: PostItem)
        fun onHomePostItemClicked(postItem: PostItem)
        fun onHomeRefresh()
        fun onHomeLoadBestPosts(bestPosts: List<Post>)
        fun onHomeLoadFailed(error: Throwable)
    }

    /**
     * Parcels only the Community, delegating to Community's own parcel format. The constructor and
     * writeToParcel must read and write in the same order.
     */
    data class Argument(val community: Community) : Parcelable {

        constructor(parcel: Parcel) : this(
            community = Community.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            community.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            // No file descriptors are carried.
            return 0
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
         * unparcel this class.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(parcel)
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        fun newInstance(community: Community): CommunityHomeFragment {
            val fragment = CommunityHomeFragment()
            // Stored under the same key that onViewCreated reads back.
            fragment.arguments = bundleOf("COMMUNITY_HOME_ARGUMENT_KEY" to CommunityHomeFragment.Argument(community = community))
            return fragment
        }
    }
}
