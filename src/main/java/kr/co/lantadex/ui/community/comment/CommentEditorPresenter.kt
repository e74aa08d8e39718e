/*
 * Runs a comment editor by driving a passive view interface: the presenter decides what the view
 * shows, and the view reports clicks and text changes back through the public methods. Two fields
 * hold the editing mode. A non-null editingComment means an existing comment is being updated, and
 * a non-null replyTargetComment means a reply to that parent is being written. onClickSaveButton
 * reads these fields to choose between create and update, and onHideCommentBox or onClearComment
 * reset both. initialize wires the view's listeners and sets the 1200 input limit.
 */
package kr.co.lantadex.ui.community.comment

import com.dranotra.designsystem.component.community.CommunityProfileImageView
import com.lantadex.util.StringUtils
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.isPartial

class CommentEditorPresenter(private val view: CommentEditorView2) {
    /**
     * Comment being updated. While set, save calls onClickUpdateButton and text changes are
     * compared against its original text instead of being checked for blankness.
     */
    private var editingComment: Comment? = null
    /**
     * Parent of the reply being written. Its id becomes parentId on create, and a second request
     * for the same parent is ignored.
     */
    private var replyTargetComment: Comment? = null

    fun initialize() {
        view.initViewClickListener()
        view.setInputCommentMaxLength(1200)
        view.setInputCommentTextChangedListener()
        view.setCancelButtonVisible(false)
        view.setNicknameCheckedChangedListener()
        view.setTooltipVisible(false)
        view.setTooltipTailPositionCenter()
    }

    fun onShowCommentEditor(
        isPartialProfile: Boolean,
        isProfileHidden: Boolean,
        nicknameId: Long,
        imageUrl: String?
    ) {
        // With the profile hidden, the name box replaces the nickname checkbox and the avatar is
        // the public image, whatever the partial flag says.
        if (isProfileHidden) {
            view.setBoxCheckNicknameVisibility(false)
            view.setBoxNameVisibility(true)
            view.setTooltipVisible(false)
            view.setProfileImageArgument(
                CommunityProfileImageView.ProfileImageArgument.Public(imageUrl)
            )
        } else {
            view.setBoxCheckNicknameVisibility(true)
            view.setBoxNameVisibility(false)
            view.setCheckNickname(isPartialProfile)

            applyProfileImage(isProfileHidden, isPartialProfile, nicknameId, imageUrl)
        }

        // Opens empty with save disabled. onInputCommentTextChanged enables save once non-blank
        // text arrives.
        view.setInputComment("")
        view.showKeyboardWithInputComment()
        view.requestInputCommentFocus()
        view.setGuideBoxVisible(false)
        view.setEditorBoxVisible(true)
        view.setCancelButtonVisible(false)
        view.setSaveButtonEnabled(false)
    }

    fun onShowCommentEditorWithItemToUpdate(
        comment: Comment,
        editingText: String?,
        isProfileHidden: Boolean
    ) {
        // If a draft is already typed, only the discard-confirmation dialog is shown. The mode,
        // boxes and input stay untouched here.
        if (StringUtils.isNotNullNorEmpty(editingText)) {
            view.showUpdateCommentCancelDialog(comment)
            return
        }

        if (isProfileHidden) {
            view.setBoxCheckNicknameVisibility(false)
            view.setBoxNameVisibility(true)
            view.setTooltipVisible(false)
        } else {
            view.setBoxCheckNicknameVisibility(true)
            view.setBoxNameVisibility(false)
        }

        editingComment = comment
        // Uses the comment's own posted visibility, so the avatar and checkbox match how it was
        // published, not the caller's current setting.
        val isNickname = comment.isPartial()
        // A missing nickname falls back to id 0L for the Partial avatar.
        val nicknameId = comment.member.nickname?.id ?: 0L
        val imageUrl = comment.member.profile?.profileImage?.original

        applyProfileImage(isProfileHidden, isNickname, nicknameId, imageUrl)

        view.setInputComment(comment.text)
        // Places the caret after the last character of the existing text.
        view.setInputCommentSelection(comment.text.length)
        view.setCheckNickname(comment.isPartial())
        view.showKeyboardWithInputComment()
        view.requestInputCommentFocus()
        view.setGuideBoxVisible(false)
        view.setEditorBoxVisible(true)
        view.setCancelButtonVisible(true)
        // Uses isNotEmpty here, so whitespace-only text enables save until the first text change
        // re-checks it for blankness.
        view.setSaveButtonEnabled(comment.text.isNotEmpty())
    }

