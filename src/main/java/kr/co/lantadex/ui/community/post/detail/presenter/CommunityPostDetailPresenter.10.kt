package kr.co.lantadex.ui.community.post.detail.presenter

import com.lantadex.util.SubscriptionUtils
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.CategoryDownloader
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityBoardType
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.ReactionCount
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.community.isAdmin
import kr.co.lantadex.data.entity.community.isPublic
import kr.co.lantadex.data.entity.community.myReactionType
import kr.co.lantadex.data.entity.log.community.CommunityBestCommentPayload
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.CommentInteractor
import kr.co.lantadex.data.helper.community.PostCache
import kr.co.lantadex.data.helper.community.PostInteractor
import kr.co.lantadex.data.helper.community.lists.CommentList
import kr.co.lantadex.data.preference.SessionPreferences
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinderInterface
import kr.co.lantadex.ui.community.usecase.CommunityUseCase
import kr.co.lantadex.util.network.NetworkHelper
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class CommunityPostDetailPresenter(
    private val view: CommunityPostDetailView,
    private val postInteractor: PostInteractor,
    private val commentInteractor: CommentInteractor,
    private val communityUseCase: CommunityUseCase,
    private val categoryDownloader: CategoryDownloader,
    private val networkHelper: NetworkHelper
) : BasePresenter(), PostUserActionsInterface, UserPostsBinderInterface,
    UserPostsBottomBinderInterface, UserPostsTitleBinderInterface, BestCommentsBinderInterface,
    CommentsInterface {

    private lateinit var postCache: PostCache

    private val commentItems = ArrayList<CommentItem>()
    private val bestCommentItems = ArrayList<CommentItem>()

    private var boardId: Long = 0L
    private var postId: Long = 0L
    private var postDate: Date? = null
    private var commentScrollDone = false
    private var isAnonymous = false
    private var nextCursor: String? = null
    private var sorting: Sorting? = null
    lateinit var community: Community
    private lateinit var postItem: PostItem

    private val reactionSubscriptions = CompositeSubscription()
    private val subscriptionMap = HashMap<String, Subscription>()

    enum class Sorting {
        REGISTRATION,
        LATEST

    }

    // Returns the id of the first comment shown before the new comments were added.
    private fun appendComments(loadPrevious: Boolean, pair: Pair<List<Category>, Member?>, list: CommentList): Long? {
        val categories = pair.first
        val currentMember = pair.second
        nextCursor = list.metaInfo.nextCursor
        // True only when paging backwards and the server still returned a cursor, meaning older
        // comments remain.
        commentScrollDone = loadPrevious && nextCursor != null
        // A backward page is reversed before it is prepended, so it sits at the head in the
        // opposite order to how it arrived.
        val comments = if (loadPrevious) list.comments.reversed() else list.comments
        val newItems = comments.flatMap { comment ->
            buildCommentItems(postDate, comment, categories, currentMember?.isAdmin() ?: false, postItem.memberItem.profileVisibility)
        }

        // Captured before insertion so the caller can find where the previously first comment
        // moved to after a prepend.
        val firstId = commentItems.firstOrNull()?.id
        if (loadPrevious) {
            commentItems.addAll(0, newItems)
        } else {
            commentItems.addAll(newItems)
        }
        return firstId
    }

    private fun onCommentsLoaded(loadPrevious: Boolean, firstId: Long?) {
        view.setCommentsLoading(false)
        view.onView()
        view.notifyDataSetChanged()
        if (firstId != null && loadPrevious) {
            // After a prepend the old first comment shifts down by the number of new items, e.g.
            // 12 prepended items move it from index 0 to 12. A comment can expand to several items
            // through flatMap, so this is not always the comment count.
            val index = commentItems.indexOfFirst { it.id == firstId }
            if (index >= 0) {
                view.scrollToCommentTop(index, 500)
            }
        }
    }

    private fun createComment(parentId: Long?, content: String, profileVisibility: ProfileVisibility) {
        this.view.offView()
        communityUseCase.createComment(parentId, content, profileVisibility, community, postId, false,
                { createdComment ->
                    view.onView()
                    view.showToast(R.string.community_comment_created)
                    if (!isAnonymous) {
                        // Anonymous comments never overwrite the stored profile visibility
                        // preference.
                        SessionPreferences.put("COMMUNITY_IS_PROFILE_PUBLIC", createdComment.isPublic)
                    }
                    // The list is reloaded and then scrolled to the new comment; if it is not
                    // among the loaded items, no scroll happens.
                    loadComments { comments ->
                        val index = comments.indexOfFirst { it.id == createdComment.id }
                        if (index >= 0) {
                            view.scrollToCommentTop(index, 500)
                        }
                    }
                },
                ::fail
        )
    }

    private fun updateComment(commentId: Long, content: String, profileVisibility: ProfileVisibility) {
        view.offView()
        communityUseCase.updateComment(commentId, content, profileVisibility, community,
                {
                    view.onView()
                    // Edits the loaded item in place; if the comment is not loaded, nothing
                    // changes but the view is still refreshed.
                    val index = commentItems.indexOfFirst { it.id == commentId }
                    if (index >= 0) {
                        commentItems[index].isUpdated = true
                        commentItems[index].text = content
                    }
                    view.notifyDataSetChanged()
                },
                ::fail
        )
    }


    private fun deleteComment(comment: Comment) {
        view.offView()
        communityUseCase.deleteComment(comment,
                {
                    view.onView()

                    var index = commentItems.indexOfFirst { it.id == comment.id }
                    // Top-level comments stay in the list and are only marked deleted, while
                    // replies are removed and their parent's reply count drops by one.
                    if (comment.parentId == null) {
                        if (index >= 0) {
                            commentItems[index].isDeleted = true
                        }
                    } else {
                        if (index >= 0) {
                            val parentIndex = commentItems.indexOfFirst { it.id == comment.parentId }
                            commentItems[parentIndex].childCommentCount = commentItems[parentIndex].childCommentCount - 1
                            commentItems.removeAt(index)
                        }
                    }

                    // The post's comment count drops by one for both top-level comments and
                    // replies.
                    postItem.post.commentCount = postItem.post.commentCount - 1
                    view.notifyDataSetChanged()
                },
                ::fail
        )
    }

    private fun loadComments(onCommentsLoaded: (List<CommentItem>) -> Unit) {
        view.hideKeyboard()
        view.clearCommentEditor()

        startCommentsLoading()
        // Reduces to "a cursor exists or at least 30 items are loaded". For example, 30 items with
        // a null cursor still request a backward page ending at cursor "0".
        val loadPrevious = nextCursor != null || nextCursor == null && commentItems.size >= 30
        val cursorRequest = if (loadPrevious) {
            CursorPageRequest(endCursor = "0", perPage = 30)
        } else {
            CursorPageRequest(startCursor = "0", perPage = 30)
        }

        val subscription = getJobCategoriesAndMeObs(community)
            .flatMap { getComments(community, it.second, postDate, it.first, cursorRequest, loadPrevious && sorting == Sorting.REGISTRATION) }
            .subscribe(
                {
                    onCommentsLoaded(it.commentList)
                },
                { e -> fail(e) }

            )
        // Tied to the presenter's subscription so it is released along with it.
        SubscriptionUtils.add(subscription, this.subscription)
    }


    private fun requestPostReaction(reactionType: ReactionType): ReactionCount {
        return postInteractor.react(postId, reactionType)
    }

    private fun reactToPost(type: ReactionType) {
        val subscription = Observable.fromCallable { requestPostReaction(type) }
                .map {
                    postCache[postId] to categoryDownloader.loadJobCategories()
                }.toNetworkObservable(networkHelper)
                .subscribe(
                        { pair ->
                            val post = pair.first

                            // A post missing from the cache after reacting shows a guide toast and
                            // closes the screen.
                            if (post == null) {
                                view.showToast(R.string.community_post_empty_guide)
                                view.onFinish()
                                return@subscribe
                            }

                            val categories = pair.second
                            logReaction(post.reaction.myReactionType, "postlike", buildBasePayloads())
                            // Rebuilding postItem from the cached post is what carries the new
                            // reaction type and count into the view.
                            postItem = PostItem(community, post, categories, community.boards.firstOrNull { it.id == boardId })
                            view.updatePostReactionChanged(postItem.myReactionType, postItem.reactionCount)
                            view.notifyPostUserActionsChanged()
                            view.notifyCommentsChanged()
                        },
                        { e ->
                            fail(e)
                            // On failure the view is redrawn from the unchanged postItem, so it
                            // shows the last known reaction state.
                            view.updatePostReactionChanged(postItem.myReactionType, postItem.reactionCount)
                            view.notifyPostUserActionsChanged()
                            view.notifyCommentsChanged()
                        })
        // Reaction work is tracked in its own CompositeSubscription, apart from the presenter's
        // main subscription.
        SubscriptionUtils.add(subscription, reactionSubscriptions)
    }

    private fun reactToComment(commentItemReaction: CommentItemReaction, liked: Boolean): Subscription {
        val comment = commentItemReaction.commentItem.comment
        val reactionType = commentItemReaction.reactionType
        val subscription = Observable
                .fromCallable { commentInteractor.react(comment.id, reactionType) }
                .toNetworkObservable(networkHelper)
                .subscribe(
                        { reactionCount ->
                            val payloads = buildCommentPayloads(comment.id)
                            // The best-comment payload is attached only for LIKE reactions.
                            logReaction(reactionType, "commentlike", if (reactionType == ReactionType.LIKE) payloads + CommunityBestCommentPayload(liked) else payloads)

                            // A comment can appear in both the regular and best lists, so each
                            // list is updated on its own.
                            var index = commentItems.indexOfFirst { it.id == comment.id }
                            if (index >= 0) {
                                commentItems[index].reactionCount = reactionCount.totalCount
                                commentItems[index].myReactionType = reactionType
                            }
                            index = bestCommentItems.indexOfFirst { it.id == comment.id }
                            if (index >= 0) {
                                bestCommentItems[index].reactionCount = reactionCount.totalCount
                                bestCommentItems[index].myReactionType = reactionType
                            }
                            view.notifyCommentsChanged()
                        },
                        { e ->
                            fail(e)
                            view.notifyCommentsChanged()
                        })
        // Not added to any composite here; the caller owns this subscription.
        return subscription
    }


    /**
     * Reads false until community is assigned, which avoids touching an uninitialized lateinit
     * property.
     */
    private val isCommunityActive get() = if (::community.isInitialized) community.isActive else false

    /**
     * Leaves out NOTICE boards and the board with the given id.
     */
    private fun filterBoards(community: Community, boardId: Long): List<Board> {
        return community.boards
                .filter { it.type != CommunityBoardType.NOTICE }
                .filter { it.id != boardId }
    }

}
