package kr.co.lantadex.ui.community.post.detail.presenter

import java.util.Date
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.community.CommunityBestCommentPayload
import kr.co.lantadex.data.entity.log.community.CommunityCommentIdPayload
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.entity.log.community.CommunityRankingPayload
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.usecase.community.CommunityMembershipCheck
import kr.co.lantadex.domain.usecase.community.PollLoader
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.member.MemberProfileDialogPresenter
import kr.co.lantadex.ui.community.post.PollItem
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.ShowPollType
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinderInterface
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider

/**
 * Post detail presenter. It implements the adapter binder interfaces, so row callbacks for
 * comments, best comments and the author's other posts all come here.
 */
class CommunityPostDetailPresenter(
    private val view: CommunityPostDetailView,
    private val communityUseCase: CareerYearUseCase,
    private val commentInteractor: AdBannerClickReporter,
    private val expertUseCase: PollLoader,
    private val communityHelper: CommunityRepository,
    private val postUseCase2: CommunityMembershipCheck,
    private val networkHelper: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val analyticsTracker: CommunityLogger) : BasePresenter(), BestCommentsBinderInterface,
    CommentsInterface, PostUserActionsInterface, UserPostsBinderInterface, UserPostsBottomBinderInterface,
    UserPostsTitleBinderInterface {

    /**
     * Stays 0 until a post is set, so a log sent earlier carries post_id 0.
     */
    private var postId: Long = 0L
    private var isVoted = false
    private var postDate: Date? = null
    private var adAvPlayerResult = false
    var pollItem: PollItem? = null
    /**
     * Reading either lateinit property before it is assigned throws. Only the share handlers are
     * wrapped in runIfPostLoaded; vote, reply, reaction and the comment-detail paths read postItem
     * or community directly.
     */
    lateinit var postItem: PostItem
    private lateinit var community: Community
    private var communityId: Long = 0L

    enum class AfterUserBlockType {
        REFRESH,
        FINISH
    }

    fun onClickUpdateComment(commentId: Long, comment: String, profileVisibility: ProfileVisibility) {
        updateComment(commentId, comment, profileVisibility)
    }

    /**
     * Null or empty text is discarded at once. Anything typed asks for confirmation first, so a
     * draft is never dropped silently.
     */
    fun onClickCancelComment(text: String?) {
        if (text.isNullOrEmpty()) {
            resetCommentEditor()
            view.hideKeyboard()
            view.clearCommentEditor()
        } else {
            view.showConfirmCommentCancelDialog()
        }
    }


    fun onClickSharePost() {
        runIfPostLoaded {
            log("share", "click", pollPostPayloads())
        }
    }

    fun onClickSharePostFromMenu() {
        runIfPostLoaded {
            log("moreStep", "share", pollPostPayloads())
        }
    }

    fun onAdAvPlayerActivityResult(result: Boolean) {
        adAvPlayerResult = result
    }

    /**
     * Every callback either votes or reloads the post. Which one runs is decided by
     * checkAccessWithValue from the community state and membership check.
     */
    fun onClickVote() {
        checkAccessWithValue(
            isCommunityActive(),
            postUseCase2,
            networkHelper,
            subscription,
            view,
            community.id,
            Unit,
            { votePoll() },
            { checkAccess(postItem, CommunityLocation.POLL, { votePoll() }, { reloadPost() }) },
            { reloadPost() }
        )
    }

    /**
     * Acts as a toggle. PREVIEW switches back to VOTE, and every other state, including NONE,
     * switches to PREVIEW. Only the switch into preview is logged.
     */
    fun onClickPollPreview() {
        if (pollItem?.showPollType == ShowPollType.PREVIEW) {
            pollItem?.showPollType = ShowPollType.VOTE
        } else {
            val builder = LogPayloadBuilder().add("post_id", postId)
            log(
                "pollPreview",
                payloads = listOf(
                    builder.addOrNull("poll_id", pollItem?.id)
                        .add("community_id", communityId)
                        .build()
                )
            )
            pollItem?.showPollType = ShowPollType.PREVIEW
        }

        // The view is notified in both branches, because showPollType changes either way.
        view.notifyPollChanged()
    }

    /**
     * With a null pollItem this does nothing, and the missing flag counts as single choice.
     */
    fun onCheckChangedFromPollChoice(choiceId: Long, checked: Boolean) {
        val allowChoiceDuplicates = pollItem?.allowChoiceDuplicates ?: false
        if (allowChoiceDuplicates) {
            pollItem?.pollChoiceItems?.firstOrNull { it.id == choiceId }?.checked = checked
        } else {
            // For single choice, all choices are cleared before one is set. Unchecking therefore
            // leaves nothing checked, and an unknown choiceId clears every choice.
            pollItem?.pollChoiceItems?.forEach { it.checked = false }
            pollItem?.pollChoiceItems?.firstOrNull { it.id == choiceId }?.checked = checked
        }
    }

    /**
     * The poll section has at most one row. It shows only when a poll exists and its type is not
     * NONE.
     */
    val pollCount: Int
        get() = if (pollItem != null && pollItem?.showPollType != ShowPollType.NONE) 1 else 0

    override fun onClickCommentMember(commentId: Long, commentItem: CommentItem) {
        log(
            "profileClick",
            "commentWriter",
            listOf(CommunityCommentIdPayload(commentId), CommunityRankingPayload(grade = commentItem.comment.profileBadge?.grade))
        )
        view.showMemberDialogByComment(
            commentItem.comment.author, commentId, MemberProfileDialogPresenter.FromLocationType.COMMENT, commentItem.memberItem
        )
    }

    override fun onClickCommentReplyButton(commentItem: CommentItem) {
        checkAccessWithValue(
            isCommunityActive(),
            postUseCase2,
            networkHelper,
            subscription,
            view,
            community.id,
            commentItem,
            { replyComment(it) },
            { checkAccess(postItem, CommunityLocation.POST_COMMENT, { replyComment(commentItem) }, { reloadPost() }) },
            { reloadPost() }
        )
    }

    override fun onClickCommentMenu(menuList: List<CommunityMenuBottomSheet.Argument>) {
        view.showMoreMenu(menuList)
        view.hideKeyboard()
    }

    override fun onClickCommentUpdateMenu(commentItem: CommentItem) {
        val isBest = commentItem.isBest
        // A top-level comment has no parentId, so its own id is used as the thread root.
        val firstParentId = commentItem.comment.parentId
        view.goToCommunityCommentDetail(
            community, postId, commentItem.comment, commentItemsFor(commentItem), postDate,
            postItem.memberItem.profileVisibility, CommunityCommentsDetailPresenter.CommentEditorType.UPDATE, isBest,
            firstParentId ?: commentItem.comment.id
        )
    }

    override fun onClickCommentDeleteMenu(comment: Comment, confirmMessage: String) {
        view.showConfirmDeleteCommentDialog(comment, confirmMessage)
    }

    override fun onClickCommentReportsMenu(id: Long) {
        view.showReportReason { category, reasonIndex ->
            view.showReportsCommentConfirmDialog(id) { reportComment(it, category, reasonIndex) }
        }
    }

    override fun onClickCommentReaction(commentItem: CommentItem, reactionType: ReactionType) {
        checkAccessWithValue(
            isCommunityActive(),
            postUseCase2,
            networkHelper,
            subscription,
            view,
            community.id,
            CommentItemReaction(commentItem, reactionType),
            { reactComment(it.commentItem, it.reactionType) },
            {
                checkAccess(postItem, CommunityLocation.COMMENT_LIKE,
                    { reactComment(commentItem, reactionType) },
                    { reloadPost() }
                )
            },
            { reloadPost() }
        )
    }

    override fun onClickUserBlockMenu(isFinish: Boolean, userId: Long) {
        // isFinish maps to FINISH; any other value refreshes the screen instead.
        userBlockAfter(null, userId, if (isFinish) AfterUserBlockType.FINISH else AfterUserBlockType.REFRESH)
    }

    override fun onClickCommentBox(commentItem: CommentItem) {
        // The editor is reset and hidden before opening the comment detail screen, so this
        // screen's editor state does not stay open behind it.
        resetCommentEditor()
        view.hideKeyboard()
        view.hideCommentEditor()
        view.goToCommunityCommentDetail(
            community, postId, commentItem.comment, commentItemsFor(commentItem), postDate,
            postItem.memberItem.profileVisibility, CommunityCommentsDetailPresenter.CommentEditorType.NONE, commentItem.isBest,
            commentItem.comment.parentId ?: commentItem.comment.id
        )
        log(
            "click", "comment",
            listOf(
                CommunityCommentIdPayload(commentItem.id),
                CommunityPostPayload(postId),
                CommunityBestCommentPayload(commentItem.isBest)
            )
        )
    }

    /**
     * Both getters read postItem, so they throw if they are called before the post is loaded.
     */
    override val active: Boolean
        get() = postItem.isActive

    override val reactionType: ReactionType
        get() = postItem.myReactionType

}
