/*
 * Drives a screen that lists the posts the user has reacted to. It pages them by cursor and
 * switches the view between loading, empty and list states. onCreate stores the community list and
 * sets up the view, then loadPosts fetches the first page together with job categories.
 * onScrollBottom appends later pages using the cursor kept in pageRequest, and refresh reloads
 * from the first page. Both loads fill the shared reactPosts list that getItem and itemCount
 * expose, so onCreate must run before any load or click.
 */
package kr.co.lantadex.ui.community.setting.mypage

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.log.community.CommunityMyPagePayload
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.PostListContract
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class MyReactedPostsPresenter(
        private val scheduler: SchedulerProvider,
        private val downloader: ExpertOptionsSource,
        private val myPostInteractor: PostListContract,
        subscription: CompositeSubscription,
        private val view: View
) : BasePresenter(subscription, view) {
    interface View : BasePresenter.BaseView2 {
        fun initToolbar()
        fun initBoxEmpty(text: Int, image: Int)
        fun initList()
        fun setFilterVisibility(visible: Boolean)
        fun startPostDetailActivity(myPostItem: MyPostItem, community: Community)
        fun setLoadViewVisibility(visible: Boolean)
        fun setEmptyViewVisibility(visible: Boolean)
        fun setListVisibility(visible: Boolean)
        fun setIsLoading(isLoading: Boolean)
        fun setIsRefreshing(isRefreshing: Boolean)
        fun notifyDataSetChanged()
    }

    private val logger = CommunityLogger("mypostlike")
    /**
     * Holds the cursor for the next page. A null endCursor means no further page exists, and
     * onScrollBottom then does nothing.
     */
    private var pageRequest = CursorPageRequest(endCursor = "0", per = 15)
    private val reactPosts = ArrayList<MyPostItem>()

    private var communities: List<Community> = listOf()
    // Community ids that are treated as insight communities, taken from the remote config
    @Suppress("UNCHECKED_CAST")
    private val insightCommunityIds: List<Long> = RemoteConfigManager.getConfigByType(List::class.java, "communityInsightCommunities") as List<Long>? ?: emptyList()
    /**
     * Server-reported total from the latest first-page load, logged with entry and click events.
     * Later pages do not change it.
     */
    private var totalCount = 0

    fun onCreate(communities: List<Community>) {
        this.communities = communities

        view.initToolbar()
        view.initBoxEmpty(R.string.community_my_react_posts_empty, R.drawable.image_list_empty)
        view.initList()
        view.setFilterVisibility(false)
        // Only this first load logs the entry event; refresh calls loadPosts without a callback.
        loadPosts { count -> logEvent("entry", count) }
    }

    private fun loadPosts(onLoadComplete: ((count: Int) -> Unit)? = null) {
        showLoadingView()

        // Always asks for cursor "0" whatever pageRequest holds, so every call restarts paging.
        // zip emits only when both sources succeed. Any exception, including the !! on a null
        // reactions result, goes to the error branch.
        Observable.zip(
                Observable.fromCallable { myPostInteractor.reactions(CursorPageRequest(endCursor = "0", per = 15))!! },
                Observable.fromCallable { downloader.loadJobCategories().orEmpty() },
                { pagePosts, jobCategories -> Pair(pagePosts, jobCategories) }
        ).toNetworkObservable(scheduler, false)
                .subscribe({
                    // Clearing here rather than before the request keeps old items shown while
                    // loading. After a failure the old items stay in the list.
                    reactPosts.clear()

                    view.setIsLoading(false)
                    view.setIsRefreshing(false)
                    // The server's nextCursor becomes the next request, so a null value ends
                    // paging.
                    pageRequest = CursorPageRequest(endCursor = it.first.metaInfo.nextCursor, per = 15)
                    totalCount = it.first.metaInfo.totalCount
                    onLoadComplete?.invoke(totalCount)
                    if (it.first.posts.isNotEmpty()) {
                        reactPosts.addAll(it.first.posts.map { post ->
                            val community = communities.find { c -> c.id == post.communityId }
                            MyPostItem(
                                    communityName = community?.name,
                                    communityType = community?.type ?: CommunityType.SUBJECT,
                                    post = post,
                                    jobCategories = it.second,
                                    isInsightCommunity = (community?.type == CommunityType.INSIGHT) || InsightChecker().isInsight(insightCommunityIds, post.communityId)
                            )
                        })
                        view.notifyDataSetChanged()
                        showListView()
                    } else {
                        showEmptyView()
                    }
                }, {
                    fail(it)
                    view.setIsLoading(false)
                    view.setIsRefreshing(false)
                    // After an error the list view is shown even if reactPosts is empty, not the
                    // empty view.
                    showListView()
                })
                .add(subscription)
    }

    val itemCount get() = reactPosts.size

    fun onClickMyReactedPostItem(myPostItem: MyPostItem) {
        // The click is logged before the community lookup, so a post with an unknown community is
        // still logged. It just does not open.
        logEvent("click", totalCount, myPostItem.post.id)
        val community = communities.find { it.id == myPostItem.communityId } ?: return
        view.startPostDetailActivity(myPostItem, community)
    }

    fun getItem(position: Int) = reactPosts[position]

    fun onScrollBottom() {
        if (pageRequest.endCursor == null) return

        // Only the loading flag changes here. The list stays visible while the next page loads.
        view.setIsLoading(true)

        Observable.zip(
                Observable.fromCallable { myPostInteractor.reactions(pageRequest)!! },
                Observable.fromCallable { downloader.loadJobCategories().orEmpty() },
                { pagePosts, jobCategories -> Pair(pagePosts, jobCategories) }
        ).toNetworkObservable(scheduler, false)
                .subscribe({
                    view.setIsLoading(false)
                    view.setIsRefreshing(false)
                    // Replaces the cursor from this page's metadata; totalCount is left as set by
                    // the first load.
                    pageRequest = CursorPageRequest(endCursor = it.first.metaInfo.nextCursor, per = 15)
                    if (it.first.posts.isNotEmpty()) {
                        // New items are appended after existing ones, so positions already given
                        // to getItem stay valid.
                        reactPosts.addAll(it.first.posts.map { post ->
                            val community = communities.find { c -> c.id == post.communityId }
                            MyPostItem(
                                    communityName = community?.name,
                                    communityType = community?.type ?: CommunityType.SUBJECT,
                                    post = post,
                                    jobCategories = it.second,
                                    isInsightCommunity = (community?.type == CommunityType.INSIGHT) || InsightChecker().isInsight(insightCommunityIds, post.communityId)
                            )
                        })
                        view.notifyDataSetChanged()
                        showListView()
                    } else {
                        // An empty later page keeps the current list. The empty view appears only
                        // when nothing was ever loaded.
                        if (reactPosts.isEmpty()) showEmptyView() else showListView()
                    }
                }, {
                    fail(it)
                    view.setIsLoading(false)
                    view.setIsRefreshing(false)
                    showListView()
                })
                .add(subscription)
    }

    fun refresh() {
        // Reloads from the first page. It goes through the loading view and replaces all items on
        // success.
        loadPosts()
    }

    private fun showLoadingView() {
        view.setLoadViewVisibility(true)
        view.setEmptyViewVisibility(false)
        view.setListVisibility(false)
    }

    private fun showEmptyView() {
        view.setLoadViewVisibility(false)
        view.setEmptyViewVisibility(true)
        view.setListVisibility(false)
    }

    private fun showListView() {
        view.setLoadViewVisibility(false)
        view.setEmptyViewVisibility(false)
        view.setListVisibility(true)
    }

    /**
     * Sends one payload pairing the count with an optional post id, which stays null for the entry
     * event.
     */
    private fun logEvent(event: String, count: Int, postId: Long? = null) {
        logger.log(event, payloads = listOf(CommunityMyPagePayload(count, postId)))
    }
}
