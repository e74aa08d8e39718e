/*
 * Hosts the comment thread of one community post together with a comment editor, acting as the
 * view half of a presenter pair: almost every user event is forwarded to the presenter, and the
 * presenter calls back the view methods here to change the list, the editor, dialogs and
 * scrolling. Input arrives as an Argument parcel in the launching intent, and the screen ends by
 * returning either a ResultArgument parcel or a join-success flag to the caller. The presenter
 * must be assigned before onCreate, and the adapter-based methods need initList to have run first.
 */
package kr.co.lantadex.ui.community.post.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityCommentDetailBinding
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.community.comment.CommentEditorView
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.comment.edit.cancel.EditCancelDialog
import kr.co.lantadex.ui.community.dialog.CommunityJoinDialog
import kr.co.lantadex.ui.community.dialog.CommunityReportReasonBottomSheet
import kr.co.lantadex.ui.community.member.MemberProfileDialog
import kr.co.lantadex.ui.community.member.MemberProfileDialogPresenter
import kr.co.lantadex.ui.community.member.MemberProfileItem
import kr.co.lantadex.ui.community.nickname.CommunitySetNicknameActivity
import kr.co.lantadex.ui.community.post.detail.adapter.CommentsAdapter
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityCommentsDetailPresenter
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityCommentsDetailPresenter.CommentEditorType
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.KeyboardVisibilityListener
import kr.co.lantadex.util.intent.ActivityStarter

/**
 * Implements both the presenter's view contract and the member profile dialog's block listener, so
 * block clicks from that dialog come back here and go on to the presenter.
 */
class CommunityCommentsDetailActivity : BaseActivity(), MemberProfileDialog.UserBlockListener, CommunityCommentsDetailPresenter.CommunityCommentsDetailView {

    /**
     * Used in onCreate and in most callbacks but never assigned in this class, so it has to be set
     * from outside before onCreate runs.
     */
    lateinit var presenter: CommunityCommentsDetailPresenter

    /**
     * Set in onCreate before any other use; every view method reads its widgets through it.
     */
    private lateinit var binding: CommunityCommentDetailBinding
    /**
     * Assigned only in initList; notifyDataSetChanged, notifyCommentsChanged, setCommentsLoading,
     * scrollToCommentTop and smoothScrollToBottom would throw if called before that.
     */
    private lateinit var adapter: CommentsAdapter

