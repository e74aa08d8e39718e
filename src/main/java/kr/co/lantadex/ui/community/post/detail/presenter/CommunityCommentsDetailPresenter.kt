/*
 * Drives a screen that shows one comment thread of a community post, with the parent comment first
 * and its replies after it, along with the editor used to reply, edit or post. onCreate stores the
 * thread context and either fetches the thread or reuses items passed in. onLoadComments then sets
 * up the editor and opens it for REPLY or UPDATE. The commentItems list is the state that the
 * binder interfaces read and that loading, posting, deleting and reacting rewrite. Reactions are
 * debounced per comment. Actions by members who are not active first pass a joinability check.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import java.util.Date
import java.util.concurrent.TimeUnit
import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityFilter
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.ReactionCount
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.community.api.request.CommentReportsRequest
import kr.co.lantadex.data.entity.community.api.request.CommentUpdateRequest
import kr.co.lantadex.data.entity.community.isAdmin
import kr.co.lantadex.data.entity.community.isPublic
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.CommunityBestCommentPayload
import kr.co.lantadex.data.entity.log.community.CommunityCommentIdPayload
import kr.co.lantadex.data.entity.log.community.CommunityCommentPayload
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.entity.log.community.CommunityRankingPayload
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.helper.community.CommentRepository
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.UserBlockRepository
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.domain.usecase.community.CommunityMembershipCheck
import kr.co.lantadex.domain.usecase.community.InsightCommunityCheck
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.comment.CommentItemMapper
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.member.MemberProfileDialogPresenter
import kr.co.lantadex.ui.community.member.MemberProfileItem
import kr.co.lantadex.ui.community.post.detail.CommunityCommentsDetailActivity
import kr.co.lantadex.ui.community.post.detail.adapter.binder.ReplyCommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.ui.community.usecase.CommentUseCase
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * Acts both as the presenter and as the data source the comment binders read. Reaction requests
 * are kept in their own composite, reactionSubscriptions, and only onDestroy clears that
 * composite.
 */
