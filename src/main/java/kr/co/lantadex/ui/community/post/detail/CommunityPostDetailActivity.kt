/*
 * Shows one community post with its comments, ad banner, reaction bar and comment editor, acting
 * as the passive view of CommunityPostDetailPresenter. Callers build the launch intent through
 * newIntent, which parcels an Argument under one extra key. onCreate and onNewIntent unpack that
 * Argument and hand its fields to the presenter, and lifecycle events, back presses and activity
 * results are forwarded the same way. The presenter then drives the screen through the
 * CommunityPostDetailView methods: initPost builds the list, other methods fill the comment
 * editor, open dialogs and sheets, or start other screens. Input from the editor, reaction bar,
 * menu, dialogs and scrolling flows back to the presenter through listeners registered here.
 */
package kr.co.lantadex.ui.community.post.detail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.lantadex.util.throttleClick
import java.util.Date
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityPostDetailBinding
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.data.entity.log.community.CommunitySearchPostPayload
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivity
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.community.comment.CommentEditorView
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.comment.edit.cancel.EditCancelDialog
import kr.co.lantadex.ui.community.detail.CommunityActivity
import kr.co.lantadex.ui.community.dialog.CommunityJoinDialog
import kr.co.lantadex.ui.community.dialog.CommunityReportReasonBottomSheet
import kr.co.lantadex.ui.community.dialog.CommunityStackDialog
import kr.co.lantadex.ui.community.member.MemberProfileDialog
import kr.co.lantadex.ui.community.member.MemberProfileDialogPresenter
import kr.co.lantadex.ui.community.member.MemberProfileItem
import kr.co.lantadex.ui.community.nickname.CommunitySetNicknameActivity
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.IdTitleItem
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivity
import kr.co.lantadex.ui.community.post.create.view.dialog.PostBoardSelectDialog
import kr.co.lantadex.ui.community.post.detail.adapter.CommunityPostDetailAdapter
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityCommentsDetailPresenter
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter
import kr.co.lantadex.ui.community.post.detail.view.UserActionView
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.ui.community.posts.CommunityUserPostListActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.KeyboardVisibilityListener
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.IntentFactory
import kr.co.lantadex.util.resource.ResourceProvider