    fun onShowChildCommentEditor(
        parentComment: Comment,
        isPartialProfile: Boolean,
        inputText: String?,
        isProfileHidden: Boolean,
        nicknameId: Long,
        imageUrl: String?
    ) {
        // Reopening the reply editor for the same parent does nothing, which keeps any reply text
        // already typed.
        if (replyTargetComment != null && replyTargetComment?.id == parentComment.id) {
            return
        }

        if (StringUtils.isNotNullNorEmpty(inputText)) {
            view.showChildCommentCancelDialog(parentComment, isPartialProfile)
        } else {
            showReplyEditor(parentComment, isPartialProfile, nicknameId, imageUrl, isProfileHidden)
        }

        // Runs in both branches, so the name/checkbox boxes switch even while the cancel dialog is
        // showing.
        view.setBoxCheckNicknameVisibility(!isProfileHidden)
        view.setBoxNameVisibility(isProfileHidden)
    }

    /**
     * While the input holds text, the box stays open and both mode fields are kept, so collapsing
     * does not drop a draft.
     */
    fun onHideCommentBox(inputText: String?) {
        if (StringUtils.isNotNullNorEmpty(inputText)) return

        editingComment = null
        replyTargetComment = null
        view.setEditorBoxVisible(false)
        view.setGuideBoxVisible(true)
        view.setTooltipVisible(false)
    }

    fun onShowTooltip() = view.setTooltipVisible(true)

    fun onHideTooltip() = view.setTooltipVisible(false)

    /**
     * Unlike onHideCommentBox, this resets regardless of text and also empties the input and
     * removes focus.
     */
    fun onClearComment() {
        editingComment = null
        replyTargetComment = null

        view.setInputComment("")
        view.clearInputCommentFocus()
        view.setGuideBoxVisible(true)
        view.setEditorBoxVisible(false)
        view.setTooltipVisible(false)
    }

    /**
     * The callback reports unsaved changes. For a new comment or reply, this means any non-blank
     * text. When editing, it means text differs from the original, so retyping the same "abc"
     * gives false. Save enablement uses non-blankness in both modes.
     */
    fun onInputCommentTextChanged(inputText: String?, onWritingComment: (Boolean) -> Unit) {
        val isTextNotNullOrBlank = StringUtils.isNotNullNorBlank(inputText)

        if (editingComment == null) {
            onWritingComment(isTextNotNullOrBlank)
        } else {
            onWritingComment(editingComment!!.text != inputText)
        }

        view.setSaveButtonEnabled(isTextNotNullOrBlank)

        // Length is measured with StringUtils.codePointCount. Above 1200, only a toast is shown,
        // and the text is not cut here.
        if (inputText != null && StringUtils.codePointCount(inputText) > 1200) {
            view.showMaxCommentExceededToast()
        }
    }

    fun onClickGuideBox() = view.onClickGuideBox()

    fun onClickEditorBox() = view.showKeyboardWithInputComment()

    fun onClickCancelButton(inputText: String?) = view.onClickCancelButton(inputText)

    fun setOnCheckedChangeFromNickname(checked: Boolean) =
        view.onCheckedChangeFromNickname(checked)

    fun onClickSaveButton(inputText: String?, isPartialProfile: Boolean) {
        // Null or empty input is ignored. Whitespace-only input is not filtered here.
        if (inputText.isNullOrEmpty()) return

        // The checkbox maps to PARTIAL when checked and PUBLIC otherwise; PRIVATE is not produced
        // by this presenter.
        val visibility = if (isPartialProfile) {
            ProfileVisibility.PARTIAL
        } else {
            ProfileVisibility.PUBLIC
        }

        // No edit target means create, with parentId null for a top-level comment or the reply
        // target's id for a reply.
        if (editingComment == null) {
            view.onClickCreateButton(replyTargetComment?.id, inputText, visibility)
        } else {
            editingComment?.let {
                view.onClickUpdateButton(it.id, inputText, visibility)
            }
        }
    }

    fun onClickTooltip() = view.onClickTooltip()

