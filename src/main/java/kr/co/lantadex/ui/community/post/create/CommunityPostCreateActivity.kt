/*
 * A screen for writing a community post that forwards user input to an injected
 * CommunityPostCreatePresenter and redraws itself through the PostCreateView overrides. onCreate
 * reads an Argument from the launching intent and closes the screen if none is there; otherwise it
 * hands every field to presenter.onCreate. From then on, the screen forwards to the presenter all
 * clicks, text edits, bottom-sheet picks, dialog button presses and sub-screen results (request
 * codes 8005 gallery, 8013 poll, 8004 nickname). The shared horizontal dialog callbacks tell
 * dialogs apart by the fragment tag each was shown with, so a new tagged dialog needs a matching
 * branch there.
 */
package kr.co.lantadex.ui.community.post.create

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.lantadex.util.EditTextUtils
import com.lantadex.util.throttleClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.ActivityCommunityPostCreateBinding
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.PollData
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.community.CommunityWriteLocation
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia
import kr.co.lantadex.ui.common.listener.FragmentHost
import kr.co.lantadex.ui.community.dialog.CommunityRadioSelectBottomSheet
import kr.co.lantadex.ui.community.dialog.Radio
import kr.co.lantadex.ui.community.dialog.RadioUIModel
import kr.co.lantadex.ui.community.nickname.CommunitySetNicknameActivity
import kr.co.lantadex.ui.community.poll.CreatePollActivity
import kr.co.lantadex.ui.community.post.create.gallery.PostGalleryActivity
import kr.co.lantadex.ui.community.post.create.presenter.CommunityPostCreatePresenter
import kr.co.lantadex.ui.community.post.create.view.dialog.RegisterDialogBuilder
import kr.co.lantadex.ui.community.post.create.view.image.PostImageAddView
import kr.co.lantadex.ui.community.post.create.view.image.PostImageAdapter
import kr.co.lantadex.ui.community.post.create.view.image.PostImageItem
import kr.co.lantadex.ui.community.post.create.view.image.PostImageItemView
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.decoration.ViewUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.media.ImageDecoder

/**
 * Implements the dialog button-area listeners and the radio bottom-sheet listeners itself, so
 * every AlertDialogBuilder dialog and radio sheet shown here reports back to these overrides
 * rather than to per-dialog lambdas.
 */