class CommunityPostDetailActivity : BaseActivity(), MemberProfileDialog.UserBlockListener,
    PostBoardSelectDialog.BoardSelectListener, CommunityPostDetailPresenter.CommunityPostDetailView {

    companion object {
        /**
         * Builds the launch intent from loose values by wrapping them in an Argument.
         * accessAllowed is not a parameter here, so an intent built this way always carries the
         * default of true.
         */
        fun newIntent(
            context: Context,
            community: Community?,
            boardId: Long,
            postId: Long,
            viewedAt: Date?,
            communityId: Long,
            commentId: Long? = null,
            communitySearchPostPayload: CommunitySearchPostPayload? = null,
            fromCommunityHome: Boolean = false,
            parentId: Long? = null
        ): Intent {
            val argument =
                Argument(
                    community,
                    boardId,
                    postId,
                    viewedAt,
                    communityId,
                    commentId,
                    communitySearchPostPayload,
                    fromCommunityHome,
                    parentId
                )
            // The extra key must match the one read in onCreate and onNewIntent, or the screen
            // finishes at once or ignores the new intent.
            return Intent(context, CommunityPostDetailActivity::class.java).putExtra(
                "COMMUNITY_POST_DETAIL_INTENT_KEY",
                argument
            )
        }

        @JvmStatic
        fun newIntent(context: Context, argument: Argument): Intent {
            return Intent(context, CommunityPostDetailActivity::class.java).putExtra(
                "COMMUNITY_POST_DETAIL_INTENT_KEY",
                argument
            )
        }
    }

    @Parcelize
    data class Argument(
        val community: Community?,
        val boardId: Long,
        val postId: Long,
        val viewedAt: Date?,
        val communityId: Long,
        val commentId: Long? = null,
        val communitySearchPostPayload: CommunitySearchPostPayload? = null,
        val fromCommunityHome: Boolean = false,
        val parentId: Long? = null,
        val accessAllowed: Boolean = true
    ) : Parcelable

    /**
     * Assigned only in initPost. The notify and scroll methods that use it without an
     * isInitialized check must not run before the presenter has called initPost.
     */
    internal lateinit var adapter: CommunityPostDetailAdapter
    /**
     * Replaced together with the adapter in initPost and read inside the scroll listener. It stays
     * null until the first initPost call, and the scroll positions it reports are then null too.
     */
    internal var layoutManager: LinearLayoutManager? = null

    /**
     * Icon view built by createMoreMenuView and appended to the app bar as the menu entry.
     */
    private lateinit var moreMenuView: View

    private lateinit var binding: CommunityPostDetailBinding

    @Inject
    lateinit var presenter: CommunityPostDetailPresenter

    @Inject
    lateinit var resources: ResourceProvider

    /**
     * Receives the result of the comments detail screen launched by goToCommunityCommentDetail.
     * Only RESULT_OK is forwarded. The parcelled ResultArgument may be null when the result has no
     * data or no such extra, and the presenter receives that null unchanged.
     */
    private val commentsResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val argument =
                    result.data?.getParcelableExtra<CommunityCommentsDetailActivity.ResultArgument>("COMMUNITY_COMMENTS_RESULT_KEY")
                presenter.onCommunityCommentActivityResult(argument)
            }
        }

    /**
     * Receives the result of the ad video player started by goToAdAVPlayerActivity. A missing
     * intent or a missing extra both count as false, so the presenter is told to update the banner
     * only when the player explicitly reports true.
     */
    private val adPlayerResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val updateBanner = result.data?.getBooleanExtra("UPDATE_BANNER_KEY", false) ?: false
                presenter.onAdAvPlayerActivityResult(updateBanner)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set before the early finish below. Every later view
        // call reads binding, and presenter.onCreate may call back into view methods straight
        // away.
        binding = CommunityPostDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a parcelled Argument there is no post to show, so the activity finishes and
        // presenter.onCreate is never called.
        val argument = intent.getParcelableExtra<Argument>("COMMUNITY_POST_DETAIL_INTENT_KEY")
            ?: return finish()

        LogHelper.log("adsPostDetail", "adsRequired")
        // Hands every Argument field to the presenter, which then calls back the init and show
        // methods of this view to build the screen.
        presenter.onCreate(
            argument.community,
            argument.boardId,
            argument.postId,
            argument.viewedAt,
            argument.communityId,
            argument.commentId,
            argument.communitySearchPostPayload,
            argument.fromCommunityHome,
            argument.parentId,
            argument.accessAllowed
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs when an existing instance is reused for a new post. The new Argument goes only to
        // the presenter: the activity's own intent property is not replaced here.
        val argument =
            intent?.getParcelableExtra<Argument>("COMMUNITY_POST_DETAIL_INTENT_KEY")

        LogHelper.log("adsPostDetail", "adsRequired")
        if (argument != null) {
            // Unlike onCreate, this passes neither communitySearchPostPayload nor accessAllowed,
            // so for a reused screen those values come from whatever the presenter already holds.
            presenter.onNewIntent(
                argument.community,
                argument.boardId,
                argument.postId,
                argument.viewedAt,
                argument.communityId,
                argument.commentId,
                argument.fromCommunityHome,
                argument.parentId
            )
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Nickname setting
            8004 -> {
                // Forwarded whatever the result code, so a cancelled nickname screen reaches the
                // presenter as a null nickname.
                val nickname = data?.getParcelableExtra<Nickname>("NICKNAME_INTENT_KEY")
                presenter.onSetNicknameActivityResult(nickname)
            }
            // Post update
            8008 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                // A RESULT_OK without a parcelled Post is dropped silently, and the presenter is
                // not told about it.
                val post = data?.getParcelableExtra<Post>("COMMUNITY_POST_INTENT_KEY") ?: return

                presenter.onUpdatePostActivityResult(post)
            }
            // Community join
            8009 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                // A missing extra counts as success (true). A null data intent yields null, which
                // is passed on as null rather than as false.
                val isSuccess = data?.getBooleanExtra("SUCCESS_JOIN_INTENT_KEY", true)
                presenter.onCommunityJoinActivityResult(isSuccess)
            }
        }
    }

    override fun onBackPressed() {
        // The presenter decides whether back may go ahead, for example by first asking to discard
        // an unsent comment. It receives the default back behaviour as a lambda and calls it only
        // when leaving is allowed.
        presenter.onBackPressed { super.onBackPressed() }
    }

    /**
     * Loaded state: re-enables pull-to-refresh, stops its spinner and hides the full-screen
     * loading box.
     */
    override fun onView() {
        super.onView()

        binding.refresh.isEnabled = true
        binding.refresh.isRefreshing = false
        binding.boxLoading.visibility = View.GONE
    }

    /**
     * Loading state: blocks pull-to-refresh so a second load cannot start while the loading box
     * covers the screen.
     */
    override fun offView() {
        super.offView()

        binding.refresh.isEnabled = false
        binding.boxLoading.visibility = View.VISIBLE
    }

    override fun initToolbar() {
        binding.appBar
            .showBorder()
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .setImageTitle(R.drawable.image_logo_remember)
            .onNavigate { onBack() }
    }

    /**
     * The menu list is captured in the click handler of the new view, so later menu clicks use
     * this list until initMenu is called again. Calling it again appends another menu item unless
     * clearMenu ran first.
     */
    override fun initMenu(menuList: List<CommunityMenuBottomSheet.Argument>) {
        moreMenuView = createMoreMenuView(menuList)
        val descriptor = getString(R.string.word_menu)
        binding.appBar.appendMenu(ViewMenuItem(moreMenuView, descriptor))
    }

    override fun initUserActionView(
        isLiked: Boolean,
        myReactionType: ReactionType,
        reactionCount: Int
    ) {
        // Passes the initial reaction state to the action bar and routes its share and reaction
        // taps to the presenter.
        binding.viewUserAction.initialize(
            isLiked,
            myReactionType,
            reactionCount,
            object : UserActionView.UserActionListener {
                override fun onClickPostShare() {
                    presenter.onClickSharePost()
                }

                override fun onClickPostReaction(reactionType: ReactionType) {
                    presenter.onClickPostReaction(reactionType)
                }
            }
        )
    }

    override fun setUserActionViewVisibility(visible: Boolean) {
        binding.viewUserAction.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only redraws the reaction bar. The presenter is expected to already hold the new reaction
     * state.
     */
    override fun updatePostReactionChanged(myReactionType: ReactionType, reactionCount: Int) {
        binding.viewUserAction.updateReaction(myReactionType, reactionCount)
    }

    override fun initPost(
        headerItem: IdTitleItem?,
        footerItem: IdTitleItem?,
        getAdBanner: () -> AdBanner?,
        onClickPlayVideo: (AdBanner.Cell, startTime: Long, cellAction: String) -> Unit,
        onClickCell: (String) -> Unit,
        onClickAdBanner: (AdBanner) -> Unit,
        onResourceReady: (min: Int?, max: Int?, index: Int) -> Unit
    ) {
        // Builds a new adapter and layout manager on each call. The ad banner listener only
        // forwards to the presenter's lambdas.
        adapter = CommunityPostDetailAdapter(
            this,
            presenter,
            headerItem,
            footerItem,
            // Forwards the ad banner events of the list to the given callbacks
            CommunityPostDetailAdBannerListener(
                getAdBanner,
                onClickAdBanner,
                onResourceReady,
                this,
                onClickPlayVideo,
                onClickCell
            )
        )

        // The layout manager is kept in the field so the scroll listener and scrollToTop can query
        // positions.
        layoutManager = LinearLayoutManager(appContext)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter

        // Removes the listeners from any earlier initPost call, so rebuilding the list does not
        // stack duplicate scroll callbacks.
        binding.list.clearOnScrollListeners()
        // Asks the presenter to load more whenever the list nears its end.
        binding.list.addOnScrollListener(object : ScrollListener(5) {
            override fun onScrollAlmostBottom() {
                presenter.onScrollAlmostBottom()
            }
        })

        // On every scroll step, reports where the reaction row and the ad banner sit in the
        // adapter, together with the visible range. The presenter can then decide when to show or
        // hide the reaction bar and when the ad is in view. The layout manager reports
        // RecyclerView.NO_POSITION (-1) for the visible positions when nothing is laid out.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val postUserActionsIndex = adapter.getPostUserActionsIndex()
                val adViewIndex = adapter.getAdBannerIndex()

                val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition()
                val firstFullyVisibleItemPosition =
                    layoutManager?.findFirstCompletelyVisibleItemPosition()

                val lastFullyVisibleItemPosition =
                    layoutManager?.findLastCompletelyVisibleItemPosition()
                presenter.onScrolled(
                    postUserActionsIndex,
                    adViewIndex,
                    firstVisibleItemPosition,
                    firstFullyVisibleItemPosition,
                    lastFullyVisibleItemPosition
                )
            }
        })
    }

    override fun initRefreshLayout() {
        // A pull gesture only delegates to the presenter. The spinner stops again in onView.
        binding.refresh.setOnRefreshListener { refreshPost() }
    }

    private fun refreshPost() {
        presenter.refresh()
    }

    override fun addKeyboardListener() {
        // The listener is added as a lifecycle observer of this activity, so it follows the
        // activity's lifecycle. Only the keyboard-shown event is forwarded.
        lifecycle.addObserver(
            KeyboardVisibilityListener(window,
                onKeyboardShown = { presenter.onShowKeyboard() }
            )
        )
    }

    override fun initCommentEditorView() {
        // Every editor event is forwarded to the presenter except the length warning, which the
        // activity shows itself as a toast.
        binding.viewCommentEditor.initialize(object : CommentEditorView.CommentEditorListener {
            override fun onClickCreateButton(
                id: Long?,
                comment: String,
                profileVisibility: ProfileVisibility
            ) {
                presenter.onClickCreateComment(id, comment, profileVisibility)
            }

            override fun onClickUpdateButton(
                id: Long,
                comment: String,
                profileVisibility: ProfileVisibility
            ) {
                presenter.onClickUpdateComment(id, comment, profileVisibility)
            }

            override fun onClickCancelButton(content: String?) {
                presenter.onClickCancelComment(content)
            }

            override fun showUpdateCommentCancelDialog(updateComment: Comment) {
                presenter.onShowUpdateCommentCancelDialog(updateComment)
            }

            override fun showChildCommentCancelDialog(parentComment: Comment?, checkNickname: Boolean) {
                presenter.onShowChildCommentCancelDialog(parentComment, checkNickname)
            }

            override fun onCheckedChangeFromNickname(isChecked: Boolean) {
                presenter.onCheckedChangeFromNickname(isChecked)
            }

            override fun onClickGuideBox() {
                presenter.onClickCommentGuideBox()
            }

            override fun onClickTooltip() {
                presenter.onClickCommentTooltip()
            }

            override fun onReplyComment(comment: Comment) {
                presenter.onReplyComment(comment)
            }

            override fun onWritingComment(isWriting: Boolean) {
                presenter.onWritingComment(isWriting)
            }

            override fun showMaxCommentExceededToast() {
                // Formats the limit of 1200 into the localized guide message. The editor decides
                // when the limit is exceeded.
                val outputMessage = String.format(
                    resources.getString(R.string.input_max_length_guide),
                    1200
                )
                showToast(outputMessage)
            }
        })

        // Each time the editor changes height, the refresh layout's bottom padding is set to the
        // editor's new height. This keeps the last list rows scrollable above the editor.
        binding.viewCommentEditor.setOnSizeChangedListener { _, h, _, oldH ->
            updateBottomPadding(0, h, 0, oldH)
        }
    }

    private fun updateBottomPadding(l: Int, t: Int, r: Int, oldT: Int) {
        // Only the bottom padding changes, and it becomes t, the editor's new height. For example,
        // an editor that grows from 120 to 240 px gives the refresh layout a bottom padding of
        // 240.
        binding.refresh.setPadding(
            binding.refresh.paddingLeft,
            binding.refresh.paddingTop,
            binding.refresh.paddingRight,
            t
        )
    }

    override fun setCommentEditorViewVisible(isVisible: Boolean) {
        binding.viewCommentEditor.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showCommentEditor(
        isEnabled: Boolean,
        isTooltipVisible: Boolean,
        nicknameId: Long,
        profileImageUrl: String?
    ) {
        binding.viewCommentEditor.showCommentEditor(
            isEnabled,
            isTooltipVisible,
            nicknameId,
            profileImageUrl
        )
    }

    override fun showCommentEditorWithItemToUpdate(comment: Comment, isTooltipVisible: Boolean) {
        binding.viewCommentEditor.showCommentEditorWithItemToUpdate(comment, isTooltipVisible)
    }

    override fun setCommentEditorPlaceholder(hint: String) {
        binding.viewCommentEditor.setCommentEditorPlaceholder(hint)
    }

    override fun goToCommunityActivity(communityId: Long, boardId: Long?) {
        // FLAG_ACTIVITY_CLEAR_TOP removes this screen and any others above an existing
        // CommunityActivity in the task, instead of stacking a new copy on top of them.
        ActivityStarter.startActivity(
            appContext,
            CommunityActivity.newIntent(appContext, communityId, boardId = boardId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    override fun goToCommunityCommentDetail(
        community: Community,
        postId: Long,
        comment: Comment?,
        commentItems: List<CommentItem>?,
        viewedAt: Date?,
        profileVisibility: ProfileVisibility,
        commentEditorType: CommunityCommentsDetailPresenter.CommentEditorType,
        fromBestComment: Boolean,
        parentId: Long
    ) {
        // Opens the comment thread through commentsResultLauncher, so its result comes back to the
        // presenter through onCommunityCommentActivityResult.
        val intent: Intent = CommunityCommentsDetailActivity.newIntent(
            appContext,
            community,
            postId,
            comment,
            commentItems,
            viewedAt,
            profileVisibility,
            commentEditorType,
            fromBestComment,
            parentId
        )
        commentsResultLauncher.launch(intent)
    }

    override fun showChildCommentEditor(parentComment: Comment, isOwner: Boolean, isEnabled: Boolean, nicknameId: Long, profileImageUrl: String?) {
        binding.viewCommentEditor.showChildCommentEditor(parentComment, isOwner, isEnabled, nicknameId, profileImageUrl)
    }

    override fun hideCommentEditor() {
        binding.viewCommentEditor.hideEditorBox()
    }

    override fun clearCommentEditor() {
        binding.viewCommentEditor.clearComment()
    }

    override fun checkNicknameInCommentEditor(isChecked: Boolean) {
        binding.viewCommentEditor.setCheckNickname(isChecked)
    }

    override fun showTooltipOnCommentEditor() {
        binding.viewCommentEditor.showTooltip()
    }

    override fun hideTooltipOnCommentEditor() {
        binding.viewCommentEditor.hideTooltip()
    }

    override fun notifyDataSetChanged() {
        // Safe to call before initPost: it does nothing until the adapter exists.
        if (!::adapter.isInitialized) return
        adapter.notifyDataSetChanged()
    }

    /**
     * Same guard as above, so the ad can be refreshed even if its data arrives before the list is
     * built.
     */
    override fun updateAdViewIfAdapterIsInitialized() {
        if (!::adapter.isInitialized) return
        adapter.notifyPostAd()
    }

    /**
     * Rebinds the whole list. Unlike notifyDataSetChanged above, there is no isInitialized guard
     * here.
     */
    override fun notifyPostChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The narrower notify methods below also need initPost to have run first. They let the adapter
     * refresh only its comment, poll or action rows.
     */
    override fun notifyCommentsChanged() {
        adapter.notifyComments()
    }

    override fun notifyPollChanged() {
        adapter.notifyPoll()
    }

    override fun notifyPostUserActionsChanged() {
        adapter.notifyPostUserActions()
    }

    override fun showMemberDialogByPost(
        author: Boolean,
        postId: Long,
        from: MemberProfileDialogPresenter.FromLocationType,
        memberItem: MemberProfileItem
    ) {
        // The post id is passed by name, so the dialog knows the profile was opened from the post
        // rather than from a comment.
        showDialog(
            MemberProfileDialog.newInstance(
                memberItem,
                author,
                postId = postId,
                from = from
            )
        )
    }

    override fun showMemberDialogByComment(
        author: Boolean,
        commentId: Long,
        from: MemberProfileDialogPresenter.FromLocationType,
        memberItem: MemberProfileItem
    ) {
        // Same dialog as above, but keyed by commentId, which marks the profile as opened from a
        // comment.
        showDialog(
            MemberProfileDialog.newInstance(
                memberItem,
                author,
                commentId = commentId,
                from = from
            )
        )
    }

    override fun setCommentsLoading(isLoading: Boolean) {
        // Lets the adapter show or hide its comment loading row. This requires the adapter to
        // exist.
        adapter.isCommentsLoading = isLoading
    }

    override fun scrollToCommentTop(position: Int, offset: Int) {
        adapter.scrollToCommentPositionBelowTop(position, offset)
    }

    override fun scrollToTop(position: Int, offset: Int) {
        // Reads the layout manager back from the RecyclerView rather than the field, so it works
        // whenever initPost has set one.
        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(position, offset)
    }

    override fun smoothScrollToBottom() {
        // Scrolls to the last adapter position, whatever row type sits there.
        binding.list.smoothScrollToPosition(adapter.itemCount - 1)
    }

    override fun startPostCreateActivity(
        community: Community,
        profile: ExpertProfile?,
        boardId: Long,
        post: Post,
        showCommunityBox: Boolean
    ) {
        val intent: Intent =
            CommunityPostCreateActivity.newIntent(
                appContext,
                showCommunityBox,
                profile,
                community,
                boardId,
                post
            )
        // Request code 8008 is the one onActivityResult treats as a post update, so the edited
        // Post returns to the presenter through onUpdatePostActivityResult.
        ActivityStarter.startActivityForResult(compatibleHost, intent, 8008)
    }

    override fun startSetNicknameActivity(community: Community) {
        // Request code 8004 sends the chosen Nickname back through onSetNicknameActivityResult,
        // even when the screen was cancelled.
        ActivityStarter.startActivityForResult(
            compatibleHost,
            CommunitySetNicknameActivity.newIntent(appContext, community),
            8004
        )
    }

    override fun showSelectableBoardDialog(boards: List<Board>) {
        // The chosen board returns through onPostBoardSelected, which this activity implements as
        // the dialog's BoardSelectListener.
        showDialog(PostBoardSelectDialog.newInstance(boards))
    }

    override fun showUpdateBoardConfirmDialog(board: Board) {
        // Two-step board change: the presenter moves the post only after the user confirms in this
        // dialog.
        showDialog(
            AppDialog.DialogBuilder(appContext)
                .setMessage(R.string.community_admin_post_board_update_confirm_dialog_message)
                .setPositiveButtonText(R.string.community_admin_post_board_update_confirm_dialog_button)
                .setPositiveButtonColor(R.color.accent100)
                .setPositiveButtonListener {
                    presenter.onClickUpdateBoardFromConfirmDialog(board)
                }.setNegativeEnabled(true)
                .build()
        )
    }

    override fun showDeletePostConfirmDialog(message: String) {
        showDialog(
            AppDialog.DialogBuilder(appContext)
                .setMessage(message)
                .setPositiveButtonListener {
                    presenter.onClickDeletePostFromConfirmDialog()
                }
                .setPositiveButtonText(R.string.word_delete)
                .setPositiveButtonColor(R.color.accent100)
                .build()
        )
    }

    override fun showConfirmCommentCancelDialog(superOnBackPressed: () -> Unit) {
        // Back-press variant: the default back behaviour is carried through the dialog to the
        // presenter, which can run it once the user agrees to discard the comment.
        val dialog = EditCancelDialog(appContext) {
            presenter.onClickPositiveButtonFromCancelDialog(superOnBackPressed)
        }.build()
        showDialog(dialog)
    }

    override fun showConfirmCommentCancelDialog(parentComment: Comment?, checkNickname: Boolean?) {
        // Reply variant: the parent comment and nickname flag are handed back on confirm, so the
        // presenter can reopen the matching editor state.
        val dialog = EditCancelDialog(appContext) {
            presenter.onClickPositiveButtonFromCancelDialog(parentComment, checkNickname)
        }.build()
        showDialog(dialog)
    }

    override fun showConfirmCommentCancelDialogToUpdate(updateComment: Comment) {
        // Edit variant: the comment under edit returns on confirm so the presenter can restore or
        // leave it.
        val dialog = EditCancelDialog(appContext) {
            presenter.onClickPositiveButtonFromCancelDialogToUpdate(updateComment)
        }.build()
        showDialog(dialog)
    }

    override fun showConfirmDeleteCommentDialog(comment: Comment, message: String) {
        // Deletes only on the positive button. Cancelling the dialog leaves the comment in place.
        val dialog = AppDialog.DialogBuilder(appContext)
            .setMessage(message)
            .setPositiveButtonListener {
                presenter.onClickDeleteComment(comment)
            }
            .setPositiveButtonText(R.string.word_delete)
            .setPositiveButtonColor(R.color.accent100)
            .setNegativeButtonColor(R.color.contents200)
            .build()
        showDialog(dialog)
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this)
    }

    override fun showCommunityPostDetail(postItem: PostItem, postId: Long) {
        // Opens another post in a fresh instance of this screen. viewedAt is the current time and
        // communityId comes from the post item's community.
        ActivityStarter.startActivity(
            appContext,
            newIntent(
                appContext,
                community = postItem.community,
                boardId = postItem.boardId,
                postId = postId,
                viewedAt = Date(),
                communityId = postItem.community.id
            )
        )
    }

    override fun clearMenu() {
        // Removes app bar menu items, for example before initMenu adds a new more-menu view.
        binding.appBar.clear()
    }

    override fun showCommunityJoinDialog(
        community: Community,
        postId: Long,
        titleResId: Int,
        descriptionResId: Int,
        onJoinSucceeded: (Community) -> Unit,
        onJoinFailed: () -> Unit,
        clickedLocation: CommunityLocation
    ) {
        // Resolves the string resources here and wraps the presenter callbacks, so the dialog gets
        // plain strings and functions.
        val argument =
            CommunityJoinDialog.Argument(
                community,
                getString(titleResId),
                getString(descriptionResId),
                { joinedCommunity -> onJoinSucceeded(joinedCommunity) },
                { onJoinFailed() },
                clickedLocation,
                postId
            )
        showDialog(
            CommunityJoinDialog.newInstance(
                argument
            )
        )
    }

    override fun showCommunityStackDialog(communityName: String, countResource: Int, userName: String, companyName: String, okSource: Int) {
        val dialog = CommunityStackDialog.newInstance(
            CommunityStackDialog.Argument(
                communityName,
                resources.getString(countResource),
                userName,
                companyName,
                resources.getString(okSource)
            )
        )
        // Shown with its class's simple name as the tag. closeStackDialog finds the dialog by
        // type, not by tag.
        dialog.show(supportFragmentManager, CommunityStackDialog::class.java.simpleName)
    }

    override fun closeStackDialog() {
        // Dismisses the first CommunityStackDialog in the fragment manager and does nothing when
        // none is showing.
        supportFragmentManager.fragments
            .firstOrNull { it is CommunityStackDialog }
            ?.let { it as CommunityStackDialog }
            ?.dismiss()
    }

    override fun showShareChooser(text: String) {
        // Plain-text share sent through the system chooser. The chooser title is an empty string.
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        ActivityStarter.startActivity(
            appContext,
            Intent.createChooser(sharingIntent, "")
        )
    }

    override fun onPostBoardSelected(board: Board) {
        // Callback from PostBoardSelectDialog that hands the picked board to the presenter. The
        // presenter may then ask for confirmation through showUpdateBoardConfirmDialog.
        presenter.onClickBoardFromSelectableBoardDialog(board)
    }

    private fun createMoreMenuView(menuList: List<CommunityMenuBottomSheet.Argument>): View {
        val inflater = LayoutInflater.from(appContext)
        // Inflated against the app bar without attaching, so the app bar's layout params are
        // applied while appendMenu still adds the view.
        val v = inflater.inflate(
            R.layout.view_icon_menu,
            binding.appBar,
            false
        )
        val icon: ImageView = v.findViewById(R.id.icon)
        icon.setImageResource(R.drawable.ic_community_post_more)
        // Tints the icon with the contents000 colour resolved from the inflated view's context.
        ImageViewCompat.setImageTintList(
            icon,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    v.context,
                    R.color.contents000
                )
            )
        )
        icon.visibility = View.VISIBLE
        v.throttleClick {
            presenter.onClickFromMoreMenu(menuList)
        }
        return v
    }

    override fun showMoreMenu(menuList: List<CommunityMenuBottomSheet.Argument>) {
        // Opens the sheet with the same menu entries that the more-menu click passed to the
        // presenter.
        CommunityMenuBottomSheet.getInstance(menuList)
            .show(supportFragmentManager, null)
    }

    override fun showAccessDeniedDialog(message: String) {
        // Information only: the negative button is off, so closing is the only action.
        showDialog(
            AppDialog.DialogBuilder(appContext)
                .setNegativeEnabled(false)
                .setMessage(message)
                .setPositiveButtonText(R.string.word_close)
                .build()
        )
    }

    override fun setCommentEditorDummyAvatar(nicknameId: Long) {
        binding.viewCommentEditor.setCommentEditorDummyAvatar(nicknameId)
    }

    override fun setCommentEditorAvatar(url: String?) {
        binding.viewCommentEditor.setCommentEditorAvatar(url)
    }

    override fun goToAdAVPlayerActivity(bannerId: Long, url: String, action: String, adVideoId: Long, ratio: String?, adSpace: String) {
        // Launched through adPlayerResultLauncher, so the player's banner-update flag returns to
        // onAdAvPlayerActivityResult.
        adPlayerResultLauncher.launch(
            AdAVPlayerActivity.newIntent(
                appContext,
                bannerId,
                url,
                action,
                adVideoId,
                ratio,
                adSpace
            )
        )
    }

    override fun goToDeepLink(cellAction: String) {
        // Uses the ActivityStarter in kr.co.lantadex.util, a different class from the imported
        // kr.co.lantadex.util.intent.ActivityStarter, so it is written with its full name.
        kr.co.lantadex.util.ActivityStarter.startUriActivity(appContext, cellAction)
    }

    override fun goToPostDetail(community: Community, boardId: Long, postId: Long, viewedAt: Date?) {
        // Opens a post with its communityId taken from community.id. The optional Argument fields
        // keep their defaults.
        ActivityStarter.startActivity(
            appContext,
            newIntent(
                appContext,
                community,
                boardId,
                postId,
                viewedAt,
                community.id
            )
        )
    }

    override fun goToUserPostList(postId: Long, communityId: Long, title: String, subTitle: String) {
        // Opens the post list of a user, keyed by postId and communityId, with the given title and
        // subtitle.
        ActivityStarter.startActivity(
            appContext,
            CommunityUserPostListActivity.newIntent(appContext, postId, subTitle, title, communityId)
        )
    }

    override fun showReportReason(onClickReason: (String, Int) -> Unit) {
        // Relays the chosen category and its string resource id to the presenter's callback.
        val bottomSheet = CommunityReportReasonBottomSheet.newInstance()
        bottomSheet.setOnClickConfirmListener(
            object : CommunityReportReasonBottomSheet.OnReasonConfirmListener {
                override fun onClick(category: String, stringResId: Int) {
                    onClickReason(category, stringResId)
                }
            }
        )
        bottomSheet.show(activity.supportFragmentManager, CommunityReportReasonBottomSheet::class.java.name)
    }

    override fun finishWithFailResult() {
        // Reports a failed join as RESULT_OK with SUCCESS_JOIN_INTENT_KEY set to false, the same
        // key the 8009 branch of onActivityResult reads.
        setResult(Activity.RESULT_OK, Intent().putExtra("SUCCESS_JOIN_INTENT_KEY", false))
        onFinish()
    }

    override fun finishWithNeedToRefreshResult() {
        // Tells the calling screen that its community list should be reloaded.
        setResult(Activity.RESULT_OK, Intent().putExtra("COMMUNITY_LIST_REFRESH_KEY", true))
        onFinish()
    }

    override fun executeBannerAction(action: String) {
        // A null intent means the action could not be turned into something to launch, so the user
        // gets the invalid-link toast instead.
        val intent = kr.co.lantadex.util.ActivityStarter.getIntent(appContext, Uri.parse(action))
        if (intent == null) {
            showToast(R.string.banner_invalid_link)
            return
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without a target package there is no store page to fall back to
            if (intent.`package`.isNullOrEmpty()) {
                showToast(R.string.banner_invalid_link)
                return
            }
            // When the target app is not installed but the intent names its package, this opens
            // the store details page for that package instead.
            startActivity(IntentFactory.getActionViewIntent(Uri.parse("market://details?id=" + intent.`package`)))
        }
    }

    override fun scrollToCommentTitle() {
        adapter.scrollToCommentTitle()
    }

    /**
     * The report goes ahead only through the positive callback supplied by the presenter.
     */
    override fun showReportsPostConfirmDialog(onClickPositiveFromReportsPostConfirmDialog: () -> Unit) {
        showDialog(
            AppDialog.DialogBuilder(appContext)
                .setMessage(R.string.community_post_reports_confirm_dialog_message)
                .setPositiveButtonText(R.string.community_reports_confirm_dialog_button)
                .setPositiveButtonListener { onClickPositiveFromReportsPostConfirmDialog() }
                .setNegativeEnabled(true)
                .setNegativeButtonText(R.string.word_cancel)
                .build()
        )
    }

    override fun showReportsCommentConfirmDialog(
        commentId: Long,
        onClickPositiveFromReportsCommentConfirmDialog: (commentId: Long) -> Unit
    ) {
        // The comment id is captured here and handed back to the presenter's callback on confirm.
        showDialog(
            AppDialog.DialogBuilder(appContext)
                .setMessage(R.string.community_comment_reports_confirm_dialog_message)
                .setPositiveButtonText(R.string.community_reports_confirm_dialog_button)
                .setPositiveButtonListener { onClickPositiveFromReportsCommentConfirmDialog(commentId) }
                .setNegativeEnabled(true)
                .setNegativeButtonText(R.string.word_cancel)
                .build()
        )
    }

    override fun showUserBlockConfirmDialog(
        postId: Long?,
        commentId: Long?,
        onClickPositiveFromUserBlockConfirmDialog: (postId: Long?, commentId: Long?) -> Unit
    ) {
        // Either id may be null, depending on whether the block started from a post or from a
        // comment. Both are passed back unchanged.
        showDialog(
            AppDialog.DialogBuilder(appContext)
                .setMessage(R.string.community_user_block_confirm_dialog_message)
                .setPositiveButtonText(R.string.community_user_block_confirm_dialog_button)
                .setPositiveButtonListener { onClickPositiveFromUserBlockConfirmDialog(postId, commentId) }
                .setNegativeEnabled(true)
                .setNegativeButtonText(R.string.word_cancel)
                .build()
        )
    }

    override fun showUserBlockComplete(afterFunction: () -> Unit) {
        // afterFunction runs whether the dialog closes by the positive button, the negative
        // listener or a cancel, so the follow-up step is never skipped.
        showDialog(
            AppDialog.DialogBuilder(appContext)
                .setMessage(R.string.community_user_block_complete_dialog_message)
                .setPositiveButtonText(R.string.word_close)
                .setNegativeEnabled(false)
                .setPositiveButtonListener { afterFunction() }
                .setNegativeButtonListener { afterFunction() }
                .shouldCallNegativeListenerOnDialogCanceled(true)
                .build()
        )
    }

    override fun onClickUserBlockFromPost(userId: Long) {
        // Called by MemberProfileDialog as its UserBlockListener when the block started from a
        // post profile. It passes a user id.
        presenter.onClickFromPostMemberDialogUserBlock(userId)
    }

    override fun onClickUserBlockFromComment(commentId: Long) {
        // Comment counterpart of the method above. It passes the comment id, not a user id.
        presenter.onClickFromCommentMemberDialogUserBlock(commentId)
    }

    override fun showBoxReactions() {
        val v = binding.viewUserAction
        // Cancelling first stops any running hide animation, so the two animations never fight
        // over translationY.
        val ani = ViewCompat.animate(v)
        ani.cancel()
        ViewCompat.animate(v)
            .translationY(0f)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction {
                // The bar takes clicks again only once it has fully slid back into place.
                v.isClickable = true
            }
            .setDuration(150)
            .start()
    }

    override fun hideBoxReactions() {
        val v = binding.viewUserAction
        val ani = ViewCompat.animate(v)
        ani.cancel()
        // Slides the bar down by its height plus its bottom margin, so it leaves the screen
        // completely. For a 56 px bar with a 16 px margin, translationY becomes 72. The cast
        // requires the bar to sit inside a RelativeLayout.
        ani.translationY((v.height + (v.layoutParams as RelativeLayout.LayoutParams)
            .bottomMargin).toFloat())
            .setInterpolator(AccelerateInterpolator())
            .withStartAction {
                // Clicks are blocked as soon as the slide starts, so taps on a bar moving out of
                // view are ignored.
                v.isClickable = false
            }
            .setDuration(150)
            .start()
    }
}
