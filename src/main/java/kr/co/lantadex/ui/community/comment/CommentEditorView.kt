/*
 * Hosts the comment input area of a community screen as the passive view half of
 * CommentEditorPresenter. The host screen calls the public methods, which forward to the
 * presenter, often along with the current text of the input field. The presenter answers through
 * the CommentEditorView2 overrides, which either change widgets (visibility, text, focus, save
 * button, nickname checkbox, tooltip) or relay events unchanged to the CommentEditorListener.
 * Because the listener is lateinit, initialize must run before any relayed event or text change
 * reaches it.
 */
package kr.co.lantadex.ui.community.comment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.dranotra.designsystem.component.community.CommunityProfileImageView
import com.lantadex.util.setMaxLength
import com.lantadex.util.throttleClick
import kr.co.lantadex.binding.CommunityCommentEditorBinding
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.decoration.dpToPx

class CommentEditorView : BaseView, CommentEditorPresenter.CommentEditorView2 {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The two shorter constructors delegate here, so every creation path inflates the binding with
     * attachToParent set to true, making the layout a child of this view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CommunityCommentEditorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private lateinit var listener: CommentEditorListener
    /**
     * Lazy, so the presenter is only built on first use, after construction, and receives this
     * view as its target.
     */
    private val presenter: CommentEditorPresenter by lazy { CommentEditorPresenter(this) }
    private val binding: CommunityCommentEditorBinding

    /**
     * Must run before any event reaches the listener; reading an unassigned lateinit listener
     * throws UninitializedPropertyAccessException.
     */
    fun initialize(commentEditorListener: CommentEditorListener) {
        listener = commentEditorListener
        presenter.initialize()
    }

    fun clearComment() {
        presenter.onClearComment()
    }

    fun showCommentEditor(isChecked: Boolean, hasTooltip: Boolean, itemId: Long, temporaryUUID: String?) {
        presenter.onShowCommentEditor(isChecked, hasTooltip, itemId, temporaryUUID)
    }

    fun showCommentEditorWithItemToUpdate(itemToUpdate: Comment, hasTooltip: Boolean) {
        // The current text is read with a null-safe call, so the presenter gets null when the
        // field holds no Editable.
        presenter.onShowCommentEditorWithItemToUpdate(itemToUpdate, binding.txtInputComment.text?.toString(), hasTooltip)
    }

    /**
     * Arguments are passed under different names: isChecked goes as isPartialProfile, hasTooltip
     * as isProfileHidden, itemId as nicknameId and temporaryUUID as imageUrl.
     */
    fun showChildCommentEditor(rootComment: Comment, isChecked: Boolean, hasTooltip: Boolean, itemId: Long, temporaryUUID: String?) {
        presenter.onShowChildCommentEditor(
            parentComment = rootComment,
            isPartialProfile = isChecked,
            inputText = binding.txtInputComment.text?.toString(),
            isProfileHidden = hasTooltip,
            nicknameId = itemId,
            imageUrl = temporaryUUID
        )
    }

    fun showTooltip() {
        presenter.onShowTooltip()
    }

    fun hideTooltip() {
        presenter.onHideTooltip()
    }

    fun hideEditorBox() {
        // Hands over the unsent text so the presenter has what was typed at the moment the box is
        // hidden.
        presenter.onHideCommentBox(binding.txtInputComment.text?.toString())
    }

    fun setCommentEditorPlaceholder(placeholder: String) {
        presenter.setCommentEditorPlaceholder(placeholder)
    }

    fun setCommentEditorDummyAvatar(avatarId: Long) {
        presenter.setCommentEditorDummyAvatar(avatarId)
    }

    fun setCommentEditorAvatar(avatar: String?) {
        presenter.setCommentEditorImageAvatar(avatar)
    }

    /**
     * Save and cancel go through throttleClick, while the boxes and tooltip use plain listeners.
     * The save handler reads the nickname checkbox at click time, not a stored value.
     */
    override fun initViewClickListener() {
        binding.boxCommentGuide.setOnClickListener(::onGuideBoxClicked)
        binding.boxCommentEditor.setOnClickListener(::onEditorBoxClicked)
        binding.btnCreateComment.throttleClick {
            presenter.onClickSaveButton(
                inputText = binding.txtInputComment.text?.toString(),
                isPartialProfile = binding.checkNickname.isChecked
            )
        }
        binding.btnUpdateCommentCancel.throttleClick {
            presenter.onClickCancelButton(binding.txtInputComment.text?.toString())
        }
        binding.boxNickname.setOnClickListener(::onNicknameBoxClicked)
        binding.tooltip.setOnClickListener(::onTooltipClicked)
    }

    private fun onGuideBoxClicked(view: View) {
        presenter.onClickGuideBox()
    }

    private fun onEditorBoxClicked(view: View) {
        presenter.onClickEditorBox()
    }

    private fun onNicknameBoxClicked(view: View) {
        // Setting isChecked fires the checkbox's OnCheckedChangeListener once one has been
        // registered, so a tap on the row reaches the presenter the same way a tap on the checkbox
        // does.
        binding.checkNickname.isChecked = !binding.checkNickname.isChecked
    }

    private fun onTooltipClicked(view: View) {
        presenter.onClickTooltip()
    }

