/*
 * Drives the screen that lists comments the user reacted to, loading them in cursor pages of 15.
 * Each load fetches a comment page and the job categories together, turns every comment into a
 * MyCommentItem flagged as insight or not, and keeps the items in comments, which the adapter
 * reads through itemCount and getItem. loadFirstPage starts again from cursor "0" and replaces the
 * list, while onScrollBottom continues from the saved cursor and appends. onCreate must run first,
 * because the communities it stores are used both for the insight flag and for opening a comment.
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
import kr.co.lantadex.data.helper.community.MyCommentRepository
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class MyReactedCommentsPresenter(
    private val scheduler: SchedulerProvider,
    private val downloader: ExpertOptionsSource,
    private val myCommentInteractor: MyCommentRepository,
    subscription: CompositeSubscription,
    private val view: MyCommentView
) : BasePresenter(subscription, view) {

    private val analytics = CommunityLogger("mycommentlike")

    /**
     * Holds the cursor for the next page. Each successful load replaces it with the server's
     * nextCursor, and a null cursor means no pages remain.
     */
    private var cursorRequest = CursorPageRequest(endCursor = "0", per = 15)
    private val comments = mutableListOf<MyCommentItem>()
    private var totalCount = 0

    private var communities: List<Community> = listOf()
    /**
     * When the config value is missing this becomes an empty list, so only the community type can
     * then mark a comment as insight.
     */
    @Suppress("UNCHECKED_CAST")
    private val insightCommunityIds: List<Long> =
        RemoteConfigManager.getConfigByType(List::class.java, "communityInsightCommunities") as List<Long>?
            ?: listOf()

    fun onCreate(communities: List<Community>) {
        // Stored before loading, because mapping each comment to an item looks up its community in
        // this list.
        this.communities = communities

        view.initToolbar()
        view.initBoxEmpty(R.string.community_my_react_comments_empty, R.drawable.image_list_empty)
        view.initList()
        view.setFilterVisibility(false)

        // Only this first load logs the entry event, using the total count from the server.
        loadFirstPage { totalCount ->
            logEvent("entry", totalCount)
        }
    }

    private fun loadFirstPage(onLoaded: ((Int) -> Unit)? = null) {
        showLoadingState()

        // Always asks for cursor "0" rather than cursorRequest, so a refresh starts over from the
        // first page.
        Observable.zip(Observable.fromCallable { myCommentInteractor.reactions(CursorPageRequest(endCursor = "0", per = 15)) },
            Observable.fromCallable { downloader.loadJobCategories().orEmpty() },
            { myComments, jobCategories -> myComments to jobCategories })
            .toNetworkObservable(scheduler, false)
            .subscribe({ (commentList, jobCategories) ->
                comments.clear()

                view.setIsLoading(false)
                view.setIsRefreshing(false)
                cursorRequest = CursorPageRequest(endCursor = commentList.metaInfo.nextCursor, per = 15)
                totalCount = commentList.metaInfo.totalCount
                // Invoked before any items are added and even when the page is empty, so the entry
                // event also fires with a count of 0.
                onLoaded?.invoke(totalCount)

                if (commentList.comments.isNotEmpty()) {
                    comments.addAll(commentList.comments.map { comment ->
                        val community = communities.firstOrNull { it.id == comment.communityId }
                        // 인사이트 커뮤니티 여부: 타입이 INSIGHT 이거나 원격 설정 목록에 포함된 경우
                        val isInsightCommunity = (community?.type ?: CommunityType.SUBJECT) == CommunityType.INSIGHT
                            || InsightChecker().isInsight(insightCommunityIds, comment.communityId)
                        MyCommentItem(communities, comment, jobCategories, isInsightCommunity)
                    })
                    view.notifyDataSetChanged()
                    showListState()
                } else {
                    showEmptyState()
                }
            }, { throwable ->
                fail(throwable)

                // comments is cleared only on success, so after a failed refresh the list shows
                // the items it held before.
                view.setIsLoading(false)
                view.setIsRefreshing(false)
                showListState()
            })
            .add(subscription)

    }

    val itemCount: Int
        get() = comments.size

    fun getItem(position: Int): MyCommentItem {
        return comments[position]
    }

    fun onClickMyReactedCommentItem(myCommentItem: MyCommentItem) {
        // Logged before the community lookup, so the click is recorded even when no detail screen
        // opens.
        logEvent("click", totalCount, myCommentItem.postId, myCommentItem.id)

        // 1. 부모 커뮤니티를 찾는다.
        val community = communities.firstOrNull { community -> community.id == myCommentItem.communityId }

        // 2. 나의 부모 아이디를 찾는다. 만약 부모가 있다면 부모 아이디는 내가 달린 글이다.
        val parentCommentId = myCommentItem.comment.parentId ?: myCommentItem.id

        // If the comment's community is not among those passed to onCreate, the click opens
        // nothing.
        if (community != null) {
            // parentCommentId is the parent's id for a reply and the comment's own id otherwise: a
            // reply 42 under comment 7 passes 7, and a top-level comment 42 passes 42.
            view.startPostDetailActivity(myCommentItem.boardId, myCommentItem.postId, myCommentItem.id, community, parentCommentId)
        }
    }

    fun onScrollBottom() {
        // 다음 커서가 없으면 더 불러올 페이지가 없다.
        if (cursorRequest.endCursor == null) {
            return
        }

        // Only the footer spinner turns on here; unlike the first load, the list stays visible
        // while the next page loads.
        view.setIsLoading(true)

        Observable.zip(
            Observable.fromCallable { myCommentInteractor.reactions(cursorRequest) },
            Observable.fromCallable { downloader.loadJobCategories().orEmpty() },
            { myComments, jobCategories -> myComments to jobCategories })
            .toNetworkObservable(scheduler, false)
            .subscribe({ (commentList, jobCategories) ->
                view.setIsLoading(false)
                view.setIsRefreshing(false)

                cursorRequest = CursorPageRequest(endCursor = commentList.metaInfo.nextCursor, per = 15)

                // Appended after the current items without clearing, and an empty page still ends
                // in the list state.
                comments.addAll(commentList.comments.map { comment ->
                    val community = communities.firstOrNull { it.id == comment.communityId }
                    // A comment whose community is not in communities defaults to SUBJECT, so it
                    // counts as insight only when its community id is in insightCommunityIds.
                    val isInsightCommunity = (community?.type ?: CommunityType.SUBJECT) == CommunityType.INSIGHT
                        || InsightChecker().isInsight(insightCommunityIds, comment.communityId)
                    MyCommentItem(communities, comment, jobCategories, isInsightCommunity)
                })
                view.notifyDataSetChanged()

                showListState()
            },
                { throwable ->
                    fail(throwable)

                    view.setIsLoading(false)
                    view.setIsRefreshing(false)
                    showListState()
                })
            .add(subscription)

    }

    fun refresh() {
        // Calls loadFirstPage without a callback, so a refresh logs no entry event.
        loadFirstPage()
    }

    private fun logEvent(event: String, totalCount: Int, postId: Long? = null, commentId: Long? = null) {
        // postId and commentId stay null for the entry event and are filled in only for clicks.
        val payload = CommunityMyPagePayload(totalCount, postId, commentId)

        analytics.log(event, payloads = listOf(payload))
    }

    /**
     * Each of the three state helpers leaves exactly one of the loading view, empty box and list
     * visible.
     */
    private fun showLoadingState() {
        view.setLoadViewVisibility(true)
        view.setEmptyViewVisibility(false)
        view.setListVisibility(false)
    }

    private fun showEmptyState() {
        view.setLoadViewVisibility(false)
        view.setEmptyViewVisibility(true)
        view.setListVisibility(false)
    }

    private fun showListState() {
        view.setLoadViewVisibility(false)
        view.setEmptyViewVisibility(false)
        view.setListVisibility(true)
    }

    interface MyCommentView : BasePresenter.BaseView2 {
        fun setIsLoading(isLoading: Boolean)
        fun setIsRefreshing(isRefreshing: Boolean)

        fun notifyDataSetChanged()

        fun initToolbar()

        fun setFilterVisibility(isVisible: Boolean)

        fun initBoxEmpty(messageResId: Int, imageSourceId: Int)

        fun setLoadViewVisibility(visible: Boolean)
        fun setEmptyViewVisibility(visible: Boolean)
        fun setListVisibility(visible: Boolean)

        fun initList()

        fun startPostDetailActivity(boardId: Long, postId: Long, commentId: Long, community: Community, parentId: Long)
    }
}
