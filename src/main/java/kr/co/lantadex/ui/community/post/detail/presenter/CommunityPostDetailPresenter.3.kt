package kr.co.lantadex.ui.community.post.detail.presenter

import com.lantadex.util.rx.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.entity.log.community.CommunityRankingPayload
import kr.co.lantadex.data.helper.community.BoardPostStore
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.data.helper.community.UserBlockRepository
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter
import kr.co.lantadex.domain.usecase.community.CommunityMembershipCheck
import kr.co.lantadex.domain.usecase.community.PollLoader
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.member.MemberProfileDialogPresenter
import kr.co.lantadex.ui.community.post.IdTitleItem
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.create.presenter.PostRequest
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinderInterface
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase
import kr.co.lantadex.ui.community.usecase.CommentUseCase
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription

/**
 * Presenter for the post detail screen. It also serves as the binder callback for the post
 * actions, the user's other posts, the best comments and the comment rows.
 */
class CommunityPostDetailPresenter : BasePresenter(),
        PostUserActionsInterface, UserPostsBinderInterface, UserPostsBottomBinderInterface,
        UserPostsTitleBinderInterface, BestCommentsBinderInterface, CommentsInterface {

    private var currentMember: Member? = null
    private var boardId: Long = 0
    private var postId: Long = 0
    internal lateinit var postItem: PostItem
    private lateinit var postCache: BoardPostStore
    private var isPublicProfileForced: Boolean = false
    internal lateinit var community: Community

    private val communityHelper: CommunityRepository
    private val communityDataHelper: PostContract
    private val communityUseCase: CareerYearUseCase
    private val nicknameUseCase: CommentUseCase
    private val communityInteractor: AdBannerExposeReporter
    private val commentInteractor: AdBannerClickReporter
    private val expertUseCase: PollLoader
    private val userBlockRepository: UserBlockRepository
    private val membershipCheck: CommunityMembershipCheck
    private val schedulerProvider: SchedulerProvider
    private val resourceProvider: ResourceProvider
    internal val view: CommunityPostDetailView
    private val analyticsTracker: CommunityLogger

    private var nextCursor: String? = null
    private val subscriptionsByKey: Map<String, Subscription>
    private var isCommunityEnabled: Boolean = false

    fun onClickPostMember() {
        // Authors who have left get no profile dialog and no click log.
        if (postItem.isMemberLeft) return

        // expertGrade is null when the post has no profile badge.
        logEvent("profileClick", "postWriter", listOf<Payload>(
                CommunityPostPayload(postId = postId, profileVisibility = postItem.post.profileVisibility),
                CommunityPayload(communityId = postItem.communityId),
                CommunityRankingPayload(expertGrade = postItem.post.profileBadge?.grade)
        ))
        view.showMemberDialogByPost(postItem.post.author, postItem.postId, MemberProfileDialogPresenter.FromLocationType.POST, postItem.memberItem)
    }

    fun onClickPostReaction(reactionType: ReactionType) {
        // The reaction type is passed through as the value, so every path that reaches reactPost
        // uses the one the user tapped. The restricted-access branch retries with the same
        // reactionType under the POST_LIKE location.
        checkAccessWithValue(isCommunityActive(), membershipCheck, schedulerProvider, subscription, view, community.id,
                reactionType,
                { reactPost(it) },
                {
                    handleRestrictedAccess(postItem, CommunityLocation.POST_LIKE,
                            { reactPost(reactionType) },
                            { onAccessCheckFailed() })
                },
                { onAccessCheckFailed() })
    }

    fun onClickSeeMorePreviousComments() {
        // A null cursor means no further page of earlier comments, so the tap neither logs nor
        // loads.
        val localNextCursor = nextCursor ?: return
        logEvent("moreComments", payloads = listOf(CommunityPostPayload(postId = postId)))
        loadComments(localNextCursor, community, true)
    }

    fun onClickDeleteComment(comment: Comment) {
        deleteComment(comment)
    }

    fun onClickCommentTooltip() {
        view.hideTooltipOnCommentEditor()
        nicknameUseCase.setIsTooltipShown(true)
    }

    fun onClickCommentGuideBox() {
        checkAccessWithValue(isCommunityActive(), membershipCheck, schedulerProvider, subscription, view, community.id,
                null,
                { showCommentEditor() },
                {
                    handleRestrictedAccess(postItem, CommunityLocation.POST_COMMENT,
                            { showCommentEditor() },
                            { onAccessCheckFailed() })
                },
                { onAccessCheckFailed() })
    }

    /**
     * The editing state and the editor are cleared first, so no earlier draft carries into the
     * comment being updated.
     */
    fun onClickPositiveButtonFromCancelDialogToUpdate(updateComment: Comment) {
        clearCommentEditingState()
        view.clearCommentEditor()
        view.showCommentEditorWithItemToUpdate(updateComment, isPublicProfileForced)
    }

    fun onClickPositiveButtonFromCancelDialog(superOnBackPressed: () -> Unit) {
        clearCommentEditingState()
        view.hideKeyboard()
        view.clearCommentEditor()
        // The back action runs last, after the keyboard and editor are dismissed.
        superOnBackPressed()
    }

    fun onClickPositiveButtonFromCancelDialog(comment: Comment?, isAddedComment: Boolean?) {
        view.hideKeyboard()
        view.clearCommentEditor()

        clearCommentEditingState()

        // The child-comment editor reopens only when both comment and isAddedComment are non-null.
        // Without a current member the nickname id falls back to 0.
        comment?.let { c ->
            isAddedComment?.let { added ->
                view.showChildCommentEditor(c, added, isPublicProfileForced, currentMember?.nickname?.id
                        ?: 0L, currentMember?.profile?.profileImage?.original)
            }
        }
    }

    fun onClickReportsPostFromMenu() {
        // Reporting takes two steps. reportPost runs only after confirmation, using the category
        // and position picked in the first dialog.
        view.showReportReason { category, position ->
            view.showReportsPostConfirmDialog { reportPost(category, position) }
        }
    }

    fun onClickUserBlockFromMenu() {
        // The author flag stops the menu from blocking the post's own author.
        if (postItem.post.author) return

        blockUser(postItem.postId, null, AfterUserBlockType.FINISH)
    }

    fun onClickFromMoreMenu(menuList: List<CommunityMenuBottomSheet.Argument>) {
        logEvent("click", "moreStep", buildDeletePostPayloads())
        view.showMoreMenu(menuList)
    }

    fun onClickBoardFromSelectableBoardDialog(board: Board) {
        view.showUpdateBoardConfirmDialog(board)
    }

    fun onClickUpdateBoardFromConfirmDialog(board: Board) {
        // The view is turned off for the request and turned back on only in the success callback.
        // Failures go to fail.
        view.offView()
        Observable.fromCallable {
            // Title, text and profile visibility are resent unchanged with empty lists, so only
            // the board id differs in the update request.
            communityDataHelper.update(postItem.post,
                    PostRequest(postItem.title, postItem.text, postItem.post.profileVisibility, null)
                            .toUpdateRequest(board.id, emptyList(), emptyList()))
        }
                .toNetworkObservable(schedulerProvider)
                .subscribe(
                        {
                            // boardId is assigned only after the server update succeeds, and
                            // before refresh() runs. A failed update leaves the old board in
                            // place.
                            boardId = board.id
                            refresh()

                            view.onView()
                            view.showToast(R.string.community_admin_post_board_update_complete)
                        }, ::fail)
                .add(subscription)
    }

    fun onClickDeletePostFromConfirmDialog() {
        // The event is logged before the request starts, so it is recorded even if the deletion
        // fails.
        logEvent("deletePostPopup", "delete", buildDeletePostPayloads())
        view.offView()
        Observable.fromCallable { postCache.delete(postItem.post) }
                .toNetworkObservable(schedulerProvider)
                .subscribe(
                        {
                            view.onView()
                            view.showToast(R.string.community_post_delete_completed)
                            // The screen closes after the toast because the shown post has just
                            // been deleted.
                            view.onFinish()
                        }, ::fail)
                .add(subscription)
    }

    fun onClickNewerItem(otherItem: IdTitleItem) {
        // This check reads the isCommunityEnabled field, while reactions and comments call
        // isCommunityActive().
        checkAccessWithAction(isCommunityEnabled, membershipCheck, schedulerProvider, subscription, view, community.id,
                { view.showPost(otherItem) },
                { onAccessCheckFailed() })
    }

    fun onClickOrderItem(otherItem: IdTitleItem) {
        checkAccessWithAction(isCommunityEnabled, membershipCheck, schedulerProvider, subscription, view, community.id,
                { view.showPost(otherItem) },
                { onAccessCheckFailed() })
    }

    fun onClickCreateComment(id: Long?, comment: String, profileVisibility: ProfileVisibility) {
        // A forced public profile overrides the visibility chosen in the editor
        createComment(id, comment, if (isPublicProfileForced) ProfileVisibility.PUBLIC else profileVisibility)
    }

    /**
     * Passed to blockUser to pick what follows a block. The post menu always passes FINISH.
     */
    enum class AfterUserBlockType {
        REFRESH, FINISH
    }
}