class CommunityCommentsDetailPresenter constructor(
        private val scheduler: SchedulerProvider,
        private val resources: ResourceProvider,
        private val expertDownloader: ExpertOptionsSource,
        private val commentInteractor: CommentRepository,
        private val memberInteractor: CommunityMemberRepository,
        private val commentEditorUseCase: CommentUseCase,
        private val userBlockInteractor: UserBlockRepository,
        private val communityFilterDataSource: CommunityFilterStore,
        private val isJoinableCommunityUseCase: CommunityMembershipCheck,
        private val hasInsightCommunityPermissionUseCase: InsightCommunityCheck,
        subscription: CompositeSubscription,
        internal val view: CommunityCommentsDetailView
) : BasePresenter(subscription, view)
        , ReplyCommentsInterface, CommentsInterface {

    /**
     * Chooses what the editor opens with once the thread has loaded. REPLY opens a child-comment
     * editor on parentComment, UPDATE opens the editor filled with parentComment for editing, and
     * NONE leaves it closed.
     */
    enum class CommentEditorType {
        REPLY, UPDATE, NONE
    }

    /**
     * Result type handed back when the screen finishes. It stays UPDATE unless a report switches
     * it to REFRESH through finishWithRefresh.
     */
    internal var resultType =  CommunityCommentsDetailActivity.ResultType.UPDATE
    /**
     * Set in initialize. refresh and isActive check isInitialized before reading it; every other
     * method assumes onCreate has already run.
     */
    internal lateinit var community: Community
    internal var nickname: Nickname? = null
    internal var postId: Long = 0
    /**
     * Id of the thread's parent comment, resolved in initialize. refresh uses it to refetch the
     * whole thread.
     */
    internal var commentParentId: Long = 0
    /**
     * The user's membership in this community, replaced by every load. It is null when the
     * community is not active, because loads call me() only when isActive() is true.
     */
    override var member: Member? = null
        private set
    /**
     * Despite its name, this holds the loaded member's own profile name, which resolveName uses
     * for the placeholder when the nickname option is off.
     */
    private var postAuthorName: String? = null
    /**
     * Comment the screen was opened with. It is the target of the REPLY or UPDATE editor opened
     * after loading.
     */
    private var parentComment: Comment? = null
    private var commentEditorType: CommentEditorType = CommentEditorType.NONE
    private var isPostAuthorProfilePublic = false
    /**
     * Set asynchronously by updateSubscription in insight communities. When true, new comments are
     * forced PUBLIC and the profile-public preference is not saved.
     */
    private var hasInsightPermission = false
    /**
     * lateinit, set in initialize and read whenever an item is mapped, so mapping before onCreate
     * would throw.
     */
    private lateinit var postProfileVisibility: ProfileVisibility
    /**
     * Thread shown by the list: index 0 is the parent comment and the rest are replies in the
     * depth-first order buildCommentItems produces. Several methods read index 0 for the parent's
     * deleted state and its reply count.
     */
    internal val commentItems: ArrayList<CommentItem> = ArrayList()
    /**
     * Every event logged here goes under the cmpost name; accessDenied builds its own logger with
     * that same name.
     */
    private val commentLogger = CommunityLogger("cmpost")
    private var postDate: Date? = null
    /**
     * Holds in-flight reaction requests, so a newer reaction on the same comment can cancel the
     * older one and onDestroy can cancel them all.
     */
    private val reactionSubscriptions = CompositeSubscription()
    /**
     * Maps a comment id to its latest reaction request. Access is guarded by synchronized because
     * debounced emissions arrive on the computation scheduler.
     */
    private val reactionMap: MutableMap<Long, Subscription> = LinkedHashMap()
    /**
     * One debounce subject per comment id, created on the first reaction to that comment and never
     * removed.
     */
    private val reactionSubjectMap: MutableMap<Long, PublishSubject<CommentReaction>> = LinkedHashMap()

    // ScrollToTop 을 하기 위해서 키보드가 올라온 뒤에 (highlight 후) 키보드가 내려간 정보 (위치를 알기 위해)가 필요
    private var scrollPosition: Int? = null
    /**
     * Set by the editor through onWritingComment; it decides whether pressing back asks for
     * confirmation.
     */
    private var isWritingComment: Boolean = false

    /**
     * The editor starts hidden and is shown only after onLoadComments finds a visible parent
     * comment. That is why the view setup runs before initialize.
     */
    fun onCreate(
            community: Community,
            postId: Long,
            comment: Comment?,
            members: List<CommentItem>?,
            postDate: Date?,
            profileVisibility: ProfileVisibility,
            commentEditorType: CommentEditorType,
            isPostAuthorProfilePublic: Boolean,
            commentParentId: Long
    ) {
        view.initToolbar()
        view.initList()
        view.initRefreshLayout()
        view.addKeyboardListener()
        view.setCommentEditorViewVisible(false)

        view.initCommentEditorView()
        initialize(community, postId, comment, members, postDate, profileVisibility, commentEditorType, isPostAuthorProfilePublic, commentParentId)
    }

    /**
     * Finishing passes back the current items so the caller can update the post without
     * refetching. If a draft is being written, the user gets a cancel dialog instead.
     */
    fun onBackPressed() {
        if (isWritingComment) {
            view.showConfirmCommentCancelDialog()
        } else {
            view.finish(CommunityCommentsDetailActivity.ResultArgument(resultType, community, commentItems))
        }
    }

    /**
     * Clearing unsubscribes any pending reaction requests. The debounce subscriptions and the
     * loads are registered with the inherited subscription, not with this composite.
     */
    fun onDestroy() {
        reactionSubscriptions.clear()
    }

    fun refresh() {
        // refresh can fire before onCreate has set community, so it is skipped then. It reloads
        // with the default no-op callback, so the editor is not reopened.
        if (!::community.isInitialized) return
        loadComments(commentParentId)
    }

    fun onSetNicknameActivityResult(nickname: Nickname?) {
        // The nickname checkbox stays on only if the nickname screen returned a nickname.
        if (nickname == null) {
            view.checkNicknameInCommentEditor(false)
        } else {
            view.checkNicknameInCommentEditor(true)
        }
    }

    fun onShowKeyboard() {
        // scrollPosition is set by onReplyComment. Once the keyboard is up, scroll again so the
        // comment stays at the top of the shrunken list, then clear the position so later keyboard
        // events do nothing. Position 0, the parent, is not scrolled again.
        val position = scrollPosition ?: return
        if (position > 0) {
            view.scrollToCommentTop(position)
        }
        scrollPosition = null
    }

    fun onShowUpdateCommentCancelDialog(updateComment: Comment) {
        view.showConfirmCommentCancelDialogToUpdate(updateComment)
    }

    fun onShowChildCommentCancelDialog(comment: Comment?, isPublic: Boolean) {
        view.showConfirmCommentCancelDialog(comment, isPublic)
    }

    fun onWritingComment(isWriting: Boolean) {
        isWritingComment = isWriting
    }

    fun onReplyComment(comment: Comment) {
        // A comment that is not in the list gives -1 and is ignored. Otherwise its index is kept
        // for onShowKeyboard and scrolled to immediately.
        commentItems.indexOfFirst { it.id == comment.id }
            .let {
                if (it < 0) return@let
                scrollPosition = it
                view.scrollToCommentTop(it)
            }
    }

    fun onCheckedChangeFromNickname(checked: Boolean) {
        // Turning the nickname on also marks the tooltip as seen. The nickname is fetched first;
        // if there is none, the setup screen opens. The editor avatar and placeholder are updated
        // either way, and a failed fetch unchecks the box.
        if (checked) {
            view.hideTooltipOnCommentEditor()
            commentEditorUseCase.setIsTooltipShown(true)

            commentEditorUseCase.getNickname(
                    {
                        nickname = it
                        if (nickname == null) {
                            view.startSetNicknameActivity(community = community)
                        }

                        updateSubscription(community.id, checked)
                    }
                    , {
                view.checkNicknameInCommentEditor(false)
            }
            )
        } else {
            // Turning the option off switches the editor back to the profile at once. The tooltip
            // shows again if the use case says it should.
            updateSubscription(community.id, checked)

            if (commentEditorUseCase.shouldTooltipShow()) {
                view.showTooltipOnCommentEditor()
            }
        }
    }

    fun onClickFromPostMemberDialogUserBlock(userId: Long) {
        showUserBlockConfirmDialog(userId, null)
    }

    fun onClickFromCommentMemberDialogUserBlock(commentId: Long) {
        showUserBlockConfirmDialog(null, commentId)
    }

    /**
     * Confirming discards the current draft and reopens the editor filled with the comment being
     * edited.
     */
    fun onClickPositiveButtonFromCancelDialogToUpdate(updateComment: Comment) {
        view.clearCommentEditor()
        view.showCommentEditorWithItemToUpdate(updateComment, hasInsightPermission)
    }

    fun onClickPositiveButtonFromCancelDialog() {
        view.hideKeyboard()
        view.clearCommentEditor()
        // Discarding a new-comment draft here also closes the screen with the current result.
        view.finish(CommunityCommentsDetailActivity.ResultArgument(resultType, community, commentItems))
    }

    fun onClickPositiveButtonFromCancelDialog(comment: Comment?, isFirstComment: Boolean?) {
        view.hideKeyboard()
        view.clearCommentEditor()

        // The editor stays visible unless the parent comment is deleted; an empty list counts as
        // visible.
        view.setCommentEditorViewVisible(commentItems.isEmpty() || !commentItems[0].isDeleted)

        // Both arguments come from the reply-cancel dialog. When both are present, the child
        // editor is reopened on that comment with the member's nickname id (0 if none) and profile
        // image.
        if (comment != null && isFirstComment != null) {
            val nicknameId = member?.nickname?.id ?: 0
            val original = member?.profile?.profileImage?.original
            view.showChildCommentEditor(comment, isFirstComment, hasInsightPermission, nicknameId, original)
        }
    }

    fun onClickPositiveFromDeleteConfirmDialog(comment: Comment) {
        deleteComment(comment)
    }

    fun onClickCommentTooltip() {
        view.hideTooltipOnCommentEditor()
        commentEditorUseCase.setIsTooltipShown(true)
    }

    fun onClickCommentGuideBox() {
        // The guide box replies to the parent comment, which is the first item; with an empty list
        // nothing opens. Inactive members must pass the joinability check first, and joining from
        // the dialog then opens the same reply.
        runIfJoinable(
                isActive(),
                isJoinableCommunityUseCase,
                scheduler,
                subscription,
                view,
                community.id,
                null,
                { _ -> commentItems.firstOrNull()?.let { item -> replyComment(item.comment) } },
                {
                    showJoinDialog(
                            CommunityLocation.POST_COMMENT,
                            { _ -> commentItems.firstOrNull()?.let { item -> replyComment(item.comment) } },
                            { view.hideKeyboard() })
                },
                { accessDenied() }
        )
    }

    fun onClickCreateComment(articleId: Long?, comment: String, profileVisibility: ProfileVisibility) {
        // Members with insight permission always post as PUBLIC, whatever visibility the editor
        // chose.
        createComment(articleId,
                comment,
                if (hasInsightPermission) ProfileVisibility.PUBLIC else profileVisibility)
    }

    fun onClickUpdateComment(commentId: Long, comment: String, profileVisibility: ProfileVisibility) =
            updateComment(commentId, comment, profileVisibility)

    fun onClickCancelComment(text: String?) {
        // An empty draft closes the editor directly; a draft with text asks for confirmation
        // first.
        if (text.isNullOrEmpty()) {
            view.hideKeyboard()
            view.clearCommentEditor()
            view.setCommentEditorViewVisible(commentItems.isEmpty() || !commentItems[0].isDeleted)
        } else {
            view.showConfirmCommentCancelDialog()
        }
    }

    override fun onClickCommentReplyButton(commentItem: CommentItem) {
        // Active members reply immediately. Others are checked for joinability, and joining from
        // the dialog then opens the reply editor for this comment.
        runIfJoinable(
                isActive(),
                isJoinableCommunityUseCase,
                scheduler,
                subscription,
                view,
                community.id,
                commentItem,
                { replyComment(commentItem.comment) },
                {
                    showJoinDialog(
                            CommunityLocation.POST_COMMENT,
                            { replyComment(commentItem.comment) },
                            { view.hideKeyboard() })
                },
                { accessDenied() }
        )
    }

    override fun onClickCommentMenu(menuList: List<CommunityMenuBottomSheet.Argument>) {
        view.showMoreMenu(menuList)
        view.hideKeyboard()
    }

    override fun onClickCommentUpdateMenu(commentItem: CommentItem) {
        updateCommentItem(commentItem.comment)
    }

    /**
     * Deletion waits for this dialog, whose confirm button calls
     * onClickPositiveFromDeleteConfirmDialog.
     */
    override fun onClickCommentDeleteMenu(comment: Comment, confirmMessage: String) {
        view.showConfirmDeleteCommentDialog(comment, confirmMessage)
    }

    override fun onClickCommentReportsMenu(id: Long) {
        // Reporting takes two steps: pick a reason, then confirm. The confirmed id and the chosen
        // category and resource id go to reportsComment.
        view.showReportReason(onSelect = { category, categoryId ->
            view.showReportsCommentConfirmDialog(id, onPositive = {
                reportsComment(it, category, categoryId)
            })
        })
    }

    override fun onClickUserBlockMenu(isPostAuthor: Boolean, commentId: Long) {
        showUserBlockConfirmDialog(null, commentId)
    }

    override fun onClickCommentBox(commentItem: CommentItem) {
        view.hideKeyboard()
        view.hideCommentEditor()
    }

    override fun onClickCommentMember(commentId: Long, commentItem: CommentItem) {
        // Logs the profile click with the comment id and the author's badge grade before opening
        // the profile dialog. isMyMember takes the comment's author flag.
        val profileBadge = commentItem.comment.profileBadge
        logEvent(
                "profileClick",
                "commentWriter",
                listOf(
                        CommunityCommentIdPayload(commentId),
                        CommunityRankingPayload(badge = profileBadge?.grade)
                )
        )
        view.showMember(
                isMyMember = commentItem.comment.author,
                commentId = commentId,
                location = MemberProfileDialogPresenter.FromLocationType.COMMENT,
                item = commentItem.memberItem
        )
    }

    override fun onClickCommentReaction(commentItem: CommentItem, reactionType: ReactionType) {
        // When the member is active, the reaction travels as arg and is applied at once. After
        // joining through the dialog, the captured comment and type are used instead.
        runIfJoinable(
                isActive(),
                isJoinableCommunityUseCase,
                scheduler,
                subscription,
                view,
                community.id,
                CommentReaction(
                        commentItem.comment,
                        reactionType),
                { reactComment(it.comment, it.reactionType) },
                {
                    showJoinDialog(
                            CommunityLocation.COMMENT_LIKE,
                            { reactComment(commentItem.comment, reactionType) },
                            { view.hideKeyboard() })
                },
                { accessDenied() }
        )
    }

    /**
     * The first item is the parent, so the replies are the remaining items; an empty list gives
     * -1.
     */
    override val replyCommentsSize: Int
        get() = commentItems.size.minus(1)

    override val commentsSize: Int
        get() = commentItems.size

    override fun getCommentItem(position: Int): CommentItem? {
        // Returns null for a position outside the list instead of throwing.
        return commentItems.getOrNull(position)
    }

    override fun scrollToPositionBelowTop(position: Int, itemGuideHeight: Int) {
        view.scrollToTop(position)
    }

    /**
     * Contract the screen implements. The presenter calls offView before network work and onView
     * on success; both are inherited from BaseView2.
     */
    interface CommunityCommentsDetailView : BasePresenter.BaseView2 {
        fun initToolbar()
        fun initList()
        fun initRefreshLayout()
        fun initCommentEditorView()
        fun addKeyboardListener()
        fun finish(argument: CommunityCommentsDetailActivity.ResultArgument)
        fun finishWithCommunityJoinResult()
        fun setCommentsLoading(isLoading: Boolean)
        fun notifyDataSetChanged()
        fun notifyCommentsChanged()

        // more menu
        fun showMoreMenu(menuList: List<CommunityMenuBottomSheet.Argument>)

        fun showChildCommentEditor(comment: Comment, isParentPublic: Boolean, isPostAuthorProfilePublic: Boolean, nicknameId: Long, profileImageUrl: String?)
        fun showCommentEditorWithItemToUpdate(updateComment: Comment, isPostAuthorProfilePublic: Boolean)

        fun setCommentEditorPlaceholder(placeholder: String)
        fun setCommentEditorAvatar(url: String?)
        fun setCommentEditorDummyAvatar(nicknameId: Long)
        fun hideCommentEditor()
        fun clearCommentEditor()
        fun hideKeyboard()
        fun hideTooltipOnCommentEditor()
        fun showTooltipOnCommentEditor()
        fun checkNicknameInCommentEditor(isChecked: Boolean)
        fun setCommentEditorViewVisible(isVisible: Boolean)

        fun smoothScrollToBottom()
        fun startSetNicknameActivity(community: Community)

        // 수정 취소 다이얼로그
        fun showConfirmCommentCancelDialogToUpdate(comment: Comment)

        // 답글 취소 다이얼로그
        fun showConfirmCommentCancelDialog(comment: Comment? = null, isFirstComment: Boolean? = null)

        // 새댓글 취소 다이얼로그
        fun showConfirmCommentCancelDialog()

        // 회원 가입 유도 다이얼로그
        fun showCommunityJoinDialog(community: Community
                                    , postId: Long
                                    , titleMessageResId: Int
                                    , messageResId: Int
                                    , onClickJoinDialogPositiveListener: (community: Community) -> Unit
                                    , onClickJoinDialogNegativeListener: () -> Unit
                                    , location: CommunityLocation)

        fun scrollToTop(position: Int, offset: Int = 0)
        fun scrollToCommentTop(position: Int)
        fun showMember(isMyMember: Boolean, commentId: Long, location: MemberProfileDialogPresenter.FromLocationType, item: MemberProfileItem)
        fun showConfirmDeleteCommentDialog(comment: Comment, deleteMessage: String)
        fun showReportReason(onSelect: (category: String, categoryId: Int) -> Unit)
        fun showReportsCommentConfirmDialog(commentId: Long, onPositive: (commentId: Long) -> Unit)
        fun showUserBlockConfirmDialog(postId: Long?, commentId: Long?, onClickConfirm: (postId: Long?, commentId: Long?) -> Unit)
        fun showUserBlockComplete(onComplete: () -> Unit)
        fun showAccessDeniedDialog(message: String, onClickOk: () -> Unit)
    }

    private fun initialize(
            community: Community
            , postId: Long
            , comment: Comment?
            , members: List<CommentItem>?
            , postDate: Date?
            , profileVisibility: ProfileVisibility
            , commentEditorType: CommentEditorType
            , isPostAuthorProfilePublic: Boolean
            , commentParentId: Long
    ) {
        this.community = community
        this.parentComment = comment
        this.postId = postId
        // Opened from a reply with id 25 and parentId 10, the thread id is 10. Opened from a
        // top-level comment with id 10 and no parent, it is also 10. With no comment at all, the
        // passed commentParentId is kept.
        this.commentParentId = comment?.parentId ?: comment?.id ?: commentParentId
        this.postDate = postDate
        this.postProfileVisibility = profileVisibility
        this.commentEditorType = commentEditorType
        this.isPostAuthorProfilePublic = isPostAuthorProfilePublic

        // Items handed in by the caller are reused and only the member is fetched; otherwise the
        // whole thread is requested.
        if (members.isNullOrEmpty()) {
            loadComments(this.commentParentId) { member, items -> onLoadComments(member, items) }
        } else {
            loadComments(members) { member, items -> onLoadComments(member, items) }
        }
    }

    internal fun onLoadComments(member: Member?, members: List<CommentItem>) {
        // 등록된 comment가 있으면, editor view 를 보임
        if (members.isNotEmpty() && !members[0].isDeleted && !members[0].isBlocked) {
            view.setCommentEditorViewVisible(true)
        }

        // postAuthorName takes the loaded member's profile name, which the editor placeholder uses
        // later.
        this.postAuthorName = member?.profile?.name

        val isCommentEditorNicknameChecked = commentEditorUseCase.getSavedIsNicknameChecked()
        // The editor mode is applied only after updateSubscription has finished. replyComment and
        // updateCommentItem read hasInsightPermission, which that call may set asynchronously.
        updateSubscription(community.id, isCommentEditorNicknameChecked) {
            when (commentEditorType) {
                CommentEditorType.REPLY -> {
                    parentComment?.let { replyComment(it) }
                }
                CommentEditorType.UPDATE -> {
                    parentComment?.let { updateCommentItem(it) }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns the nickname name when the option is on and the member name when it is off, falling
     * back to the word_member string if that choice is null. For example, with the option on and
     * no nickname, the generic word appears even if a profile name exists.
     */
    private fun resolveName(nicknameName: String?, memberName: String?, isCommentEditorNicknameChecked: Boolean): String {
        return (if (isCommentEditorNicknameChecked) nicknameName else memberName)
                ?: resources.getString(R.string.word_member)
    }

    /**
     * Despite its name, this sets the editor avatar and placeholder for the current name option
     * and then runs afterFunction. The placeholder is the comment-add hint with its {name} token
     * replaced by the display name.
     */
    private fun updateSubscription(communityId: Long, isCommentEditorNicknameChecked: Boolean, afterFunction: (() -> Unit)? = null) {
        val displayName = resolveName(member?.nickname?.name, postAuthorName, isCommentEditorNicknameChecked)
        val hint = resources.getString(R.string.community_post_comment_add)

        // Outside insight communities everything is decided locally. With the nickname on, a dummy
        // avatar keyed by the nickname id (0 if none) is shown; with it off, the profile image is
        // shown.
        if (community.type != CommunityType.INSIGHT && !InsightChecker().isInsight(communityId)) {
            if (isCommentEditorNicknameChecked) {
                view.setCommentEditorDummyAvatar(member?.nickname?.id ?: 0)
            } else {
                view.setCommentEditorAvatar(member?.profile?.profileImage?.original)
            }
            view.setCommentEditorPlaceholder(hint.replace("{name}", displayName))
            afterFunction?.let { it() }
            return
        }

        // Insight communities need a permission check first, and its result is stored in
        // hasInsightPermission.
        val subscription = Observable
                .fromCallable {
                    hasInsightCommunityPermissionUseCase(communityId)
                }
                .toNetworkObservable(scheduler)
                .subscribe(
                        { hasPermission ->
                            if (hasPermission) {
                                // With permission, the profile is always shown: the placeholder
                                // uses the profile name and the real avatar appears, whatever the
                                // nickname option says.
                                hasInsightPermission = true
                                view.setCommentEditorPlaceholder(hint.replace("{name}", resolveName(null, postAuthorName, false)))
                                view.setCommentEditorAvatar(member?.profile?.profileImage?.original)
                            } else {
                                hasInsightPermission = false
                                if (isCommentEditorNicknameChecked) {
                                    view.setCommentEditorDummyAvatar(member?.nickname?.id ?: 0)
                                } else {
                                    view.setCommentEditorAvatar(member?.profile?.profileImage?.original)
                                }
                                view.setCommentEditorPlaceholder(hint.replace("{name}", displayName))
                            }

                            afterFunction?.let { it() }
                        }, {
                    // On error the editor is left as it was and permission counts as false.
                    // afterFunction still runs, so the REPLY or UPDATE opening still happens.
                    hasInsightPermission = false

                    afterFunction?.let { it() }
                    it.printStackTrace()
                })

        subscription.add(this.subscription)
    }

    internal fun replyComment(parent: Comment) {
        val isCommentEditorNicknameChecked = commentEditorUseCase.getSavedIsNicknameChecked()
        // The editor opens before the nickname check. With the option on, a missing nickname
        // launches the setup screen and a failed fetch unchecks the box; with it off, the tooltip
        // may show.
        view.showChildCommentEditor(parent, isCommentEditorNicknameChecked, hasInsightPermission, member?.nickname?.id ?: 0, member?.profile?.profileImage?.original)
        if (isCommentEditorNicknameChecked) {
            commentEditorUseCase.getNickname(
                    {
                        nickname = it
                        if (nickname == null) {
                            view.startSetNicknameActivity(community = community)
                        }
                    }
                    , {
                view.checkNicknameInCommentEditor(false)
            }
            )
        } else {
            if (commentEditorUseCase.shouldTooltipShow()) {
                view.showTooltipOnCommentEditor()
            }
        }
    }

    private fun accessDenied() {
        // Logs the exposure, then shows the community name followed by the denial text. Confirming
        // closes the screen.
        CommunityLogger("cmpost").log("exposure", "unableToParticipate", listOf(CommunityProfilePayload()))
        val message = community.name + " " + resources.getString(R.string.community_access_denied_dialog_message)
        view.showAccessDeniedDialog(message) {
            view.onFinish()
        }
    }

    private fun updateCommentItem(comment: Comment) {
        view.setCommentEditorViewVisible(true)
        view.showCommentEditorWithItemToUpdate(comment, hasInsightPermission)
        // The tooltip shows only for a public comment, only while the use case still wants it
        // shown, and never with insight permission.
        if (comment.isPublic() && commentEditorUseCase.shouldTooltipShow() && !hasInsightPermission) {
            view.showTooltipOnCommentEditor()
        }
    }

    /**
     * The dialog hands back the ids to block, and they go straight to userBlock.
     */
    private fun showUserBlockConfirmDialog(postId: Long?, commentId: Long?) {
        view.showUserBlockConfirmDialog(postId, commentId) { postIdOptional, commentIdOptional ->
            userBlock(postIdOptional, commentIdOptional)
        }
    }

    /**
     * Blocking this post's author closes the screen with a FINISH result. Blocking from a comment
     * reloads this thread and marks the result REFRESH, so the post reloads too.
     */
    private fun userBlock(postId: Long?, commentId: Long?) {
        // On success the completion dialog receives a UserBlockAfterAction built from this
        // presenter and the post id; failures go to fail.
        val subscription = Observable.fromCallable {
            userBlockInteractor.userBlock(postId, commentId)
        }
                .toNetworkObservable(scheduler)
                .subscribe({
                    view.showUserBlockComplete(UserBlockAfterAction(this, postId))
                }, {
                    fail(it)
                })

        subscription.add(this.subscription)
    }

    internal fun reportsComment(commentId: Long, category: String, categoryId: Int) {
        val subscription = Observable
                .fromCallable {
                    // The local filter is saved before the report request, so buildCommentItems
                    // drops this reply on later loads. If saving throws, the report is not sent.
                    communityFilterDataSource.insertFilterData(CommunityFilter(community.id, postId, commentId))
                }
                .map {
                    commentInteractor.reports(commentId, CommentReportsRequest(category, resources.getString(categoryId)))
                }
                .toNetworkObservable(scheduler)
                .subscribe({
                    view.showToast(R.string.community_comment_reports_complete_dialog_message)
                    finishWithRefresh()
                }, {
                    fail(it)
                    // A failed report also closes the screen with REFRESH, after fail handles the
                    // error.
                    finishWithRefresh()
                })
        subscription.add(this.subscription)
    }

    /**
     * Marks the result REFRESH so the caller reloads, then closes with the current items.
     */
    private fun finishWithRefresh() {
        resultType = CommunityCommentsDetailActivity.ResultType.REFRESH
        view.finish(CommunityCommentsDetailActivity.ResultArgument(resultType, community, commentItems))
    }

    internal fun reactComment(comment: Comment, reactionType: ReactionType) {
        // Cancels the request still running for this comment; removing it from the composite
        // unsubscribes it. This keeps an older reaction's response from overwriting a newer one.
        synchronized(reactionMap) {
            reactionMap[comment.id]?.let {
                reactionSubscriptions.remove(it)
                reactionMap.remove(comment.id)
            }
        }

        // The first reaction on a comment creates its subject and a 500 ms debounce on the
        // computation scheduler, and later taps reuse that subject. For example, taps at 0 ms and
        // 300 ms with nothing after send only the second reaction, at about 800 ms.
        var reactionSubject = reactionSubjectMap[comment.id]
        if (null == reactionSubject) {
            reactionSubject = PublishSubject.create<CommentReaction>()
            reactionSubjectMap[comment.id] = reactionSubject
            val subscription = reactionSubject.debounce(500, TimeUnit.MILLISECONDS, scheduler.computation())
                    .subscribe(
                            { reaction ->
                                applyReaction(comment, reaction)
                            }, {
                        it.printStackTrace()
                    }
                    )
            subscription.add(this.subscription)
        }
        // Each tap feeds the subject; only the last value before a quiet 500 ms window reaches
        // applyReaction.
        reactionSubject.onNext(CommentReaction(comment, reactionType))
    }

    private fun applyReaction(comment: Comment, commentReaction: CommentReaction) {
        // Runs on the debounce thread. The lock makes storing the new request atomic with
        // reactComment's removal of the old one.
        synchronized(reactionMap) {
            val subscription = fetchReaction(commentReaction)
            reactionSubscriptions.add(subscription)
            reactionMap[comment.id] = subscription
        }
    }

    private fun fetchReaction(commentReaction: CommentReaction): Subscription {
        val comment = commentReaction.comment
        val reactionType = commentReaction.reactionType
        return Observable
                .fromCallable {
                    // The server returns a ReactionCount. Success updates the item; an error goes
                    // to onReactionError.
                    commentInteractor.react(comment.id, reactionType)
                }
                .toNetworkObservable(scheduler)
                .subscribe(
                        { reactionCount -> onReactionChanged(reactionType, comment = comment, reactionCount = reactionCount) },
                        { this@CommunityCommentsDetailPresenter.onReactionError(it) }
                )
    }

    private fun onReactionChanged(reactionType: ReactionType, comment: Comment, reactionCount: ReactionCount?) {
        val index = commentItems.indexOfFirst { it.id == comment.id }
        var subAction: Boolean? = null
        if (index >= 0) {
            // Keeps the old count when the server sends no total, and records the tapped type as
            // the user's reaction. subAction records whether the comment is a best comment and
            // stays null if the comment is no longer listed.
            commentItems[index].reactionCount = reactionCount?.totalCount ?: commentItems[index].reactionCount
            commentItems[index].myReactionType = reactionType
            subAction = commentItems[index].isBest
        }
        // A LIKE is logged as new with the best-comment payload; any other type is logged as
        // cancel.
        logReaction(reactionType, subAction, action = "commentlike", payloads = commentPayloads(comment.id))
        view.notifyDataSetChanged()
    }

    private fun onReactionError(throwable: Throwable) {
        fail(throwable)
        // After fail, the view redraws from the items, which this error path left unchanged.
        view.notifyCommentsChanged()
    }

    private fun isActive(): Boolean {
        // Returns false until onCreate sets community, so early taps take the not-active path.
        return if (::community.isInitialized) community.isActive else false
    }

    private fun toCommentItem(postDate: Date?, comment: Comment, categories: List<JobCategory>, isAdmin: Boolean, isPostAuthor: Boolean, profileVisibility: ProfileVisibility): CommentItem {
        val mapper = CommentItemMapper()
        // Admins are mapped like the comment's author; the mapper receives this as isSelfComment.
        val isSelfComment = comment.author || isAdmin

        // The author-name argument is one of two string resources, chosen by the comment's author
        // flag. The remaining strings and flags are passed through for the mapper.
        return mapper.toCommentItem(comment,
                comment.author,
                categories,
                postDate,
                isPostAuthor,
                profileVisibility,
                isSelfComment,
                community.isActive,
                resolveAuthorName(comment.author),
                resources.getString(R.string.community_comment_written_just_before),
                resources.getString(R.string.community_comment_written_n_minutes_ago),
                resources.getString(R.string.community_comment_written_n_hours_ago),
                resources.getString(R.string.community_post_member_anonymous),
                resources.getString(R.string.expert_job_category_etc),
                resources.getString(R.string.community_left_member),
                false,
                isAdmin)
    }

    private fun buildCommentItems(postDate: Date?, comment: Comment, categories: List<JobCategory>, isAdmin: Boolean, profileVisibility: ProfileVisibility): List<CommentItem> {
        // Flattens the tree depth-first: the comment first, then each child followed by its own
        // descendants. For example, A with children B (which has child D) and C yields A, B, D, C.
        val commentItems = arrayListOf(toCommentItem(postDate, comment, categories, isAdmin, comment.postAuthor, profileVisibility))

        val childComments = ArrayList<CommentItem>()
        comment.childComments.forEach {
            childComments += buildCommentItems(postDate, it, categories, isAdmin, profileVisibility)
        }

        // 신고로 필터링된 답글은 제외
        val list = communityFilterDataSource.getAll()
        // Filters saved by reportsComment are matched on comment id and post id. A matched reply
        // is dropped, but its own replies stay unless they match too. The comment this call starts
        // from is never filtered at this level.
        for (commentItem in childComments) {
            var isFound = false
            for (filter in list) {
                // Filters without a comment id are ignored.
                if (filter.commentId != null) {
                    if (commentItem.comment.id == filter.commentId && commentItem.comment.postId == filter.postId) {
                        isFound = true
                        continue
                    }
                }
            }
            if (!isFound) {
                commentItems.add(commentItem)
            }
        }
        return commentItems
    }

    /**
     * Chooses by the flag passed in, which toCommentItem fills from comment.author.
     */
    private fun resolveAuthorName(isAnonymous: Boolean): String {
        return resources.getString(
                if (isAnonymous) R.string.community_comment_delete_dialog_description else R.string.community_admin_comment_delete_confirm_dialog_message
        )
    }

    private fun logEvent(action: String, label: String, payloads: List<Payload>) {
        commentLogger.log(action, label, payloads)
    }

    private fun logReaction(reactionType: ReactionType, subAction: Boolean?, action: String, payloads: List<Payload>) {
        if (reactionType == ReactionType.LIKE) {
            logEvent(action, "new", payloads + CommunityBestCommentPayload(subAction))
        } else {
            logEvent(action, "cancel", payloads)
        }
    }

    /**
     * Community, post and profile payloads shared by comment log events; commentPayloads adds the
     * comment id to them.
     */
    private fun commonPayloads(): List<Payload> {
        return listOf(
                CommunityPayload(community.id, community.isActive),
                CommunityPostPayload(postId),
                CommunityProfilePayload()
        )
    }

    private fun commentPayloads(commentId: Long): List<Payload> {
        return commonPayloads() + CommunityCommentPayload(commentId)
    }

    /**
     * Pairs a comment with the chosen reaction so both travel together through the debounce
     * subject and through runIfJoinable's arg.
     */
    private data class CommentReaction(
            val comment: Comment
            , val reactionType: ReactionType
    )

    private fun createComment(articleId: Long?, text: String, visibility: ProfileVisibility) {
        view.offView()

        /**
         * The isPostAuthorProfilePublic value from the opening arguments is sent along with the
         * create request.
         */
        commentEditorUseCase.createComment(articleId, text, visibility, community, postId, isPostAuthorProfilePublic,
                { createdComment ->
                    view.onView()
                    view.hideKeyboard()
                    view.showToast(R.string.community_comment_created)
                    view.clearCommentEditor()

                    // The nickname is fetched again so the next comment uses the current one; a
                    // failure unchecks the option.
                    commentEditorUseCase.getNickname(
                            { nickname = it }
                            , { view.checkNicknameInCommentEditor(false) })

                    if (!hasInsightPermission) {
                        // The chosen visibility is saved as the default only for members without
                        // insight permission, since theirs is not forced public.
                        SessionPreferences2.put("COMMUNITY_IS_PROFILE_PUBLIC", createdComment.isPublic())
                    }

                    // The new comment is mapped and appended instead of reloading the thread.
                    addCreatedComment(createdComment)
                }, {
            fail(it)
        })
    }

    private fun updateComment(commentId: Long, text: String, visibility: ProfileVisibility) {
        view.offView()

        commentEditorUseCase.updateComment(
                commentId, text, visibility, community,
                {
                    view.onView()
                    // After the use case reports success, the item is rebuilt through
                    // onCommentUpdated.
                    onCommentUpdated(it)
                }, {
            fail(it)
        })
    }

    private fun deleteComment(comment: Comment) {
        view.offView()

        commentEditorUseCase.deleteComment(
                comment,
                {
                    view.onView()
                    // The comment is removed from the list only after the server confirms the
                    // delete.
                    removeComment(comment.id)
                }, {
            fail(it)
        })
    }

    private fun removeComment(commentId: Long) {
        val index = commentItems.indexOfFirst { it.id == commentId }
        // The comment must be in the list. Deleting the parent keeps its row and marks it deleted
        // so the replies stay visible. Deleting a reply removes its row and lowers the parent's
        // reply count by one.
        if (commentItems[index].isParentComment) {
            commentItems[index].isDeleted = true
        } else {
            commentItems.firstOrNull()?.let { it.childCommentCount = it.childCommentCount.dec() }
            commentItems.removeAt(index)
        }
        view.notifyDataSetChanged()
    }

    private fun addCreatedComment(createdComment: Comment) {
        // Maps the new comment with fresh job categories and member data, because the author and
        // admin flags shape the item.
        val subscription = Observable
                .zip(
                        Observable.fromCallable {
                            expertDownloader.loadJobCategories().orEmpty()
                        },
                        Observable.fromCallable {
                            createdComment
                        },
                        Observable.fromCallable {
                            if (isActive()) memberInteractor.me(community) else null
                        },
                        { jobCategories, comment, member ->
                            this.member = member
                            toCommentItem(postDate, comment, jobCategories, member?.isAdmin ?: false, comment.postAuthor, postProfileVisibility)
                        }
                )
                .toNetworkObservable(scheduler)
                .subscribe(
                        { item ->
                            commentItems.add(item)
                            // The parent at index 0 gains one reply. The new item goes at the end,
                            // where the list then scrolls.
                            commentItems.firstOrNull()?.let { it.childCommentCount = it.childCommentCount.inc() }
                            view.notifyDataSetChanged()
                            view.smoothScrollToBottom()
                            view.onView()
                        },
                        this::fail
                )
        subscription.add(this.subscription)
    }

    private fun onCommentUpdated(comment: Comment, onUpdated: (List<CommentItem>) -> Unit = {}) {
        view.hideKeyboard()
        view.clearCommentEditor()
        view.setCommentEditorViewVisible(commentItems.isEmpty() || !commentItems[0].isDeleted)
        // Rebuilds only this item from the comment's current text and visibility; the list is not
        // refetched.
        reloadUpdatedComment(comment.id, comment.text, comment.profileVisibility, community) { _, items ->
            onUpdated(items)
        }
    }

    private fun reloadUpdatedComment(commentId: Long, text: String, visibility: ProfileVisibility, community: Community,
                                     onCommentsLoaded: (Member?, List<CommentItem>) -> Unit) {
        val request = CommentUpdateRequest(text, visibility)
        val subscription = Observable
                .zip(
                        Observable.fromCallable {
                            expertDownloader.loadJobCategories().orEmpty()
                        },
                        Observable.fromCallable {
                            // Sends the update through the repository and builds the new item from
                            // the comment it returns.
                            commentInteractor.update(commentId, request)
                        },
                        Observable.fromCallable {
                            if (isActive()) memberInteractor.me(community) else null
                        },
                        { jobCategories, comment, member ->
                            this.member = member
                            toCommentItem(postDate, comment, jobCategories, member?.isAdmin ?: false, comment.postAuthor, postProfileVisibility) to member
                        }
                )
                .toNetworkObservable(scheduler)
                .subscribe(
                        { (item, member) ->
                            val index = commentItems.indexOfFirst { it.id == commentId }
                            // The item at commentId's index is replaced in place, so that comment
                            // must still be in the list.
                            commentItems[index] = item
                            view.notifyCommentsChanged()
                            onCommentsLoaded(member, commentItems)
                            view.onView()
                        },
                        this::fail
                )
        subscription.add(this.subscription)
    }

    /**
     * Fetches the thread rooted at commentId together with the job categories and the member,
     * rebuilds the whole list, then calls onCommentsLoaded. refresh passes nothing, so the default
     * no-op callback runs.
     */
    internal fun loadComments(commentId: Long, onCommentsLoaded: (Member?, List<CommentItem>) -> Unit = { _, _ -> }) {
        view.offView()

        val subscription = Observable
                .zip(
                        Observable.fromCallable {
                            expertDownloader.loadJobCategories().orEmpty()
                        },
                        Observable.fromCallable {
                            commentInteractor.get(commentId)
                        },
                        Observable.fromCallable {
                            // me() is called only for active communities, so member is null
                            // otherwise.
                            if (isActive()) memberInteractor.me(community) else null
                        },
                        { jobCategories, comment, member ->
                            this.member = member
                            buildCommentItems(postDate, comment, jobCategories, member?.isAdmin ?: false, postProfileVisibility) to member
                        }
                )
                .toNetworkObservable(scheduler)
                .subscribe(
                        { (items, member) ->
                            commentItems.clear()
                            // The list is replaced rather than merged, so a reload drops replies
                            // that were removed or filtered.
                            commentItems.addAll(items)
                            view.notifyDataSetChanged()
                            onCommentsLoaded(member, commentItems)
                            view.onView()
                        },
                        this::fail
                )
        subscription.add(this.subscription)
    }

    /**
     * Reuses items the caller already mapped and fetches only the member. The incoming items are
     * added to the cleared commentItems.
     */
    private fun loadComments(commentItems: List<CommentItem>, onCommentsLoaded: (Member?, List<CommentItem>) -> Unit) {
        val subscription = Observable
                .fromCallable {
                    if (isActive()) memberInteractor.me(community) else null
                }
                .toNetworkObservable(scheduler)
                .subscribe(
                        { member ->
                            this.member = member
                            this.commentItems.clear()
                            this.commentItems.addAll(commentItems)
                            view.notifyDataSetChanged()
                            onCommentsLoaded(member, this.commentItems)
                        },
                        this::fail
                )
        subscription.add(this.subscription)
    }

    private fun showJoinDialog(location: CommunityLocation, onJoinSucceeded: (community: Community) -> Unit, onClickJoinDialogNegativeListener: () -> Unit) {
        view.showCommunityJoinDialog(community
                , postId
                , R.string.community_join_induce_post_title
                , R.string.community_join_induce_post_description
                , { joinedCommunity ->
                    val subscription = Observable.fromCallable { memberInteractor.me(joinedCommunity) }
                            .toNetworkObservable(scheduler)
                            .subscribe(
                                    {
                                        // The joined member and its profile name replace the
                                        // stored ones; errors are only printed.
                                        this.member = it
                                        this.postAuthorName = it?.profile?.name
                                    },
                                    {
                                        it.printStackTrace()
                                    }
                            )
                    subscription.add(this.subscription)
                    // This runs immediately, not after the member refetch above, so the action may
                    // start with the previous member value.
                    onJoinSucceeded(joinedCommunity)
                }
                , { onClickJoinDialogNegativeListener() }
                , location)
    }

    // 이미 활동 중이면 바로 실행하고, 아니면 가입 가능 여부를 확인한 뒤 분기
    private fun <T> runIfJoinable(isActive: Boolean,
                                  isJoinableCommunityUseCase: CommunityMembershipCheck,
                                  scheduler: SchedulerProvider,
                                  subscriptions: CompositeSubscription,
                                  view: BasePresenter.BaseView2,
                                  communityId: Long,
                                  arg: T,
                                  onActive: (T) -> Unit,
                                  onAccessAllow: () -> Unit,
                                  onAccessDeny: () -> Unit) {
        // Active members run the action at once with arg; only the others wait for the joinability
        // request.
        if (isActive) {
            onActive(arg)
        } else {
            view.offView()

            val subscription = Observable.fromCallable { isJoinableCommunityUseCase(communityId) }
                    .toNetworkObservable(scheduler)
                    .subscribe({ isJoinable ->
                        view.onView()

                        // Joinable users get onAccessAllow, which every caller here uses to show
                        // the join dialog; everyone else gets onAccessDeny.
                        if (isJoinable) {
                            onAccessAllow()
                        } else {
                            onAccessDeny()
                        }
                    }, {
                        // On error neither callback runs, and ErrorHandler reports the failure.
                        ErrorHandler.failToast(it, view)
                    })

            subscription.add(subscriptions)
        }
    }
}
