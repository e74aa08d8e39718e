package kr.co.lantadex.ui.community.post.detail.presenter

import com.lantadex.util.rx.add
import java.util.Date
import kr.co.lantadex.common.rx.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertDownloader
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.isAdmin
import kr.co.lantadex.data.entity.community.toComment
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.BestCommentRepository
import kr.co.lantadex.data.helper.community.BoardPostStore
import kr.co.lantadex.data.helper.community.CommentRepository
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.UserBlockRepository
import kr.co.lantadex.data.helper.community.lists.BestCommentList
import kr.co.lantadex.data.helper.community.lists.CommentList
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.domain.interactor.community.CommunityFilterUseCase
import kr.co.lantadex.domain.interactor.user.UserInteractor
import kr.co.lantadex.domain.usecase.community.PostDetailUseCase
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.navigation.CommunityNavigator
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinderInterface
import kr.co.lantadex.ui.community.usecase.CommentUseCase
import kr.co.lantadex.ui.community.usecase.PostUseCase
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

// Presenter for the community post detail screen: loads the post, its job categories,
// the current member and the comment lists, leaving out comments the user has filtered.
class CommunityPostDetailPresenter(
    private val communityRepository: CommunityRepository,
    private val expertDownloader: ExpertDownloader,
    private val commentRepository: CommentRepository,
    private val bestCommentRepository: BestCommentRepository,
    private val communityMemberRepository: CommunityMemberRepository,
    private val postUseCase: PostUseCase,
    private val commentUseCase: CommentUseCase,
    private val userInteractor: UserInteractor,
    private val postDetailUseCase: PostDetailUseCase,
    private val userBlockRepository: UserBlockRepository,
    private val communityFilterUseCase: CommunityFilterUseCase,
    private val schedulerProvider: SchedulerProvider,
    internal val view: CommunityPostDetailPresenter.View,
    private val communityNavigator: CommunityNavigator
) : BasePresenter(), PostUserActionsInterface, UserPostsBinderInterface, UserPostsBottomBinderInterface, UserPostsTitleBinderInterface, BestCommentsBinderInterface, CommentsInterface {

    private val comments = ArrayList<CommentItem>()
    private val bestComments = ArrayList<CommentItem>()
    private var nextCursor: String? = null
    private var isAdClicked = false
    private var isEndOfCommentListReached = false
    private var isPostCached = false
    lateinit var community: Community
    lateinit var postItem: PostItem
    private lateinit var postCache: BoardPostStore
    /**
     * Stays 0 until a post is set. The cache, comment and best-comment requests are all keyed by
     * it.
     */
    private var postId = 0L
    private var boardId: Long = 0
    private var targetCommentId = 0L
    private var author: Member? = null
    private var sorting = Sorting.REGISTRATION

    private fun onPostUpdated(post: Post) {
        // DataBus updates can carry any post, so updates for other posts are ignored.
        if (post.id != postId) {
            return
        }
        boardId = post.boardId
        Observable.fromCallable { expertDownloader.loadJobCategories() }
                .toNetworkObservable(schedulerProvider)
                .subscribe({ jobCategories ->
                    postItem = PostItem(community, post, jobCategories, community.boards.find { it.id == boardId })
                    view.notifyPostChanged()
                }, this::fail)
                .add(subscription)
    }

    private fun loadCachedPost(community: Community, jobCategories: List<JobCategory>, member: Member?): Observable<PostResult> {
        // Reset before every lookup so a cache miss leaves it false.
        isPostCached = false
        return Observable.fromCallable { postCache.get(postId) }
                .toNetworkObservable(schedulerProvider)
                .map { post ->
                    if (post != null) {
                        isPostCached = true
                        postItem = PostItem(community, post, jobCategories, community.boards.find { it.id == boardId })
                        PostResult.Cached(postItem, member)
                    } else {
                        PostResult.NotCached
                    }
                }
    }

    /**
     * zip waits for both calls, and a failure in either fails the combined result.
     */
    private fun getJobCategoriesAndMe(community: Community): Observable<Pair<List<JobCategory>, Member?>> = Observable.zip(
            Observable.fromCallable { expertDownloader.loadJobCategories() },
            Observable.fromCallable { if (isLoggedIn()) communityMemberRepository.me(community) else null }
    ) { jobCategories, me ->
        author = me
        jobCategories to me
    }.toNetworkObservable(schedulerProvider)

    private fun getBestCommentItems(bestCommentList: BestCommentList?, date: Date?, jobCategories: List<JobCategory>, member: Member?): List<CommentItem> {
        if (bestCommentList == null) {
            // A null list keeps the best comments already held and returns them unchanged.
            return bestComments
        }
        val bestCommentItems = bestCommentList.bestComments
                .flatMap { bestComment -> toCommentItems(date, bestComment.toComment(), jobCategories, member?.isAdmin ?: false, postItem.memberItem.profileVisibility, true) }
        // Best comments are replaced as a whole, not appended.
        bestComments.clear()
        bestComments.addAll(bestCommentItems)
        return bestCommentItems
    }

    private fun getCommentItems(commentList: CommentList, date: Date?, jobCategories: List<JobCategory>, member: Member?, expectedFirst: Boolean): List<CommentItem> {
        // With expectedFirst the page is reversed before items are built, for example server order
        // [a, b, c] becomes [c, b, a].
        val commentItems = (if (expectedFirst) commentList.comments.reversed() else commentList.comments)
                .flatMap { comment -> toCommentItems(date, comment, jobCategories, member?.isAdmin ?: false, postItem.memberItem.profileVisibility) }
        // Replaces every held comment, so this is only for a full reload, not for paging.
        comments.clear()
        comments.addAll(commentItems)
        return commentItems
    }

    /**
     * Fetches a one-comment page from cursor "0" only to read the total comment count. postAction
     * runs whether the request succeeds or fails, but the updated post is broadcast only on
     * success.
     */
    private fun validate(postAction: () -> Unit) {
        Observable.fromCallable { commentRepository.list(postId, CursorPageRequest(nextCursor = "0", size = 1)) }
                .toNetworkObservable(schedulerProvider)
                .subscribe({ commentListResult ->
                    commentListResult.metaInfo.totalCommentCount?.let { commentCount ->
                        postItem.post.commentCount = commentCount
                    }
                    DataBus.broadcast(DataResult.updated(postItem.post))
                    postAction()
                }, { postAction() })
                .add(subscription)
    }

    private fun getComments(postId: Long, cursor: CursorPageRequest): Observable<CommentList> = Observable.zip(
            Observable.fromCallable { commentRepository.list(postId, cursor) },
            Observable.fromCallable { communityFilterUseCase.getAll() }
    ) { commentList, filters ->
        // Leaves out comments the user has filtered
        val filteredPosts = commentList.comments.filterNot { comment ->
            filters.any { filterItem ->
                filterItem.postId == comment.postId && filterItem.commentId == comment.id
            }
        }
        CommentList(filteredPosts, commentList.metaInfo)
    }

    private fun listBestComments(postId: Long): Observable<BestCommentList> = Observable.zip(
            Observable.fromCallable { bestCommentRepository.list(postId) },
            Observable.fromCallable { communityFilterUseCase.getAll() }
    ) { bestComments, filters ->
        // Leaves out best comments the user has filtered
        val bestCommentList = bestComments.bestComments
        val filteredPosts = bestCommentList.filterNot { bestComment ->
            filters.any { filterItem ->
                filterItem.postId == bestComment.postId && filterItem.commentId == bestComment.id
            }
        }
        BestCommentList(filteredPosts, bestComments.metaInfo)
    }

    private fun loadPost(
        community: Community,
        author: Member? = null,
        joinDate: Date?,
        categories: List<JobCategory>? = null,
        cursorPageRequest: CursorPageRequest = CursorPageRequest(nextCursor = "0", size = 30),
        expectedFirst: Boolean = false
    ): Observable<CommentItemsResult.Items> = Observable.zip(
            Observable.fromCallable { categories ?: expertDownloader.loadJobCategories() },
            Observable.fromCallable { if (isLoggedIn()) author ?: communityMemberRepository.me(community) else null },
            getComments(postId, cursorPageRequest),
            listBestComments(postId)
    ) { safeCategories, safeAuthor, commentList, bestCommentList ->
        this.author = safeAuthor
        // Kept so that loadMore can continue from this page.
        this.nextCursor = commentList.metaInfo.nextCursor
        // The post's comment count changes only when the server returns a total.
        commentList.metaInfo.totalCommentCount?.let { commentCount -> postItem.post.commentCount = commentCount }
        DataBus.broadcast(DataResult.updated(postItem.post))
        // Set true only when the page was loaded in reversed order and the server returned a next
        // cursor; any other load clears it.
        isEndOfCommentListReached = expectedFirst && nextCursor != null
        val bestCommentItems = getBestCommentItems(bestCommentList, joinDate, safeCategories, safeAuthor)
        val commentItems = getCommentItems(commentList, joinDate, safeCategories, safeAuthor, expectedFirst)
        CommentItemsResult.Items(commentItems, bestCommentItems)
    }.toNetworkObservable(schedulerProvider)

    private fun loadMore(cursor: String?, community: Community, fromFirst: Boolean = false) {
        // Same page size as the default first request in loadPost.
        val pageSize = 30
        // Forward paging with nextCursor, shown with a loading indicator, is used only for
        // registration order when not loading from the first comment. LATEST order and fromFirst
        // page backwards with previousCursor and call view.offView() instead.
        val pageFrameRequest = if (!fromFirst && sorting != Sorting.LATEST) {
            view.setCommentsLoading(true)
            CursorPageRequest(nextCursor = cursor, size = pageSize)
        } else {
            view.offView()
            CursorPageRequest(previousCursor = cursor, size = pageSize)
        }

        Observable.zip(getJobCategoriesAndMe(community), getComments(postId, pageFrameRequest)) { jobCategoriesAndMe, commentList ->
            val (jobCategories, member) = jobCategoriesAndMe
            nextCursor = commentList.metaInfo.nextCursor
            // Taken before any reversal; null when the page is empty.
            val previousCommentId = commentList.comments.firstOrNull()?.id
            val commentItems = (if (fromFirst) commentList.comments.reversed() else commentList.comments)
                    .flatMap { comment -> toCommentItems(Date(), comment, jobCategories, member?.isAdmin ?: false, postItem.memberItem.profileVisibility) }
            // Pages loaded from the first comment are reversed and inserted at the front. Other
            // pages are appended after the comments already shown.
            if (fromFirst) comments.addAll(0, commentItems) else comments.addAll(commentItems)
            previousCommentId
        }
                .toNetworkObservable(schedulerProvider)
                .subscribe({
                    view.setCommentsLoading(false)
                    view.notifyPostChanged()
                }, this::fail)
                .add(subscription)
    }

    enum class Sorting {
        REGISTRATION, LATEST
    }
}