    companion object {
        /**
         * Packs all launch values into one Argument parcel, so callers never deal with separate
         * extras and onCreate can read them back in one call.
         */
        fun newIntent(
                context: Context,
                community: Community,
                postId: Long,
                comment: Comment?,
                commentItems: List<CommentItem>?,
                viewedAt: Date?,
                profileVisibility: ProfileVisibility,
                commentEditorType: CommentEditorType,
                fromBestComment: Boolean,
                parentId: Long,
        ): Intent {
            val commentsDetailArgument = CommunityCommentsDetailActivity.Argument(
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
            // The extra key must match the one read in onCreate, or the screen finishes as soon as
            // it opens.
            return Intent(context, CommunityCommentsDetailActivity::class.java)
                    .putExtra("COMMUNITY_COMMENTS_DETAIL_INTENT_KEY", commentsDetailArgument)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CommunityCommentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or unreadable argument makes the activity finish and return before the
        // presenter is ever created, so the presenter never runs on partial input.
        val argument = intent.getParcelableExtra<CommunityCommentsDetailActivity.Argument>("COMMUNITY_COMMENTS_DETAIL_INTENT_KEY")
        argument ?: run {
            finish()
            return
        }
        // Passes the fields in the same order as the Argument constructor; the presenter takes
        // over from here and drives the view through the overrides below.
        presenter.onCreate(
            argument.community,
            argument.postId,
            argument.comment,
            argument.commentItems,
            argument.viewedAt,
            argument.profileVisibility,
            argument.commentEditorType,
            argument.fromBestComment,
            argument.parentId
        )
    }

    /**
     * The presenter is torn down only after the base class has finished its own destroy work.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Only request code 8004, the one startSetNicknameActivity uses, is handled; any other result
     * is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            8004 -> {
                // When the nickname screen returns no data, nickname is null and the presenter
                // receives null rather than being skipped.
                val nickname = data?.getParcelableExtra<Nickname>("NICKNAME_INTENT_KEY")
                presenter.onSetNicknameActivityResult(nickname)
            }
        }
    }

    /**
     * Does not call super, so the activity closes only if the presenter chooses to, for example
     * through finish(ResultArgument) or after a cancel dialog.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onView() {
        super.onView()
        // Re-enables pull-to-refresh and also stops any spinner that was still running while the
        // view was off.
        binding.refresh.isEnabled = true
        binding.refresh.isRefreshing = false
    }

    override fun offView() {
        super.offView()
        // Blocks new pull-to-refresh gestures while the view is off; a refresh already spinning
        // stays as it is until onView.
        binding.refresh.isEnabled = false
    }

    override fun initToolbar() {
        binding.appBar
                .showBorder()
                .navigationIcon(R.drawable.icon_arrow_left_m)
                .setImageTitle(R.drawable.image_logo_remember)
                .onNavigate {
                    // The toolbar arrow goes through the base activity's onBack rather than
                    // calling presenter.onBackPressed directly.
                    onBack()
                }
    }

    override fun initList() {
        // The presenter is given to the adapter for both of its listener parameters.
        adapter = CommentsAdapter(this, presenter, presenter)
        // scrollToTop casts the layout manager to LinearLayoutManager, so changing this type would
        // break that cast.
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
    }

    override fun initRefreshLayout() {
        binding.refresh.setOnRefreshListener {
            presenter.refresh()
        }
    }

    override fun addKeyboardListener() {
        // The observer is tied to the activity lifecycle, and only the keyboard-shown callback is
        // supplied, so the presenter hears nothing when the keyboard hides.
        lifecycle.addObserver(KeyboardVisibilityListener(window, {
            presenter.onShowKeyboard()
        }))
    }

    override fun initCommentEditorView() {
        // Every editor event is handed straight to the presenter except the max-length warning,
        // which is handled here as a toast.
        binding.viewCommentEditor.initialize(object : CommentEditorView.CommentEditorListener {
            override fun onClickGuideBox() {
                presenter.onClickCommentGuideBox()
            }

            override fun onClickTooltip() {
                presenter.onClickCommentTooltip()
            }

            override fun onClickCreateButton(postId: Long?, content: String, profileVisibility: ProfileVisibility) {
                presenter.onClickCreateComment(postId, content, profileVisibility)
            }

            override fun onClickUpdateButton(postId: Long, content: String, profileVisibility: ProfileVisibility) {
                presenter.onClickUpdateComment(postId, content, profileVisibility)
            }

            override fun onClickCancelButton(content: String?) {
                presenter.onClickCancelComment(content)
            }

            override fun onCheckedChangeFromNickname(isChecked: Boolean) {
                presenter.onCheckedChangeFromNickname(isChecked)
            }

            override fun onReplyComment(comment: Comment) {
                presenter.onReplyComment(comment)
            }

            override fun onWritingComment(isWriting: Boolean) {
                presenter.onWritingComment(isWriting)
            }

            override fun showUpdateCommentCancelDialog(updateComment: Comment) {
                presenter.onShowUpdateCommentCancelDialog(updateComment)
            }

            override fun showChildCommentCancelDialog(comment: Comment?, isCommunity: Boolean) {
                presenter.onShowChildCommentCancelDialog(comment, isCommunity)
            }

            override fun showMaxCommentExceededToast() {
                // The guide string is formatted with 1200, so the toast shows that number in place
                // of the string's placeholder.
                val text = resources.getString(R.string.input_max_length_guide)
                showToast(text.format(1200))
            }
        })
        // Keep the list's bottom clear of the comment editor
        binding.viewCommentEditor.setOnSizeChangedListener { w, h, oldw, oldh ->
            binding.refresh.updatePadding(bottom = h)
        }
    }

    /**
     * GONE rather than INVISIBLE, so the editor gives up its space; its size listener then updates
     * the refresh layout's bottom padding.
     */
    override fun setCommentEditorViewVisible(visible: Boolean) {
        binding.viewCommentEditor.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showCommentEditorWithItemToUpdate(comment: Comment, isCommunity: Boolean) {
        binding.viewCommentEditor.showCommentEditorWithItemToUpdate(comment, isCommunity)
    }

    override fun setCommentEditorPlaceholder(hint: String) {
        binding.viewCommentEditor.setCommentEditorPlaceholder(hint)
    }

    override fun setCommentEditorDummyAvatar(nicknameId: Long) {
        binding.viewCommentEditor.setCommentEditorDummyAvatar(nicknameId)
    }

    override fun setCommentEditorAvatar(url: String?) {
        binding.viewCommentEditor.setCommentEditorAvatar(url)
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
        // The callbacks are wrapped in new lambdas before going into the dialog argument, and both
        // resource ids are resolved to strings here.
        val argument = CommunityJoinDialog.Argument(
                community = community,
                title = getString(titleResId),
                description = getString(descriptionResId),
                onJoinSucceeded = { onJoinSucceeded(it) },
                onJoinFailed = { onJoinFailed() },
                logLocation = clickedLocation,
                postId = postId,
        )
        showDialog(CommunityJoinDialog.newInstance(argument))
    }

    override fun finishWithCommunityJoinResult() {
        // Sets a result with only a boolean extra, unlike finish(ResultArgument), so the caller
        // has to check which key is present.
        setResult(Activity.RESULT_OK, Intent().putExtra("SUCCESS_JOIN_INTENT_KEY", true))
        onFinish()
    }

    /**
     * The finish() inside is the no-argument Activity.finish, not a recursive call of this
     * overload.
     */
    override fun finish(argument: ResultArgument) {
        // The ResultArgument is put into the result intent under its own key before the activity
        // closes.
        setResult(Activity.RESULT_OK, Intent().putExtra("COMMUNITY_COMMENTS_RESULT_KEY", argument))
        finish()
    }

    override fun showMoreMenu(menuList: List<CommunityMenuBottomSheet.Argument>) {
        val sheet = CommunityMenuBottomSheet.getInstance(menuList)
        // Shown with a null tag, so nothing here looks up or replaces an existing instance of this
        // sheet.
        sheet.show(supportFragmentManager, null)
    }

    override fun showReportReason(onClickReason: (reason: String, position: Int) -> Unit) {
        val sheet = CommunityReportReasonBottomSheet.newInstance()
        // Adapts the sheet's listener interface to the presenter's lambda, passing the category
        // string through as the reason.
        sheet.setOnClickConfirmListener(object : CommunityReportReasonBottomSheet.OnReasonConfirmListener {
            override fun onClick(category: String, position: Int) {
                onClickReason(category, position)
            }
        })
        // Uses baseActivity's fragment manager and the sheet's class name as its tag, unlike
        // showMoreMenu.
        sheet.show(baseActivity.supportFragmentManager, CommunityReportReasonBottomSheet::class.java.name)
    }

    override fun showChildCommentEditor(parentComment: Comment, isCommunity: Boolean, isUpdate: Boolean, nicknameId: Long, profileImageUrl: String?) {
        binding.viewCommentEditor.showChildCommentEditor(
                parentComment,
                isCommunity,
                isUpdate,
                nicknameId,
                profileImageUrl
        )
    }

    override fun hideCommentEditor() {
        binding.viewCommentEditor.hideEditorBox()
    }

    override fun clearCommentEditor() {
        binding.viewCommentEditor.clearComment()
    }

    override fun checkNicknameInCommentEditor(check: Boolean) {
        binding.viewCommentEditor.setCheckNickname(check)
    }

    override fun showTooltipOnCommentEditor() {
        binding.viewCommentEditor.showTooltip()
    }

    override fun hideTooltipOnCommentEditor() {
        binding.viewCommentEditor.hideTooltip()
    }

    /**
     * Rebinds the whole list; notifyCommentsChanged instead leaves it to the adapter's
     * notifyComments to decide what to refresh.
     */
    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun notifyCommentsChanged() {
        adapter.notifyComments()
    }

    override fun showMember(
            isOwner: Boolean,
            commentId: Long,
            from: MemberProfileDialogPresenter.FromLocationType,
            memberItem: MemberProfileItem
    ) {
        showDialog(MemberProfileDialog.newInstance(memberItem, isOwner, null, commentId, from = from))
    }

    override fun setCommentsLoading(loading: Boolean) {
        // Only a flag on the adapter; how it is drawn is up to the adapter.
        adapter.isCommentsLoading = loading
    }

    override fun scrollToCommentTop(commentPosition: Int) {
        // Left to the adapter, which positions the comment below the top of the list.
        adapter.scrollToCommentPositionBelowTop(commentPosition)
    }

    /**
     * Scrolls at once, with no animation, to the item at offset pixels from the top; this relies
     * on the layout manager set in initList.
     */
    override fun scrollToTop(itemPosition: Int, offset: Int) {
        (binding.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(itemPosition, offset)
    }

    override fun smoothScrollToBottom() {
        // Targets the last adapter index, so with 5 items it scrolls to position 4.
        binding.list.smoothScrollToPosition(adapter.itemCount - 1)
    }

    override fun startSetNicknameActivity(community: Community) {
        // Request code 8004 must match the branch in onActivityResult, where the nickname result
        // is read back.
        ActivityStarter.startActivityForResult(
                compatibleHost,
                CommunitySetNicknameActivity.newIntent(context, community),
                8004
        )
    }

    override fun showConfirmCommentCancelDialog() {
        // Three cancel dialogs share the same EditCancelDialog but route the positive click to
        // different presenter overloads: no arguments, parent comment and nickname state, or the
        // comment being updated.
        showDialog(
                EditCancelDialog(context) {
                    presenter.onClickPositiveButtonFromCancelDialog()
                }.build()
        )
    }

    /**
     * Both arguments may be null and are passed to the presenter unchanged.
     */
    override fun showConfirmCommentCancelDialog(parentComment: Comment?, checkNickname: Boolean?) {
        showDialog(
                EditCancelDialog(context) {
                    presenter.onClickPositiveButtonFromCancelDialog(parentComment, checkNickname)
                }.build()
        )
    }

    /**
     * Used when leaving an edit of an existing comment, so the presenter gets back the exact
     * comment that was being updated.
     */
    override fun showConfirmCommentCancelDialogToUpdate(updateComment: Comment) {
        showDialog(
                EditCancelDialog(context) {
                    presenter.onClickPositiveButtonFromCancelDialogToUpdate(updateComment)
                }.build()
        )
    }

    override fun showReportsCommentConfirmDialog(id: Long, onClickPositiveFromReportsCommentConfirmDialog: (commentId: Long) -> Unit) {
        showDialog(
                AppDialog.DialogBuilder(context)
                        .setMessage(R.string.community_comment_reports_confirm_dialog_message)
                        .setPositiveButtonText(R.string.community_reports_confirm_dialog_button)
                        .setPositiveButtonListener {
                            // The id captured when the dialog was built is passed to the callback,
                            // not one read again at click time.
                            onClickPositiveFromReportsCommentConfirmDialog(id)
                        }
                        .setNegativeEnabled(true)
                        .setNegativeButtonText(R.string.word_cancel)
                        .build()
        )
    }

    /**
     * The delete button uses the accent color and the other button a muted one; confirming hands
     * the same Comment object back to the presenter.
     */
    override fun showConfirmDeleteCommentDialog(comment: Comment, message: String) {
        showDialog(
                AppDialog.DialogBuilder(context)
                        .setMessage(message)
                        .setPositiveButtonListener {
                            presenter.onClickPositiveFromDeleteConfirmDialog(comment)
                        }
                        .setPositiveButtonText(R.string.word_delete)
                        .setPositiveButtonColor(R.color.accent100)
                        .setNegativeButtonColor(R.color.contents200)
                        .build()
        )
    }

    override fun showAccessDeniedDialog(message: String, onClickPositive: () -> Unit) {
        showDialog(
                AppDialog.DialogBuilder(context)
                        .setMessage(message)
                        .setPositiveButtonText(R.string.community_go_to_main)
                        .setNegativeButtonText(R.string.word_close)
                        .setNegativeEnabled(true)
                        .setPositiveButtonListener {
                            // Only the positive button runs the callback; the close button just
                            // dismisses.
                            onClickPositive()
                        }
                        .build()
        )
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * Called by MemberProfileDialog through UserBlockListener when the profile was opened from a
     * post.
     */
    override fun onClickUserBlockFromPost(postId: Long) {
        presenter.onClickFromPostMemberDialogUserBlock(postId)
    }

    /**
     * The comment counterpart of onClickUserBlockFromPost, forwarding the comment id to a separate
     * presenter method.
     */
    override fun onClickUserBlockFromComment(commentId: Long) {
        presenter.onClickFromCommentMemberDialogUserBlock(commentId)
    }

    /**
     * Either id may be null, depending on whether the block started from a post or a comment; both
     * go to the callback exactly as received.
     */
    override fun showUserBlockConfirmDialog(postId: Long?, commentId: Long?, onClickPositiveFromUserBlockConfirmDialog: (postId: Long?, commentId: Long?) -> Unit) {
        showDialog(
                AppDialog.DialogBuilder(context)
                        .setMessage(R.string.community_user_block_confirm_dialog_message)
                        .setPositiveButtonText(R.string.community_user_block_confirm_dialog_button)
                        .setPositiveButtonListener {
                            onClickPositiveFromUserBlockConfirmDialog(postId, commentId)
                        }
                        .setNegativeEnabled(true)
                        .setNegativeButtonText(R.string.word_cancel)
                        .build()
        )
    }

    /**
     * afterFunction runs on the close button, on the negative listener, and on cancel through
     * shouldCallNegativeListenerOnDialogCanceled, so back or outside taps still run the follow-up
     * step.
     */
    override fun showUserBlockComplete(afterFunction: () -> Unit) {
        showDialog(
                AppDialog.DialogBuilder(context)
                        .setMessage(R.string.community_user_block_complete_dialog_message)
                        .setPositiveButtonText(R.string.word_close)
                        .setNegativeEnabled(false)
                        .setPositiveButtonListener {
                            afterFunction()
                        }
                        .setNegativeButtonListener {
                            afterFunction()
                        }
                        .shouldCallNegativeListenerOnDialogCanceled(true)
                        .build()
        )
    }

    /**
     * Launch payload with hand-written parceling; writeToParcel and CREATOR must keep the same
     * field order, since a parcel holds no field names.
     */
    data class Argument(
            val community: Community,
            val postId: Long,
            val comment: Comment?,
            val commentItems: List<CommentItem>?,
            val viewedAt: Date?,
            val profileVisibility: ProfileVisibility,
            val commentEditorType: CommentEditorType,
            val fromBestComment: Boolean,
            val parentId: Long,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Nullable fields are preceded by an int flag, 0 for null and 1 for present; for a list of
         * two items the parcel holds 1, then 2, then each item.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            community.writeToParcel(dest, flags)
            dest.writeLong(postId)
            if (comment == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                comment.writeToParcel(dest, flags)
            }
            if (commentItems == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(commentItems.size)
                commentItems.forEach { commentItem -> commentItem.writeToParcel(dest, flags) }
            }
            // Written as Serializable so that a null viewedAt survives the round trip.
            dest.writeSerializable(viewedAt)
            // Enums are written by name, so renaming a constant breaks reading, and valueOf throws
            // IllegalArgumentException on an unknown name.
            dest.writeString(profileVisibility.name)
            dest.writeString(commentEditorType.name)
            // The boolean is stored as an int, read back as true for any nonzero value.
            dest.writeInt(if (fromBestComment) 1 else 0)
            dest.writeLong(parentId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel): Argument {
                    // Reads strictly in write order; reading one field out of place shifts every
                    // later field.
                    val community = Community.CREATOR.createFromParcel(parcel)
                    val postId = parcel.readLong()
                    val isCommentExist = parcel.readInt() != 0
                    var comment: Comment? = null
                    if (isCommentExist) {
                        comment = Comment.CREATOR.createFromParcel(parcel)
                    }
                    // The size is read only when the flag is nonzero, matching the writer's
                    // layout.
                    val isCommentItemsExist = parcel.readInt() != 0
                    var commentItems: ArrayList<CommentItem>? = null
                    if (isCommentItemsExist) {
                        val size = parcel.readInt()
                        commentItems = ArrayList(size)
                        for (i in 0 until size) {
                            commentItems.add(CommentItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                    // The remaining fields are read inside the constructor call below, whose
                    // arguments are evaluated in the order written, which matches the writer's
                    // order.
                    val viewedAt = parcel.readSerializable() as Date?

                    return CommunityCommentsDetailActivity.Argument(
                            community = community,
                            postId = postId,
                            comment = comment,
                            commentItems = commentItems,
                            viewedAt = viewedAt,
                            profileVisibility = ProfileVisibility.valueOf(parcel.readString()!!),
                            commentEditorType = CommentEditorType.valueOf(parcel.readString()!!),
                            fromBestComment = parcel.readInt() != 0,
                            parentId = parcel.readLong()
                    )
                }

                // Standard Parcelable hook for typed arrays; its slots start as null.
                override fun newArray(size: Int): Array<Argument?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Result payload returned to the caller; commentItems is non-null here, so no presence flag is
     * written, only the size and then the items.
     */
    data class ResultArgument(
            val resultType: ResultType,
            val community: Community,
            val commentItems: List<CommentItem>
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The type name goes first so that the reader can resolve ResultType before reading
            // the community.
            dest.writeString(resultType.name)
            community.writeToParcel(dest, flags)
            dest.writeInt(commentItems.size)
            commentItems.forEach { commentItem -> commentItem.writeToParcel(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ResultArgument> {
                override fun createFromParcel(parcel: Parcel): ResultArgument {
                    // Must read in the order resultType, community, count and items; an empty list
                    // gives a count of 0 and no items.
                    val resultType = ResultType.valueOf(parcel.readString()!!)
                    val community = Community.CREATOR.createFromParcel(parcel)
                    val itemSizeForCommentItems = parcel.readInt()
                    val commentItems = ArrayList<CommentItem>(itemSizeForCommentItems)
                    for (i in 0 until itemSizeForCommentItems) {
                        commentItems.add(CommentItem.CREATOR.createFromParcel(parcel))
                    }
                    return ResultArgument(
                            resultType = resultType,
                            community = community,
                            commentItems = commentItems
                    )
                }

                override fun newArray(size: Int): Array<ResultArgument?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Sent by name inside ResultArgument, so the order of these constants does not matter but
     * renaming one breaks reading.
     */
    enum class ResultType {
        NONE,
        UPDATE,
        FINISH,
        REFRESH,
    }

}