@AndroidEntryPoint
class CommunityPostCreateActivity : Hilt_CommunityPostCreateActivity(),
    HorizontalButtonAreaListener,
    VerticalButtonAreaListener,
    CommunityRadioSelectBottomSheet.OnRadioItemClickListener,
    CommunityRadioSelectBottomSheet.OnSheetHiddenListener,
    CommunityPostCreatePresenter.PostCreateView {

    /**
     * Hilt fills this during super.onCreate, which is why the adapter that needs the presenter is
     * only built after that call.
     */
    @Inject
    lateinit var presenter: CommunityPostCreatePresenter

    /**
     * Built in onCreate because it needs the injected presenter and the two listener objects
     * created below.
     */
    private lateinit var adapter: PostImageAdapter
    /**
     * The board picker and the community picker share this one field, so showing either replaces
     * the reference and a later dismiss only reaches the latest sheet.
     */
    private var radioBottomSheet: CommunityRadioSelectBottomSheet? = null
    private lateinit var binding: ActivityCommunityPostCreateBinding

    /**
     * Travels as a Parcelable extra under "COMMUNITY_POST_CREATE_PARAMETER"; onCreate passes every
     * field unchanged to the presenter.
     */
    @Parcelize
    data class Argument(
        val showCommunityBox: Boolean,
        val expertProfile: ExpertProfile?,
        val community: Community?,
        val boardId: Long?,
        val post: Post? = null,
        val location: CommunityWriteLocation?,
        val isPollPost: Boolean,
    ) : Parcelable

    companion object {
        /**
         * With only a context given, the screen shows the community box, is not a poll post, and
         * passes null for profile, community, board, post and location.
         */
        fun newIntent(
            context: Context,
            showCommunityBox: Boolean = true,
            profile: ExpertProfile? = null,
            community: Community? = null,
            boardId: Long? = null,
            post: Post? = null,
            location: CommunityWriteLocation? = null,
            isPollPost: Boolean = false,
        ): Intent {
            val data = Argument(showCommunityBox, profile, community, boardId, post, location, isPollPost)
            return Intent(context, CommunityPostCreateActivity::class.java)
                .putExtra("COMMUNITY_POST_CREATE_PARAMETER", data)
        }
    }

    /**
     * The suppression covers the deprecated getParcelableExtra(String) used below.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityPostCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter is created before the argument check, so it exists even on the path that
        // finishes immediately.
        adapter = PostImageAdapter(
            context = appContext,
            presenter = presenter,
            itemListener = createImageItemListener(),
            addListener = createImageAddListener()
        )
        // The key must match the one written in newIntent, or the argument reads as null and the
        // screen closes.
        val argument = intent.getParcelableExtra<Argument>("COMMUNITY_POST_CREATE_PARAMETER")

        // A launch without the argument ends the screen before the presenter is ever started.
        if (argument == null) {
            finish()
            return
        }

        presenter.onCreate(
            isCommunityShow = argument.showCommunityBox,
            expertProfile = argument.expertProfile,
            community = argument.community,
            boardId = argument.boardId,
            post = argument.post,
            writeLocation = argument.location,
            isPoll = argument.isPollPost
        )
    }

    /**
     * super is never called, so back does not close the screen here; the presenter gets the
     * current title and message (null if the field has no text) and decides, for example, to show
     * the cancel dialog.
     */
    override fun onBackPressed() {
        presenter.onBackPressed(
            title = binding.inputTitle.text?.toString(),
            message = binding.inputMessage.text?.toString(),
        )
    }

    /**
     * The presenter is told after the activity's own teardown has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * The "DIALOG_TAG_FINISH" tag is what onClickPositiveFromHorizontalModuleDialog looks for;
     * positive exits, while the negative ("continue") button only dismisses.
     */
    override fun showPostCancelDialog(@StringRes titleResId: Int) {
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(title = getString(titleResId)))
            .setButtonArgument(
                ButtonArea.Horizontal(
                    positiveButtonText = getString(R.string.word_exit),
                    negativeButtonText = getString(R.string.community_post_create_cancel_dialog_continue_button)
                )
            )
            .show(supportFragmentManager, "DIALOG_TAG_FINISH")
    }

    /**
     * The close icon routes through onBackPressed, so toolbar close and the system back button
     * take the same presenter path.
     */
    override fun initToolbar(@StringRes titleId: Int) {
        val registerMenuItemView = createRegisterMenuItemView()
        binding.appBar.title(titleId)
            .showBorder()
            .navigationIcon(R.drawable.icon_close_m)
            .onNavigate { onBackPressed() }
            .appendMenu(ViewMenuItem(registerMenuItemView,  getString(R.string.word_register)))
    }

    /**
     * Most targets use throttleClick to drop rapid repeat taps; the nickname box and blank view
     * use plain listeners. All three poll entry points send the current title text.
     */
    override fun initViewListener() {
        binding.boxBoard.throttleClick { presenter.onClickBoxBoard() }
        binding.boxCommunity.throttleClick { presenter.onClickBoxCommunity() }
        binding.checkNickname.setOnCheckedChangeListener { buttonView, isChecked ->
            onNicknameCheckedChanged(buttonView, isChecked)
        }
        // Tapping the row flips the checkbox, which fires the checked listener, so the presenter
        // hears about nickname changes through one path only.
        binding.boxNickname.setOnClickListener { onNicknameBoxClicked() }
        binding.btnGallery.throttleClick { presenter.onClickBtnGallery() }
        binding.boxPoll.throttleClick { presenter.onClickBoxPoll(postTitle =  binding.inputTitle.text.toString()) }
        binding.btnPoll.throttleClick { presenter.onClickBtnPoll(postTitle =  binding.inputTitle.text.toString()) }
        binding.rdsAddPoll.throttleClick { presenter.onClickRdsAddPoll(postTitle =  binding.inputTitle.text.toString()) }
        binding.viewBlank.setOnClickListener { onViewBlankClicked() }
    }

    /**
     * Title is capped at 75 characters and message at 10000. After each edit, the full text and
     * the same cap go to presenter.checkMaxLength; a null Editable is sent as "".
     */
    override fun initInput() {
        EditTextUtils.setMaxLength(binding.inputTitle, 75)
        binding.inputTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                presenter.onTitleTextChanged(text = s?.toString().orEmpty())
                presenter.checkMaxLength(s?.toString().orEmpty(), 75)
            }
        })

        EditTextUtils.setMaxLength(binding.inputMessage, 10000)
        binding.inputMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                presenter.onMessageTextChanged(text = s?.toString().orEmpty())
                presenter.checkMaxLength(s?.toString().orEmpty(), 10000)
            }
        })
    }

    /**
     * The tooltip starts hidden, with its tail at the end edge, 54dp in.
     */
    override fun initTooltip() {
        showTooltip(false)
        binding.tooltip.setTailPosition(Gravity.END, ViewUtils.dpToPx(54))
        binding.tooltip.setOnClickListener { onTooltipClicked() }
    }

    private fun onNicknameCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        presenter.onCheckedChangeNickname(isNicknameChecked = isChecked)
    }

    private fun onNicknameBoxClicked() {
        binding.checkNickname.isChecked = binding.checkNickname.isChecked.not()
    }

    private fun onViewBlankClicked() {
        presenter.onClickViewBlank()
    }

    /**
     * Records that the tooltip was seen before hiding it, so the presenter can choose not to show
     * it again.
     */
    private fun onTooltipClicked() {
        presenter.saveTooltipShow()
        showTooltip(false)
    }

    /**
     * The register button passes the live Editable objects of both inputs, not string copies.
     */
    private fun createRegisterMenuItemView(): MenuItemView {
        return MenuItemView(appContext).apply {
            setText(R.string.word_register)
            throttleClick { presenter.onClickSavePost(binding.inputTitle.text, binding.inputMessage.text) }
        }
    }

    private fun createImageItemListener(): PostImageItemView.ItemListener = object : PostImageItemView.ItemListener {
        override fun onClickDelete(imageItem: PostImageItem) {
            presenter.onClickDeleteFromImage(imageItem)
        }
    }

    private fun createImageAddListener(): PostImageAddView.AddListener = object : PostImageAddView.AddListener {
        override fun onClickAdd() {
            presenter.onClickAddFromImage()
        }
    }

    override fun initImageList() {
        // A horizontal strip of picked images.
        binding.listImages.layoutManager = LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false)
        binding.listImages.adapter = adapter
    }

    /**
     * The adapter is refreshed first, then the strip is hidden when empty; mediaSize 0 gives GONE,
     * and any positive count gives VISIBLE.
     */
    override fun renderImages(mediaSize: Int) {
        adapter.notifyPostImageUpdated()
        binding.listImages.visibility = if (mediaSize > 0) View.VISIBLE else View.GONE
    }

    /**
     * setText fires the title TextWatcher, so text set this way also reaches onTitleTextChanged
     * and checkMaxLength.
     */
    override fun setInputTitle(title: String?) {
        binding.inputTitle.setText(title)
    }

    override fun setInputMessage(message: String?) {
        binding.inputMessage.setText(message)
    }

    /**
     * The pick comes back through onClickItem, and closing the sheet comes back through onHidden.
     */
    override fun showBoardSelectBottomSheet(titleId: Int, items: ArrayList<RadioUIModel>) {
        radioBottomSheet = CommunityRadioSelectBottomSheet.newInstance(titleId, items)
        radioBottomSheet?.show(baseActivity.supportFragmentManager, CommunityRadioSelectBottomSheet::class.java.name)
    }

    /**
     * Same sheet class and tag as the board picker; only the title and items differ.
     */
    override fun showCommunitySelectBottomSheet(titleId: Int, items: ArrayList<RadioUIModel>) {
        radioBottomSheet = CommunityRadioSelectBottomSheet.newInstance(titleId, items)
        radioBottomSheet?.show(baseActivity.supportFragmentManager, CommunityRadioSelectBottomSheet::class.java.name)
    }

    override fun setBoxBoardVisibility(visible: Boolean) {
        binding.boxBoard.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBoxCommunityEnabled(enabled: Boolean) {
        binding.boxCommunity.isEnabled = enabled
    }

    /**
     * With no board, only the guide text is set; the text colour and message hint keep whatever
     * they held before.
     */
    override fun onBoardSelected(board: Board?) {
        if (board == null) {
            binding.txtSelectedBoard.text = getString(R.string.community_post_create_board_guide)
            return
        }

        binding.txtSelectedBoard.text = board.name
        binding.txtSelectedBoard.setTextColor(ContextCompat.getColor(appContext, R.color.contents000))
        binding.inputMessage.hint = board.placeholder
    }

    /**
     * The positive listener reads the title, message and nickname checkbox when the user confirms,
     * not when the dialog is built, so edits made in between are included.
     */
    override fun showRegisterConfirmDialog(
        community: Community,
        board: Board,
        message: SpannableStringBuilder,
        pollData: PollData?
    ) {
        RegisterDialogBuilder(
            context = appContext,
            message = message,
            positiveListener = {
                presenter.onClickPositiveFromPostConfirmDialog(
                    board = board,
                    title = binding.inputTitle.text,
                    message = binding.inputMessage.text,
                    isPartial = binding.checkNickname.isChecked,
                    community = community,
                    poll = pollData
                )
            }
        ).build().also { dialog -> showDialog(dialog) }
    }

    /**
     * The picked media return through onActivityResult with request code 8005 and go on to the
     * presenter.
     */
    override fun goToPostGalleryActivity(limit: Int) {
        val intent = PostGalleryActivity.newIntent(appContext, limit)
        ActivityStarter.startActivityForResult(this, intent, 8005)
    }

    /**
     * The poll editor gets the current title and any existing poll to edit; its result arrives
     * under request code 8013.
     */
    override fun goToCreatePollActivity(postTitle: String, data: PollData?) {
        val intent = CreatePollActivity.newIntent(
            context = appContext,
            argument = CreatePollActivity.Argument(postTitle = postTitle, updatePollData = data)
        )
        ActivityStarter.startActivityForResult(this, intent, 8013)
    }

    /**
     * Opens the detail of the saved post without finishing this screen.
     */
    override fun gotoPostActivity(post: Post, community: Community) {
        val argument = CommunityPostDetailActivity.Argument(
            community = community,
            boardId = post.boardId,
            postId = post.id,
            viewedAt = post.viewedAt,
            communityId = community.id,
        )

        val intent = CommunityPostDetailActivity.newIntent(appContext, argument)
        ActivityStarter.startActivity(appContext, intent)
    }

    /**
     * Hands the updated post back to the caller under "COMMUNITY_POST_INTENT_KEY" with RESULT_OK,
     * then closes.
     */
    override fun finishOnPostUpdated(updatedPost: Post) {
        setResult(Activity.RESULT_OK, Intent().putExtra("COMMUNITY_POST_INTENT_KEY", updatedPost))
        finish()
    }

    /**
     * Decodes a subsampled bitmap aimed at a size×size square, without scaling to fit; a null
     * result is passed straight back.
     */
    override fun getBitmapFromMedia(media: LocalMedia, size: Int): Bitmap? {
        return ImageDecoder.decodeInSampleSize(
            image = media,
            context = appContext,
            reqWidth = size,
            reqHeight = size,
            scaleIfNeeded = false
        )
    }

    override fun showTooltip(visible: Boolean) {
        binding.tooltip.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Starts the nickname screen with request code 8004; its result goes through onActivityResult
     * to the presenter.
     */
    override fun showCreateNicknameView(community: Community?) {
        val host = baseActivity as FragmentHost
        ActivityStarter.startActivityForResult(host, CommunitySetNicknameActivity.newIntent(appContext, community), 8004)
    }

    override fun setCommunityName(name: String?) {
        binding.txtSelectedCommunity.text = name
    }

    override fun setCommunityNameTextColor(color: Int) {
        binding.txtSelectedCommunity.setTextColor(ContextCompat.getColor(appContext, color))
    }


    /**
     * Untagged, so its only button lands in onClickPositiveFromVerticalModuleDialog, which just
     * dismisses it.
     */
    override fun showConfirmDialog(@StringRes message: Int) {
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(title = getString(message)))
            .setButtonArgument(
                ButtonArea.Vertical(
                    positiveButtonText = getString(R.string.word_confirm),
                    neutralButtonText = null,
                )
            )
            .show(supportFragmentManager, null)
    }

    override fun setCommunityArrowVisibility(visible: Boolean) {
        binding.imgCommunityArrow.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBoxCommunityVisibility(visible: Boolean) {
        binding.boxCommunity.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * Reaches only the sheet last stored in radioBottomSheet.
     */
    override fun dismissCommunityRadioSelectBottomSheet() {
        radioBottomSheet?.dismiss()
    }

    override fun showInsightCommunityPermissionDialog() {
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(title = getString(R.string.community_insight_community_permission_error)))
            .setButtonArgument(ButtonArea.Vertical(positiveButtonText = getString(R.string.word_close), neutralButtonText = null))
            .show(supportFragmentManager, null)
    }

    override fun setToolbarSubtitle(subtitle: String) {
        binding.appBar.subTitle(subtitle)
    }

    /**
     * The checkbox and its surrounding row are enabled together, so the row tap cannot toggle a
     * disabled checkbox.
     */
    override fun setCheckNicknameEnable(enable: Boolean) {
        binding.checkNickname.isEnabled = enable
        binding.boxNickname.isEnabled = enable
    }

    override fun setCheckNickname(isChecked: Boolean) {
        binding.checkNickname.setCheckedSilently(checked = isChecked)
    }

    override fun setTxtNicknameTextColor(color: Int) {
        binding.txtNickname.setTextColor(ContextCompat.getColor(appContext, color))
    }

    override fun showMessageKeyboard() {
        KeyboardUtils.showKeyboard(binding.inputMessage)
    }

    /**
     * Puts the cursor after the last character of the message.
     */
    override fun setMessageSelectionLast() {
        binding.inputMessage.setSelection(binding.inputMessage.length())
    }

    override fun showTitleKeyboard() {
        KeyboardUtils.showKeyboard(binding.inputTitle)
    }

    /**
     * Not cancelable, so the user must pick "continue" or "create new"; both buttons are routed by
     * the "DIALOG_TAG_LOAD_TEMPORARY" tag.
     */
    override fun showLoadTemporaryPostDialog() {
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(title = getString(R.string.community_post_create_load_temporary_dialog_description)))
            .setButtonArgument(
                ButtonArea.Horizontal(
                    positiveButtonText = getString(R.string.word_continuing_on),
                    negativeButtonText = getString(R.string.word_create_new),
                )
            )
            .setCancelable(false)
            .show(supportFragmentManager, "DIALOG_TAG_LOAD_TEMPORARY")
    }

    override fun onClickItem(radio: Radio) {
        presenter.onClickItemFromRadioBottomSheet(radio)
    }

    /**
     * The current message length is sent as the state when a radio sheet closes.
     */
    override fun onHidden() {
        presenter.onHiddenBottomSheet(state = binding.inputMessage.length())
    }

    /**
     * Every result, whatever its request code, is forwarded unfiltered to the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Branches on whichever tagged dialog is still in the fragment manager, checked in the order
     * poll delete, finish, load temporary; the first match wins. For the finish dialog, the
     * presenter gets the current texts before the activity finishes.
     */
    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        if (supportFragmentManager.findFragmentByTag("DIALOG_TAG_POLL_DELETE") != null) {
            presenter.onPollDeleteDialogPositiveClick()
        } else if (supportFragmentManager.findFragmentByTag("DIALOG_TAG_FINISH") != null) {
            presenter.onCancelFromFinishDialogButtonClick(
                title = binding.inputTitle.text?.toString(),
                message = binding.inputMessage.text?.toString()
            )
            finish()
        } else if (supportFragmentManager.findFragmentByTag("DIALOG_TAG_LOAD_TEMPORARY") != null) {
            presenter.onPositiveLoadTemporaryDialogButtonClick()
        }
        dialog?.dismiss()
    }

    /**
     * Only the load-temporary dialog reacts to its negative button; "continue" on the finish
     * dialog and "cancel" on poll delete only dismiss.
     */
    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        if (supportFragmentManager.findFragmentByTag("DIALOG_TAG_LOAD_TEMPORARY") != null) {
            presenter.onNegativeLoadTemporaryDialogButtonClick()
        }
        dialog?.dismiss()
    }

    /**
     * Vertical dialogs here are single-button notices, so both buttons only close them.
     */
    override fun onClickPositiveFromVerticalModuleDialog(dialog: Dialog) {
        dialog?.dismiss()
    }

    override fun onClickNeutralFromVerticalModuleDialog(dialog: Dialog) {
        dialog?.dismiss()
    }

    /**
     * The "more" icon for the poll menu shows only when isManager is true.
     */
    override fun showPollData(title: String?, description: String, isManager: Boolean) {
        binding.boxPoll.visibility = View.VISIBLE
        binding.txtPollTitle.text = title
        binding.txtPollPeriodDescription.text = description
        binding.imgPollMore.visibility = if (isManager) View.VISIBLE else View.GONE
    }

    override fun hidePollView() {
        binding.boxPoll.visibility = View.GONE
    }

    /**
     * Disables btnPoll on top of hiding the add row; enableBtnPoll undoes only the disabling.
     */
    override fun hideAddPollView() {
        binding.rdsAddPoll.visibility = View.GONE
        binding.btnPoll.isEnabled = false
    }

    override fun showPollMenuBottomSheet(menuList: List<CommunityMenuBottomSheet.Argument>) {
        CommunityMenuBottomSheet.getInstance(menuList).show(supportFragmentManager, null)
    }

    override fun showPollDeleteDialog() {
        AlertDialogBuilder()
            .setTitleArgument(
                TitleArgument.Center(
                    title = getString(R.string.poll_delete_dialog_title),
                    description = getString(R.string.poll_delete_dialog_description)
                )
            )
            .setButtonArgument(
                ButtonArea.Horizontal(
                    positiveButtonText = getString(R.string.word_delete),
                    negativeButtonText = getString(R.string.word_cancel)
                )
            )
            .show(supportFragmentManager, "DIALOG_TAG_POLL_DELETE")
    }

    override fun enableBtnPoll() {
        binding.btnPoll.isEnabled = true
    }

    /**
     * The two add-poll controls are exclusive: true shows rdsAddPoll and hides btnPoll, and false
     * does the reverse.
     */
    override fun setAddPollButtonVisibility(visible: Boolean) {
        binding.btnPoll.visibility = if (visible) View.GONE else View.VISIBLE
        binding.rdsAddPoll.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Base handling runs before the presenter is told, both here and in onView.
     */
    override fun offView() {
        super.offView()
        presenter.offView()
    }

    override fun onView() {
        super.onView()
        presenter.onView()
    }

    /**
     * Covers only these inputs; the community box, nickname row and poll views keep their current
     * state.
     */
    override fun enableView(enable: Boolean) {
        binding.btnGallery.isEnabled = enable
        binding.btnPoll.isEnabled = enable

        binding.boxBoard.isEnabled = enable
        binding.inputTitle.isEnabled = enable
        binding.inputMessage.isEnabled = enable

        binding.checkNickname.isEnabled = enable
    }
}
