/*
 * Collects a poll from the user and returns it to the calling screen as an activity result. It can
 * also edit an existing poll passed in through the intent. The screen renders each
 * CreatePollUiState that CreatePollViewModel emits, and the toolbar button tells the view model to
 * attach the poll. Success ends the screen with the poll, failure shows a confirm dialog, and the
 * period-selection bottom sheet follows a flag in the state. The dialog callbacks use fragment
 * tags to tell which dialog was clicked.
 */
package kr.co.lantadex.ui.community.poll

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.dranotra.designsystem.component.dialog.AlertDialog
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.lantadex.util.throttleClick
import dagger.hilt.android.AndroidEntryPoint
import kr.co.lantadex.R
import kr.co.lantadex.binding.CreatePollBinding
import kr.co.lantadex.data.entity.community.PollData
import kr.co.lantadex.ui.community.poll.adapter.PollListAdapter
import kr.co.lantadex.ui.community.poll.bottomsheet.SelectPollPeriodBottomSheet
import kr.co.lantadex.ui.community.poll.list.PollItemDecoration

@AndroidEntryPoint
class CreatePollActivity : Hilt_CreatePollActivity(), HorizontalButtonAreaListener,
    VerticalButtonAreaListener {

    /**
     * Launch argument with the post title and, when editing, the poll to update. A null poll means
     * a new poll is being created.
     */
    data class Argument(val postTitle: String, val updatePollData: PollData?) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(postTitle)
            // An int flag of 0 or 1 goes before the optional poll, so the reader knows whether
            // PollData bytes follow.
            if (updatePollData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                updatePollData.writeToParcel(this, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Argument> {

            override fun createFromParcel(source: Parcel): Argument {
                // Fields must be read in the same order writeToParcel wrote them: the title, then
                // the flag, then the poll only if the flag is non-zero.
                val postTitle = source.readString()!!
                val updatePollData =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        PollData.CREATOR.createFromParcel(source)
                    }

                return Argument(postTitle, updatePollData)
            }

            override fun newArray(size: Int) = arrayOfNulls<Argument>(size)

        }
    }

    companion object {

        const val KEY_POLL_ARGUMENT = "KEY_POLL_ARGUMENT"
        const val POLL_DATA_RESULT_KEY = "POLL_DATA_RESULT_KEY"

        /**
         * Builds the launch intent and stores the argument under KEY_POLL_ARGUMENT, which
         * initToolbar reads back.
         */
        fun newIntent(context: Context, argument: Argument) =
            Intent(context, CreatePollActivity::class.java)
                .putExtra(KEY_POLL_ARGUMENT, argument)
    }

    private lateinit var binding: CreatePollBinding
    private val viewModel by viewModels<CreatePollViewModel>()
    private val pollAdapter = PollListAdapter()

    // 레이아웃 초기화
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_poll)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        initToolbar()
        initRecyclerView()

        // UI 상태 관측하기
        observeUiState()
    }

    // 툴바 커스텀하기
    private fun initToolbar() {
        // If the extra is missing or has no poll, the button says "attach"; if a poll is present,
        // it says "update".
        val argument = intent.getParcelableExtra<Argument>(KEY_POLL_ARGUMENT)
        val buttonText =
            if (argument?.updatePollData == null) R.string.word_attach else R.string.poll_update
        val pollAttachButton = MenuItemView(this).apply {
            setText(buttonText)
            setTextColor(R.color.secondary100)
            // Clicks are throttled so that quick repeated taps do not start several attach
            // requests.
            throttleClick { viewModel.onClickPollAttach() }
        }

        binding.appBar.title(R.string.word_poll)
            .navigationIcon(R.drawable.icon_close_m).onNavigate { onBackPressed() }
            .showBorder(true)
            .appendMenu(ViewMenuItem(pollAttachButton))
    }


    // 뷰 레이아웃 초기화
    private fun initRecyclerView() {
        binding.listPollItem.adapter = pollAdapter
        binding.listPollItem.addItemDecoration(PollItemDecoration(this))
        // Removing the animator means list updates from submitList draw without item animations.
        binding.listPollItem.itemAnimator = null
    }

    private fun observeUiState() {
        viewModel.uiState.observe(this) { onStateChanged(it) }
    }

    // UI 상태가 바뀔 때 동작
    private fun onStateChanged(uiState: CreatePollUiState) {

        // The attach dialog uses one tag, so each state can find the dialog that an earlier state
        // showed.
        when (uiState.pollAttachState) {
            is PollAttachState.Idle -> {
                // Going back to Idle closes any failure dialog still on screen.
                val dialog: AlertDialog? =
                    supportFragmentManager.findFragmentByTag("TAG_ATTACH_MESSAGE_DIALOG")
                        ?.let { it as? AlertDialog }
                dialog?.dismiss()
            }

            is PollAttachState.Success -> {
                val pollData = uiState.pollAttachState.pollData
                // Hands the poll back under POLL_DATA_RESULT_KEY before finishing, so the caller
                // receives it in its result callback.
                setResult(RESULT_OK, Intent().putExtra(POLL_DATA_RESULT_KEY, pollData))
                finish()
            }

            is PollAttachState.Failure -> {
                // The state can be delivered again, for example after recreation. The tag check
                // stops a second copy of the same dialog from stacking.
                if (supportFragmentManager.findFragmentByTag("TAG_ATTACH_MESSAGE_DIALOG") == null) {
                    AlertDialogBuilder()
                        .setTitleArgument(
                            TitleArgument.Center(
                                getString(
                                    uiState.pollAttachState.message
                                )
                            )
                        )
                        .setButtonArgument(ButtonArea.Vertical(getString(R.string.word_confirm), null))
                        .show(supportFragmentManager, "TAG_ATTACH_MESSAGE_DIALOG")
                }
            }
        }


        // An empty list is never submitted, so the adapter keeps showing its last non-empty list.
        if (uiState.pollItems.isNotEmpty()) {
            pollAdapter.submitList(uiState.pollItems)
        }

        // The bottom sheet follows the flag. It is shown only if it is not already attached, and
        // it is dismissed when the flag turns false.
        if (uiState.showSelectPeriodView) {
            if (supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_TAG") == null) {
                SelectPollPeriodBottomSheet.getInstance()
                    .show(supportFragmentManager, "BOTTOM_SHEET_TAG")
            }
        } else {
            val bottomSheet: SelectPollPeriodBottomSheet? =
                supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_TAG")
                    ?.let { it as? SelectPollPeriodBottomSheet }
            bottomSheet?.dismiss()
        }
    }

    // 뒤로가기 버튼 동작
    override fun onBackPressed() {
        // Back and the close icon do not leave at once. They ask for confirmation through a
        // horizontal two-button dialog.
        AlertDialogBuilder()
            .setTitleArgument(
                TitleArgument.Center(
                    getString(R.string.create_poll_back_dialog_title),
                    description = getString(R.string.create_poll_back_dialog_description)
                )
            )
            .setButtonArgument(
                ButtonArea.Horizontal(
                    getString(R.string.create_poll_back_dialog_positive_button),
                    getString(R.string.create_poll_back_dialog_negative_button)
                )
            )
            .show(supportFragmentManager, "TAG_BACK_DIALOG")
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        // Any horizontal dialog can reach this callback, so the screen finishes only when the
        // back-confirmation dialog is the one present.
        if (supportFragmentManager.findFragmentByTag("TAG_BACK_DIALOG") != null) finish()
        dialog?.dismiss()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog?.dismiss()
    }

    override fun onClickPositiveFromVerticalModuleDialog(dialog: Dialog) {
        // Confirming the attach-failure dialog tells the view model that the message was shown.
        if (supportFragmentManager.findFragmentByTag("TAG_ATTACH_MESSAGE_DIALOG") != null) viewModel.onPollAttachMessageShown()
        dialog?.dismiss()
    }

    override fun onClickNeutralFromVerticalModuleDialog(dialog: Dialog) {
        dialog?.dismiss()
    }
}
