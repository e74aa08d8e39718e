package kr.co.lantadex.ui.community.post.detail.presenter

import java.util.Date
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Poll
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.usecase.community.PollLoader
import kr.co.lantadex.domain.usecase.community.ProfilePostsQuery
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.member.MemberProfileDialogPresenter
import kr.co.lantadex.ui.community.member.MemberProfileItem
import kr.co.lantadex.ui.community.post.IdTitleItem
import kr.co.lantadex.ui.community.post.PollChoiceItem
import kr.co.lantadex.ui.community.post.PollItem
import kr.co.lantadex.ui.community.post.PollResultItem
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

/**
 * Besides its own view, the presenter implements the adapter binder interfaces, so the detail
 * list's binders call back into it.
 */
class CommunityPostDetailPresenter(
    private val communityHelper: CommunityRepository,
    private val communityDataHelper: PostContract,
    private val communityUseCase: CareerYearUseCase,
    private val commentInteractor: AdBannerClickReporter,
    private val expertUseCase: PollLoader,
    private val analyticsTracker: CommunityLogger,
) : BasePresenter(),
    PostUserActionsInterface,
    UserPostsBinderInterface,
    UserPostsBottomBinderInterface,
    UserPostsTitleBinderInterface,
    BestCommentsBinderInterface,
    CommentsInterface {

    enum class AfterUserBlockType {
        REFRESH,
        FINISH
    }

    enum class Sorting {
        REGISTRATION,
        LATEST
    }

    /**
     * A post load yields either a post with the current member, which may be null, or the single
     * empty marker when there is nothing to show.
     */
    sealed class PostLoadArgument {
        data class LoadPostArgument(
            val post: PostItem,
            val me: Member?,
        ) : PostLoadArgument()

        object EmptyPostArgument : PostLoadArgument()
    }

    /**
     * A comment load yields either the regular and best comment lists or the single empty marker.
     * Either list may still be empty inside a loaded result.
     */
    sealed class CommentLoadArgument {
        data class LoadCommentArgument(
            val commentList: List<CommentItem>,
            val bestCommentList: List<CommentItem>,
        ) : CommentLoadArgument()

        object EmptyCommentArgument : CommentLoadArgument()
    }

    /**
     * Holds the post, comment and profile-post results together, so one value carries all three.
     */
    data class PostDetailZipData(
        val post: PostLoadArgument,
        val comment: CommentLoadArgument,
        val userPostListOutput: ProfilePostsQuery.ProfilePostsResult,
    )

    /**
     * Pairs a comment with the reaction type applied to it.
     */
    data class CommentItemReaction(
        val commentItem: CommentItem,
        val reactionType: ReactionType,
    )

    /**
     * An index together with the first and last item positions it covers.
     */
    data class VisibleItem(
        val index: Int,
        val startItemPosition: Int,
        val endItemPosition: Int,
    )

    /**
     * Starts false. The post detail begins without an ad banner recorded.
     */
    private var hasAdBanner: Boolean = false

    /**
     * Builds the UI poll from the entity one to one. Choice order and result order follow the
     * source lists, and participantCount and endsAt are carried over under their UI names. The
     * display state is derived from enabled and participated, so an open poll the member hasn't
     * voted in becomes VOTE.
     */
    private fun Poll.toPollItem() = PollItem(
        id = id,
        title = title,
        participantsCount = participantCount,
        choices = choices.map {
            PollChoiceItem(
                id = it.id,
                title = it.title,
                results = it.results.map {
                    PollResultItem(
                        name = it.name,
                        count = it.count,
                    )
                },
                chose = it.chose,
            )
        },
        allowChoiceDuplicates = allowChoiceDuplicates,
        endedAt = endsAt,
        participated = participated,
        showPollType = resolvePollType(enabled, participated),
    )

    // A closed poll always shows its end state; an open one shows the vote or the completion screen.
    private fun resolvePollType(enabled: Boolean, participated: Boolean): ShowPollType {
        return when {
            // Order matters here. The enabled check comes first, so a closed poll shows POLL_END
            // even when the member has voted. For example, enabled = false and participated = true
            // gives POLL_END, while enabled = true and participated = true gives
            // PARTICIPATION_COMPLETE.
            !enabled -> ShowPollType.POLL_END
            participated -> ShowPollType.PARTICIPATION_COMPLETE
            !participated -> ShowPollType.VOTE
            else -> {
                ShowPollType.POLL_END
            }
        }

    }

    /**
     * The contract the post detail screen fulfils. The presenter drives it only through these
     * calls.
     */
    interface CommunityPostDetailView : BasePresenter.View {
        fun showCommunityStackDialog(
            name: String,
            type: Int,
            imageUrl: String,
            text: String,
            communityId: Int
        )
        fun closeStackDialog()

        fun showCommunityPostDetail(
            postItem: PostItem,
            communityId: Long,
        )

        fun setCommentsLoading(loading: Boolean)

        fun setCommentEditorViewVisible(visible: Boolean)

        fun setCommentEditorAvatar(url: String)

        fun setCommentEditorDummyAvatar(index: Long)

        fun setCommentEditorPlaceholder(placeHolder: String)

        fun clearCommentEditor()

        fun hideCommentEditor()

        fun executeBannerAction(linkUrl: String)

        /**
         * Height defaults to 0 when only a y position is given.
         */
        fun scrollToTop(yPos: Int, height: Int = 0)

        /**
         * Offset defaults to 0, which places the comment at the given index without extra shift.
         */
        fun scrollToCommentTop(index: Int, offset: Int = 0)

        fun scrollToCommentTitle()

        fun smoothScrollToBottom()

        fun initMenu(menus: List<CommunityMenuBottomSheet.Argument>)

        fun showMoreMenu(menus: List<CommunityMenuBottomSheet.Argument>)

        /**
         * The carousel is passed as a function, so each call returns whatever banner the presenter
         * holds at that moment rather than one captured at init. The callbacks report clicks, page
         * changes, slide timing and visibility back to the presenter.
         */
        fun initPost(
            titleItem: IdTitleItem,
            bestComments: IdTitleItem,
            adCarousel: () -> AdBanner,
            onClick: (AdBanner.Cell, Long?, String?) -> Unit,
            onPageSelected: (String) -> Unit,
            onSlideTimeRecord: (AdBanner) -> Unit,
            setCarouselVisible: (from: Int?, to: Int?, startId: Int?) -> Unit,
        )

        fun initRefreshLayout()

        fun initToolbar()

        fun notifyPostChanged()

        fun notifyPostUserActionsChanged()

        fun updateAdViewIfAdapterIsInitialized()

        fun notifyPollChanged()

        fun notifyCommentsChanged()

        fun notifyDataSetChanged()

        fun initCommentEditorView()

        fun checkNicknameInCommentEditor(force: Boolean)

        fun addKeyboardListener()

        fun showUpdateBoardConfirmDialog(selectedBoard: Board)

        fun startPostCreateActivity(
            community: Community,
            myProfile: ExpertProfile,
            boardId: Long,
            post: Post,
            isUpdate: Boolean
        )

        fun showShareChooser(url: String)

        fun goToCommunityActivity(communityId: Long, boardId: Long? = null)

        fun goToPostDetail(
            communityItem: Community,
            communityId: Long,
            postId: Long,
            postKey: Date,
        )

        fun goToCommunityCommentDetail(
            communityItem: Community,
            postId: Long,
            comment: Comment,
            depth: List<CommentItem>,
            postKey: Date,
            postAnonymousOption: ProfileVisibility,
            initialEditorType: CommunityCommentsDetailPresenter.CommentEditorType,
            initialCommentFocus: Boolean,
            childCommentId: Long,
        )

        fun goToUserPostList(
            memberId: Long,
            communityId: Long,
            title: String,
            nickname: String,
        )

        fun showConfirmCommentCancelDialog(
            comment: Comment? = null,
            initialAnonymousType: Boolean? = null,
        )

        fun showDeletePostConfirmDialog(userId: String)

        fun showConfirmDeleteCommentDialog(comment: Comment, nickname: String)

        fun showMemberDialogByPost(
            modify: Boolean,
            targetUserId: Long,
            fromLocationType: MemberProfileDialogPresenter.FromLocationType,
            postItem: MemberProfileItem,
        )

        fun goToDeepLink(deepLinkTarget: String)

        fun finishWithNeedToRefreshResult()

        fun finishWithFailResult()

        fun showBoxReactions()

        fun initUserActionView(
            isLiked: Boolean,
            reactionType: ReactionType,
            likeCount: Int,
        )

        fun setUserActionViewVisibility(visibility: Boolean)

        fun hideBoxReactions()

        fun updatePostReactionChanged(reactionType: ReactionType, sumOfLikeCounts: Int)

        fun showCommunityJoinDialog(
            communityItem: Community,
            communityId: Long,
            requestCodeForLogin: Int,
            resultCodeForLogin: Int,
            onComplete: (Community) -> Unit,
            onCancel: () -> Unit,
            source: CommunityLocation,
        )

        fun clearMenu()

        fun startSetNicknameActivity(community: Community)

        /**
         * The completion callback receives a nullable id, so handlers must cope with null.
         */
        fun showReportsCommentConfirmDialog(
            commentId: Long,
            onComplete: (commentId: Long?) -> Unit,
        )

        fun showReportsPostConfirmDialog(onComplete: () -> Unit)

        fun showMemberDialogByComment(
            modify: Boolean,
            authorId: Long,
            fromLocationType: MemberProfileDialogPresenter.FromLocationType,
            item: MemberProfileItem,
        )

        /**
         * This overloads the defaulted dialog declared above. A call with only a trailing lambda
         * resolves here, and a call with no arguments resolves to the one with defaults.
         */
        fun showConfirmCommentCancelDialog(onComplete: () -> Unit)

        fun showChildCommentEditor(
            comment: Comment,
            withAnonymousButton: Boolean,
            initialAnonymousType: Boolean,
            commentId: Long,
            commentAuthorNickname: String,
        )

        fun goToAdAVPlayerActivity(
            feedId: Long,
            videoUrl: String,
            imageUrl: String,
            communityId: Long,
            linkUrl: String,
            title: String,
        )

        fun showReportReason(onComplete: (reason: String, reasonIndex: Int) -> Unit)

        fun showConfirmCommentCancelDialogToUpdate(comment: Comment)

        fun showCommentEditorWithItemToUpdate(
            comment: Comment,
            initialAnonymousType: Boolean,
        )

        fun showTooltipOnCommentEditor()

        fun hideTooltipOnCommentEditor()

        fun hideKeyboard()

        /**
         * Both values are nullable and are handed back unchanged through onComplete.
         */
        fun showUserBlockConfirmDialog(
            userId: Long?,
            blockCount: Long?,
            onComplete: (userId: Long?, blockCount: Long?) -> Unit,
        )

        fun showUserBlockComplete(onComplete: () -> Unit)

        fun showSelectableBoardDialog(_boards: List<Board>)

        fun showAccessDeniedDialog(banMessage: String)

        fun showCommentEditor(
            withAnonymousButton: Boolean,
            showDefaultAnonymousButtonState: Boolean,
            commentId: Long,
            commentAuthorNickname: String,
        )
    }
}