    /**
     * Switches to reply mode. Clearing editingComment ensures save creates a reply instead of
     * updating a previously edited comment.
     */
    private fun showReplyEditor(
        item: Comment,
        isPartialProfile: Boolean,
        nicknameId: Long,
        imageUrl: String?,
        isProfileHidden: Boolean
    ) {
        editingComment = null
        replyTargetComment = item

        applyProfileImage(isProfileHidden, isPartialProfile, nicknameId, imageUrl)
        view.setInputComment("")
        view.setCheckNickname(isPartialProfile)
        view.showKeyboardWithInputComment()
        view.requestInputCommentFocus()
        view.setGuideBoxVisible(false)
        view.setEditorBoxVisible(true)
        view.setCancelButtonVisible(true)
        view.setSaveButtonEnabled(false)
        // Lets the view react to the chosen parent after the editor is ready.
        view.onReplyComment(item)
    }

    fun setCommentEditorPlaceholder(hint: String) {
        // Hints longer than 28 characters (UTF-16 units) are cut. For example, a 30-character hint
        // becomes its first 28 characters plus "...", 31 in total.
        val text = if (hint.length > 28) {
            hint.take(28) + "..."
        } else {
            hint
        }
        view.setPlaceholder(text)
    }

    fun setCommentEditorDummyAvatar(nicknameId: Long) {
        view.setProfileImageArgument(
            CommunityProfileImageView.ProfileImageArgument.Partial(nicknameId)
        )
    }

    fun setCommentEditorImageAvatar(imageUrl: String?) {
        view.setProfileImageArgument(
            CommunityProfileImageView.ProfileImageArgument.Public(imageUrl)
        )
    }

    /**
     * Picks the avatar argument: forced/hidden profile gives Public(imageUrl), non-partial gives
     * Public(imageUrl), and partial gives Partial(nicknameId). For example, (false, true, 7, url)
     * yields Partial(7).
     */
    private fun applyProfileImage(
        isForceProfile: Boolean,
        isPartial: Boolean,
        nicknameId: Long,
        imageUrl: String?
    ) {
        val imageArgument = when {
            isForceProfile -> CommunityProfileImageView.ProfileImageArgument.Public(
                imageUrl
            )

            !isPartial -> CommunityProfileImageView.ProfileImageArgument.Public(imageUrl)
            else -> CommunityProfileImageView.ProfileImageArgument.Partial(nicknameId)
        }
        view.setProfileImageArgument(imageArgument)
    }

    /**
     * Contract the screen implements. The presenter holds no UI state of its own beyond the two
     * mode fields, so all display changes go through these calls.
     */
    interface CommentEditorView2 {
        fun initViewClickListener()
        fun setInputCommentMaxLength(maxLength: Int)
        fun setInputCommentTextChangedListener()
        fun setNicknameCheckedChangedListener()
        fun setTooltipTailPositionCenter()
        fun setEditorBoxVisible(visible: Boolean)
        fun setGuideBoxVisible(visible: Boolean)
        fun setBoxCheckNicknameVisibility(visible: Boolean)
        fun setBoxNameVisibility(visible: Boolean)
        fun showKeyboardWithInputComment()
        fun requestInputCommentFocus()
        fun clearInputCommentFocus()
        fun setTooltipVisible(visible: Boolean)
        fun setInputComment(text: String)
        fun setInputCommentSelection(start: Int)
        fun setCancelButtonVisible(visible: Boolean)
        fun setSaveButtonEnabled(enabled: Boolean)
        fun setSaveButtonBackground(resId: Int)
        fun setCheckNickname(checked: Boolean)
        fun setPlaceholder(text: String)
        fun showUpdateCommentCancelDialog(item: Comment)
        fun showChildCommentCancelDialog(item: Comment, isPartialProfile: Boolean)
        fun onReplyComment(item: Comment)
        fun onClickGuideBox()
        fun onClickCancelButton(inputText: String?)
        fun onCheckedChangeFromNickname(isChecked: Boolean)
        fun onClickCreateButton(
            parentId: Long?,
            text: String,
            visibility: ProfileVisibility
        )

        fun onClickUpdateButton(commentId: Long, text: String, visibility: ProfileVisibility)
        fun onClickTooltip()
        fun setProfileImageArgument(argument: CommunityProfileImageView.ProfileImageArgument)
        fun showMaxCommentExceededToast()
    }
}
