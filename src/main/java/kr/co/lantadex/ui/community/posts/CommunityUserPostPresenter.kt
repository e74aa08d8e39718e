/*
 * Loads a writer's posts page by page for the user post list screen. onCreate stores the post,
 * comment and community ids that every query reuses, then loadFirstPage fetches the first page,
 * the total count and the job categories together. Scroll callbacks call loadNextPage, which
 * appends the next page using the cursor kept in cursorRequest. After each change, submitItems
 * rebuilds the whole adapter list from posts, adding the Loading footer while a page is in flight.
 * isLoadingPage and nextPageSubscription keep page requests from overlapping.
 */
package kr.co.lantadex.ui.community.posts

import com.dranotra.designsystem.component.community.CommunityListTitle
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.NetworkObservables
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.ProfilePost
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.domain.usecase.community.ProfilePostCountQuery
import kr.co.lantadex.domain.usecase.community.ProfilePostCountQuery.ProfilePostCountResult
import kr.co.lantadex.domain.usecase.community.ProfilePostsQuery
import kr.co.lantadex.domain.usecase.community.ProfilePostsQuery.ProfilePostsResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.ui.community.setting.mypage.MyPostItem
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Lists the posts of the writer of a post or comment, optionally within one community, a cursor
 * page at a time.
 */
