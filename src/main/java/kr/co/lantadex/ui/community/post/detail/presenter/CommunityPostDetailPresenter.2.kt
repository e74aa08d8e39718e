package kr.co.lantadex.ui.community.post.detail.presenter

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.PollData
import kr.co.lantadex.data.entity.community.PostImage
import kr.co.lantadex.data.entity.community.getTypeColorResourceId
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityBoardIdPayload
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunityDeletePostPopupMessageTest
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.usecase.community.CommunityMembershipCheck
import kr.co.lantadex.domain.usecase.community.PollLoader
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.post.PollItem
import kr.co.lantadex.ui.community.post.detail.CommunityCommentsDetailActivity
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinderInterface
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.usecase.CommentUseCase
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subjects.PublishSubject
import java.util.ArrayList

class CommunityPostDetailPresenter(
        private val communityHelper: CommunityRepository,
        private val expertDownloader: ExpertOptionsSource,
        private val nicknameUseCase: CommentUseCase,
        private val commentInteractor: AdBannerClickReporter,
        private val expertUseCase: PollLoader,
        private val postUseCase2: CommunityMembershipCheck,
        private val networkHelper: SchedulerProvider,
        private val resourceProvider: ResourceProvider,
        val view: CommunityPostDetailView,
        private val analyticsTracker: CommunityLogger
) : BasePresenter(), PostUserActionsInterface, UserPostsBinderInterface, UserPostsBottomBinderInterface, UserPostsTitleBinderInterface, BestCommentsBinderInterface, CommentsInterface {

    enum class Sorting {
        REGISTRATION, LATEST
    }

    enum class AfterUserBlockType {
        REFRESH, FINISH
    }

    private var postId: Long = 0
    private var boardId: Long = 0
    private var fromSearch: Boolean = false
    private var writingComment: Boolean = false
    private var pendingScrollPosition: Int? = null
    private var hasAdBanner: Boolean = false
    private var blocked: Boolean = false
    private var deletePostPopupMessage: RemoteConfigCommunityDeletePostPopupMessageTest? = null

    private var currentMember: Member? = null

    /**
     * lateinit; reading it before a sort is chosen or set elsewhere throws.
     */
    private lateinit var sorting: Sorting

    lateinit var community: Community
    lateinit var postItem: PostItem
    var pollItem: PollItem? = null

    private val commentItems = ArrayList<CommentItem>()

    /**
     * lateinit, so onScrolled throws if it runs before this subject is assigned.
     */
    private lateinit var scrollSubject: PublishSubject<VisibleItem>

    /**
     * Insight colouring applies if the type is INSIGHT or the checker marks this community id as
     * insight.
     */
    fun getCommunityTypeTextColorResourceId(): Int = community.type.getTypeColorResourceId(isInsight = community.type == CommunityType.INSIGHT || InsightChecker().isInsight(community.id))

    fun getCommunityName(): String = community.name

    fun getCommunityBoardName(): String = postItem.boardName

    fun getPostImages(): List<PostImage> = postItem.images

    /**
     * Sorting controls are shown only when the post has at least one comment.
     */
    fun getSortingVisibility(): Boolean = postItem.post.commentCount > 0

    /**
     * Produces the "all comments" label, a space, then the count formatted into the preview-count
     * string.
     */
    fun getCommentTotalCount(): String = StringBuilder()
            .append(resourceProvider.getString(R.string.word_all_comment))
            .append(" ")
            .append(String.format(resourceProvider.getString(R.string.community_preview_comment_count), postItem.post.commentCount))
            .toString()

    fun onClickContentBox() {
        clearCommentEditor()

        view.hideKeyboard()
        view.hideCommentEditor()
    }

    fun onCheckedChangeFromNickname(checked: Boolean) {
        if (checked) {
            view.hideTooltipOnCommentEditor()

            // The tooltip is marked as shown before the nickname lookup, whatever its outcome.
            nicknameUseCase.setIsTooltipShown(true)
            // With no nickname, the set-nickname screen is opened, but the editor is still set up
            // as checked. A failed lookup unchecks the toggle instead.
            nicknameUseCase.getNickname(action = {

                if (it == null) {
                    view.startSetNicknameActivity(community = community)
                }

                setupCommentEditor(currentMember, checked)
            }, fail = {
                view.checkNicknameInCommentEditor(false)
            })
        } else {
            setupCommentEditor(currentMember, checked)

            if (nicknameUseCase.shouldTooltipShow()) {
                view.showTooltipOnCommentEditor()
            }
        }
    }

    fun onCommunityCommentActivityResult(resultArgument: CommunityCommentsDetailActivity.ResultArgument?) {
        // A null result is treated as NONE and does nothing.
        when (resultArgument?.resultType ?: CommunityCommentsDetailActivity.ResultType.NONE) {
            CommunityCommentsDetailActivity.ResultType.UPDATE -> updateComments(resultArgument?.community, resultArgument?.commentItems)
            CommunityCommentsDetailActivity.ResultType.REFRESH -> refresh()
            CommunityCommentsDetailActivity.ResultType.FINISH -> view.onFinish()
            else -> {
            }
        }
    }

    fun onSetNicknameActivityResult(nickname: Nickname?) {
        // Returning without a nickname leaves the nickname toggle unchecked.
        if (nickname == null) {
            view.checkNicknameInCommentEditor(false)
        } else {
            view.checkNicknameInCommentEditor(true)
        }
    }

    fun onShowChildCommentCancelDialog(comment: Comment?, isChecked: Boolean) {
        view.showConfirmCommentCancelDialog(comment = comment, isChecked = isChecked)
    }

    fun onShowUpdateCommentCancelDialog(updateComment: Comment) {
        view.showConfirmCommentCancelDialogToUpdate(comment = updateComment)
    }

    fun onReplyComment(comment: Comment) {
        // indexOfFirst returns -1 when the comment is not in the list; in that case nothing is
        // recorded or scrolled.
        val position = commentItems.indexOfFirst { it.id == comment.id }
        if (position >= 0) {
            pendingScrollPosition = position
            view.scrollToCommentTop(position = position)
        }
    }

    fun onShowKeyboard() {
        // A pending position of 0 is not scrolled to, since only positive positions are applied.
        // The value is cleared either way, so a later keyboard show does not scroll again.
        pendingScrollPosition?.run {
            if (this > 0) {
                view.scrollToCommentTop(position = this)
            }
        }
        pendingScrollPosition = null
    }

    fun onWritingComment(writingComment: Boolean) {
        this.writingComment = writingComment
    }

    fun onScrolled(visibleItemCount: Int, firstVisibleItemPosition: Int, totalItemCount: Int?, firstCompletelyVisibleItemPosition: Int?, lastItemPosition: Int?) {
        // Missing totals and positions are sent as -1. The scroll stream gets counts, while the
        // tracking event gets positions, in the same VisibleItem shape.
        scrollSubject.onNext(VisibleItem(visibleItemCount, totalItemCount ?: -1, lastItemPosition ?: -1))
        postTrackingEvent(VisibleItem(firstVisibleItemPosition, firstCompletelyVisibleItemPosition ?: -1, lastItemPosition ?: -1))
    }

    /**
     * The post author's id goes in the first slot and a commenter's in the second. Both paths
     * finish this screen after the block.
     */
    override fun onClickFromPostMemberDialogUserBlock(memberId: Long) {
        handleUserBlock(memberId, null, AfterUserBlockType.FINISH)
    }

    override fun onClickFromCommentMemberDialogUserBlock(userId: Long) {
        handleUserBlock(null, userId, AfterUserBlockType.FINISH)
    }

    fun onClickSortingRegistration() {
        view.offView()

        logEvent("sorting", "register", listOf(CommunityPostPayload(postId = postId)))

        // The new order is assigned before loading, so it is already current when the first page
        // is requested.
        sorting = Sorting.REGISTRATION
        // Registration order pages forward from startCursor "0", 30 comments at a time.
        loadComments(request = CursorPageRequest(startCursor = "0", perPage = 30))
    }

    fun onClickSortingLatest() {
        view.offView()

        logEvent("sorting", "latest", listOf(CommunityPostPayload(postId = postId)))

        sorting = Sorting.LATEST
        // Latest order pages from endCursor "0" instead, also 30 per page.
        loadComments(request = CursorPageRequest(endCursor = "0", perPage = 30))
    }

    override fun onClickCommunityName() {
        // Navigation happens only after the access check allows it, and this screen finishes after
        // handing off.
        checkAccessWithAction(blocked, postUseCase2, networkHelper, subscriptions, view, communityId = community.id, onAllowed = {
            logEvent("cmname", payloads = buildBasePayloads())

            view.goToCommunityActivity(communityId = community.id)
            view.onFinish()
        }, onDenied = {
            handleAccessDenied()
        })
    }

    override fun onClickBoardName() {
        checkAccessWithAction(blocked, postUseCase2, networkHelper, subscriptions, view, communityId = community.id, onAllowed = {
            logEvent("cmboard", payloads = listOf<BaseCommunityPayload>(CommunityPostPayload(postId = postId), CommunityBoardIdPayload(boardId = boardId), CommunityProfilePayload()))
            view.goToCommunityActivity(communityId = community.id, boardId = boardId)
            view.onFinish()
        }, onDenied = {
            handleAccessDenied()
        })
    }

    override fun onClickUpdateBoardFromMenu() {
        view.showSelectableBoardDialog(filterBoards(community = community, boardId = boardId))
    }

    override fun onClickEditPostFromMenu() {
        logEvent("moreStep", "edit", buildDeletePostPayloads())

        SubscriptionUtils.add(Observable
                .fromCallable {
                    // Deferred until subscription, so the profile fetch runs inside the network
                    // chain. On error only the stack trace is printed and the edit screen is not
                    // opened.
                    return@fromCallable expertDownloader.me(false)
                }
                .toNetworkObservable(networkHelper)
                .subscribe({ profile ->
                    view.startPostCreateActivity(community = community,
                            expertProfile = profile,
                            boardId = postItem.boardId,
                            post = pollItem?.run {
                                // When a poll item is present, the post sent to the editor carries
                                // a poll rebuilt from it, with choices reduced to their titles;
                                // otherwise the stored post is passed unchanged.
                                postItem.post.copy(poll = PollData(this.id, this.title, this.pollChoiceItems.map { it.title }, this.allowChoiceDuplicates, 0, this.endsAt))
                            } ?: postItem.post,
                            shouldVibrate = !fromSearch)

                }, { error ->
                    error.printStackTrace()
                }), subscriptions)
    }

    override fun onClickDeletePostFromMenu(isPostOwner: Boolean) {
        logEvent("moreStep", "delete", buildDeletePostPayloads())

        // Branch order matters: an owner's post with comments must be checked before the plain
        // owner case. Non-owners always get the admin confirmation text.
        val bodyContent = when {
            // The remote-config message wins when present; the string resource is only a fallback.
            isPostOwner && postItem.post.commentCount > 0 -> deletePostPopupMessage?.hasComment?.message
                    ?: resourceProvider.getString(R.string.community_post_delete_dialog_description_include_comments)
            isPostOwner -> deletePostPopupMessage?.emptyComment?.message
                    ?: resourceProvider.getString(R.string.community_post_delete_dialog_description)
            else -> resourceProvider.getString(R.string.community_admin_post_delete_confirm_dialog_message)
        }

        view.showDeletePostConfirmDialog(content = bodyContent)
    }
}