    override fun setGuideBoxVisible(visible: Boolean) {
        binding.boxCommentGuide.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEditorBoxVisible(visible: Boolean) {
        binding.boxCommentEditor.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setInputComment(inputComment: String) {
        binding.txtInputComment.setText(inputComment)
    }

    override fun setInputCommentMaxLength(maxLength: Int) {
        binding.txtInputComment.setMaxLength(maxLength)
    }

    /**
     * Each call adds another watcher, and every watcher forwards each change, so calling this
     * twice doubles every text event.
     */
    override fun setInputCommentTextChangedListener() {
        binding.txtInputComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // afterTextChanged also fires for programmatic setText calls, such as the ones
                // from setInputComment, so presenter-driven text goes through this path too. The
                // lambda lets the presenter tell the listener whether the user is writing.
                presenter.onInputCommentTextChanged(editable?.toString()) { isWriting ->
                    listener.onWritingComment(isWriting)
                }
            }
        })
    }

    override fun setInputCommentSelection(index: Int) {
        // The index must lie within the current text length, or EditText.setSelection throws
        // IndexOutOfBoundsException.
        binding.txtInputComment.setSelection(index)
    }

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        binding.btnCreateComment.isEnabled = isEnabled
    }

    override fun setSaveButtonBackground(resId: Int) {
        binding.btnCreateComment.setBackgroundResource(resId)
    }

    override fun setCancelButtonVisible(visible: Boolean) {
        binding.btnUpdateCommentCancel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setNicknameCheckedChangedListener() {
        binding.checkNickname.setOnCheckedChangeListener(::onNicknameCheckedChanged)
    }

    private fun onNicknameCheckedChanged(buttonView: CompoundButton, checked: Boolean) {
        presenter.setOnCheckedChangeFromNickname(checked)
    }

    override fun setTooltipVisible(visible: Boolean) {
        binding.tooltip.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTooltipTailPositionCenter() {
        // The tail is anchored to the start edge at 54 dp, converted to pixels for the current
        // screen density.
        binding.tooltip.setTailPosition(Gravity.START, 54.dpToPx())
    }

    override fun setCheckNickname(checked: Boolean) {
        // Used for presenter-driven changes, unlike the row tap above, which goes through the
        // isChecked setter.
        binding.checkNickname.setCheckedSilently(checked)
    }

    override fun showKeyboardWithInputComment() {
        KeyboardUtils.showKeyboard(binding.txtInputComment)
    }

    override fun requestInputCommentFocus() {
        binding.txtInputComment.requestFocus()
    }

    override fun clearInputCommentFocus() {
        binding.txtInputComment.clearFocus()
    }

    /**
     * This and the following overrides pass presenter events straight to the listener without
     * changing any argument.
     */
    override fun onClickGuideBox() {
        listener.onClickGuideBox()
    }

    override fun onClickTooltip() {
        listener.onClickTooltip()
    }

    /**
     * The item id is nullable for creation but not for update; the listener receives these as
     * postId and commentId.
     */
    override fun onClickCreateButton(itemId: Long?, commentContent: String, profileVisibility: ProfileVisibility) {
        listener.onClickCreateButton(itemId, commentContent, profileVisibility)
    }

    override fun onClickUpdateButton(itemId: Long, commentContent: String, profileVisibility: ProfileVisibility) {
        listener.onClickUpdateButton(itemId, commentContent, profileVisibility)
    }

    override fun onClickCancelButton(commentContent: String?) {
        listener.onClickCancelButton(commentContent)
    }

    override fun onCheckedChangeFromNickname(checked: Boolean) {
        listener.onCheckedChangeFromNickname(checked)
    }

    /**
     * The view only forwards the comment; the host decides how the dialog is shown.
     */
    override fun showUpdateCommentCancelDialog(updateComment: Comment) {
        listener.showUpdateCommentCancelDialog(updateComment)
    }

    override fun showChildCommentCancelDialog(rootComment: Comment, isChildComment: Boolean) {
        listener.showChildCommentCancelDialog(rootComment, isChildComment)
    }

    override fun onReplyComment(rootComment: Comment) {
        listener.onReplyComment(rootComment)
    }

    override fun showMaxCommentExceededToast() {
        listener.showMaxCommentExceededToast()
    }

    /**
     * The same text goes to the collapsed guide label and to the input hint, so both states show
     * the same prompt.
     */
    override fun setPlaceholder(placeholder: String) {
        binding.txtPlaceholder.text = placeholder
        binding.txtInputComment.hint = placeholder
    }

    override fun setBoxCheckNicknameVisibility(visible: Boolean) {
        binding.boxNickname.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBoxNameVisibility(visible: Boolean) {
        binding.boxName.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * One argument drives both avatar views, so the collapsed placeholder avatar and the editor
     * avatar always match.
     */
    override fun setProfileImageArgument(profileImageArgument: CommunityProfileImageView.ProfileImageArgument) {
        binding.viewMemberAvatar.argument = profileImageArgument
        binding.viewPlaceholderMemberAvatar.argument = profileImageArgument
    }

    /**
     * Implemented by the host screen and passed in through initialize; every method is called only
     * from this view.
     */
    interface CommentEditorListener {
        fun onClickGuideBox()
        fun onClickTooltip()
        fun onWritingComment(onWriting: Boolean)
        fun onClickCreateButton(postId: Long?, commentContent: String, profileVisibility: ProfileVisibility)
        fun onClickUpdateButton(commentId: Long, commentContent: String, profileVisibility: ProfileVisibility)
        fun onClickCancelButton(commentContent: String?)
        fun onCheckedChangeFromNickname(checked: Boolean)
        fun showUpdateCommentCancelDialog(updateComment: Comment)
        /**
         * rootComment is nullable here, although this view's override always passes a non-null
         * Comment.
         */
        fun showChildCommentCancelDialog(rootComment: Comment?, isChildComment: Boolean)
        fun onReplyComment(rootComment: Comment)
        fun showMaxCommentExceededToast()
    }

}