class CommunityUserPostPresenter(
    private val resourceManager: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val downloader: ExpertOptionsSource,
    private val profilePostsQuery: ProfilePostsQuery,
    private val profilePostCountQuery: ProfilePostCountQuery,
    subscription: CompositeSubscription,
    private val view: CommunityUserPostView
) : BasePresenter(subscription, view) {

    /**
     * These three ids are passed unchanged to every posts query; the count query receives only
     * postId and commentId.
     */
    private var postId: Long? = null
    private var commentId: Long? = null
    private var communityId: Long? = null

    /**
     * A null endCursor means the last page was loaded.
     */
    private var cursorRequest = CursorPageRequest(endCursor = "0", per = PAGE_SIZE)
    /**
     * Holds every loaded row in order. It grows by one page at a time and is cleared only when a
     * first page arrives, so a failed refresh keeps the old rows.
     */
    private val posts = ArrayList<MyPostItem>()
    /**
     * Set by both loaders and reset in each success and error callback, so one failure does not
     * block later page requests.
     */
    private var isLoadingPage = false
    /**
     * Keeps the latest next-page request so that a refresh can cancel it.
     */
    private var nextPageSubscription: Subscription? = null

    fun onCreate(postId: Long?, commentId: Long?, subTitle: String, title: String?, communityId: Long?) {
        this.postId = postId
        this.commentId = commentId
        this.communityId = communityId

        // A null title falls back to the default user post title string.
        view.initToolbar(title ?: resourceManager.getString(R.string.community_user_post), subTitle)
        view.initList()
        view.setLoadingVisibility(true)
        loadFirstPage()
    }

    /**
     * Starts over from the first page and cancels any next-page request still running.
     */
    fun onRefresh() {
        loadFirstPage()
    }

    fun onScrollBottom() {
        loadNextPage()
    }

    /**
     * Starts the next page a few rows before the end, so scrolling rarely waits on the footer.
     */
    fun onScrolled(lastVisiblePosition: Int) {
        // With 15 posts and PREFETCH_DISTANCE 3, reaching position 12 starts the next page. The
        // isNotEmpty check matters, because with 0 posts any position would pass (0 >= -3).
        if (posts.isNotEmpty() && lastVisiblePosition >= posts.size - PREFETCH_DISTANCE) {
            loadNextPage()
        }
    }

    fun onClickPostType(myPostItem: MyPostItem) {
        val post = myPostItem.post
        view.goToPostDetail(
            CommunityPostDetailActivity.Argument(
                community = null,
                boardId = post.boardId,
                postId = post.id,
                viewedAt = post.viewedAt,
                communityId = post.communityId
            )
        )
    }

    /**
     * Replaces the rows with the first page and refreshes the total count.
     */
    private fun loadFirstPage() {
        // Cancels a next-page request still running, so its rows can't be appended after the list
        // is cleared.
        nextPageSubscription?.unsubscribe()
        nextPageSubscription = null
        isLoadingPage = true
        // zip emits only after all three calls succeed. If any one fails, the error callback runs
        // and nothing is applied.
        val observable = Observable.zip(
            Observable.fromCallable {
                // Always asks for cursor "0" rather than cursorRequest, so a refresh restarts;
                // applyPage then replaces cursorRequest with the new cursor.
                profilePostsQuery(CursorPageRequest(endCursor = "0", per = PAGE_SIZE), postId, commentId, communityId)
            },
            Observable.fromCallable { profilePostCountQuery(postId, commentId) },
            Observable.fromCallable { downloader.loadJobCategories().orEmpty() }
        ) { result, count, jobCategories -> Triple(result, count, jobCategories) }

        val subscription = NetworkObservables.toNetworkObservable(observable, scheduler)
            .subscribe({ (result, count, jobCategories) ->
                isLoadingPage = false
                view.setLoadingVisibility(false)
                view.setRefresh(false)
                // The rows are cleared before the count is applied. For a None count, the total is
                // therefore this page's size, for example 15.
                posts.clear()
                applyPage(result, jobCategories)
                applyTotalCount(count)
                view.setEmptyVisibility(posts.isEmpty())
                submitItems(isLoading = false)
            }, { error ->
                isLoadingPage = false
                view.setLoadingVisibility(false)
                view.setRefresh(false)
                fail(error)
            })
        // Added to the composite subscription shared with BasePresenter.
        SubscriptionUtils.add(subscription, this.subscription)
    }

    private fun loadNextPage() {
        // Only one page request at a time, and none after the last page.
        if (isLoadingPage || cursorRequest.endCursor == null) return
        isLoadingPage = true
        // Shows the footer at once, before the request returns.
        submitItems(isLoading = true)

        // Takes the cursor current at call time, so the request and the later applyPage line up
        // page by page.
        val request = cursorRequest
        val observable = Observable.zip(
            Observable.fromCallable { profilePostsQuery(request, postId, commentId, communityId) },
            Observable.fromCallable { downloader.loadJobCategories().orEmpty() }
        ) { result, jobCategories -> result to jobCategories }

        val subscription = NetworkObservables.toNetworkObservable(observable, scheduler)
            .subscribe({ (result, jobCategories) ->
                isLoadingPage = false
                applyPage(result, jobCategories)
                submitItems(isLoading = false)
            }, { error ->
                isLoadingPage = false
                // Removes the footer. cursorRequest is left unchanged, so the next scroll asks for
                // the same page again.
                submitItems(isLoading = false)
                fail(error)
            })
        SubscriptionUtils.add(subscription, this.subscription)
        nextPageSubscription = subscription
    }

    private fun applyPage(result: ProfilePostsResult, jobCategories: List<JobCategory>) {
        when (result) {
            is ProfilePostsResult.Found -> {
                // A null nextCursor marks the last page, and loadNextPage then stops.
                cursorRequest = CursorPageRequest(endCursor = result.profilePostList.metaInfo.nextCursor, per = PAGE_SIZE)
                posts.addAll(result.profilePostList.posts.map { toMyPostItem(it, jobCategories) })
            }
            // No posts came back, so there is no further page either.
            is ProfilePostsResult.Empty -> cursorRequest = CursorPageRequest(endCursor = null, per = PAGE_SIZE)
        }
    }

    private fun applyTotalCount(count: ProfilePostCountResult) {
        val totalCount = when (count) {
            is ProfilePostCountResult.NonZero -> count.totalCount
            is ProfilePostCountResult.Zero -> count.totalCount
            // Without a count from the server, the rows loaded so far are counted.
            is ProfilePostCountResult.None -> posts.size.toLong()
        }
        // The string resource is filled with the Long total, for example 42.
        view.setTotalCount(
            CommunityListTitle.LeftArgument.SubTitle(
                String.format(resourceManager.getString(R.string.community_user_post_total_count), totalCount)
            ),
            CommunityListTitle.RightArgument.None
        )
    }

    private fun toMyPostItem(profilePost: ProfilePost, jobCategories: List<JobCategory>): MyPostItem {
        val post = profilePost.post
        // A post counts as insight either by community type or by the remote config id list.
        val isInsight = profilePost.communityType == CommunityType.INSIGHT || InsightChecker().isInsight(post.communityId)
        return MyPostItem(profilePost.communityName, profilePost.communityType, post, jobCategories, isInsight)
    }

    private fun submitItems(isLoading: Boolean) {
        // The explicit type arguments make the list a List<CommunityUserPostListItem>, so the
        // Loading object can be appended.
        val items = posts.map<MyPostItem, CommunityUserPostListItem> { CommunityUserPostListItem.Post(it) }
        // A new list is built on every call. The footer, when present, is always the last row.
        view.submitList(if (isLoading) items + CommunityUserPostListItem.Loading else items)
    }

    interface CommunityUserPostView : BasePresenter.BaseView2 {
        fun initToolbar(title: String, subTitle: String)
        fun initList()
        fun setEmptyVisibility(isVisible: Boolean)
        fun setLoadingVisibility(isVisible: Boolean)
        fun setRefresh(isRefresh: Boolean)
        fun setTotalCount(left: CommunityListTitle.LeftArgument, right: CommunityListTitle.RightArgument)
        fun submitList(list: List<CommunityUserPostListItem>)
        fun goToPostDetail(argument: CommunityPostDetailActivity.Argument)
    }

    companion object {
        /**
         * Used for the first request, for every next-page request and for each rebuilt
         * cursorRequest.
         */
        private const val PAGE_SIZE = 15
        private const val PREFETCH_DISTANCE = 3
    }
}
