/*
 * Hosts the PC login-with-app screen by binding PcLoginWithAppViewModel to the layout and
 * observing two LiveData streams, one that moves focus to the last verification-code field and one
 * that carries PcLoginWithAppState. Success and failure each show a non-cancelable confirm dialog
 * under their own tag, server errors go through ResultStatusHandler into an error dialog, and
 * unknown errors become a toast. The activity also receives the dialog button callbacks, and
 * confirming while the success dialog is present closes the screen.
 */
package kr.co.lantadex.ui.pc

import android.app.Dialog
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.PcLoginWithAppBinding
import kr.co.lantadex.common.network.ResultStatusHandler
import kr.co.lantadex.ui.base.activity.BaseActivity

class PcLoginWithAppActivity : BaseActivity(), VerticalButtonAreaListener {

    /**
     * Assigned in onCreate before setupViews, because the focus observer reads it; any earlier
     * access throws.
     */
    private lateinit var binding: PcLoginWithAppBinding

    /**
     * These tags also serve as fragment-manager lookup keys, to spot the success dialog and to
     * skip showing a dialog twice.
     */
    companion object {
        const val DIALOG_TAG_SUCCESS = "dialog_tag_success"
        const val DIALOG_TAG_FAILURE = "dialog_tag_failure"
        const val DIALOG_TAG_ERROR = "dialog_tag_error"
    }

    /**
     * Must be set before viewModel is first read, because the lazy viewModels delegate calls this
     * factory on first access, which happens at binding.viewModel in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: PcLoginWithAppViewModelFactory

    private val viewModel: PcLoginWithAppViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pc_login_with_app)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh.
        binding.lifecycleOwner = this

        with(binding.appBar) {
            navigationIcon(R.drawable.icon_arrow_left_m)
                .onNavigate { onBackPressed() }
                .showBorder(false)
        }

        // Called after binding is ready, since the observers touch binding views.
        setupViews()
    }

    /**
     * Only when a success-tagged dialog is attached does confirm finish the activity; failure and
     * error dialogs just close.
     */
    override fun onClickPositiveFromVerticalModuleDialog(dialog: Dialog) {
        val dialogFragment = supportFragmentManager.findFragmentByTag(DIALOG_TAG_SUCCESS)
        if (dialogFragment != null) finish()

        dialog.dismiss()
    }

    /**
     * The neutral button only dismisses, whichever dialog is showing.
     */
    override fun onClickNeutralFromVerticalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun setupViews() {
        with(viewModel) {
            // LiveData hands its latest value to a new observer, so after recreation the last
            // state is delivered again; the tag check in showDialog stops a second dialog.
            lastVerificationCodeInputFieldFocus.observe(this@PcLoginWithAppActivity) { focusOn ->
                observeLastVerificationCodeFocus(focusOn)
            }

            pcLoginWithAppState.observe(this@PcLoginWithAppActivity) { state ->
                handleState(state)
            }
        }
    }

    private fun observeLastVerificationCodeFocus(focusOn: Boolean) {
        // A false value is ignored, so focus is never taken away.
        if (focusOn) binding.rdsVerificationCodeLast.requestFocus()
    }

    /**
     * Null covers a LiveData with no value yet, and both it and Idle do nothing.
     */
    private fun handleState(state: PcLoginWithAppState?) {
        when (state) {
            is PcLoginWithAppState.Success -> {
                showDialog(
                    title = getString(R.string.verification_completed_title),
                    description = getString(R.string.verification_completed_description),
                    tag = DIALOG_TAG_SUCCESS
                )
            }
            is PcLoginWithAppState.Failure -> {
                showDialog(
                    title = getString(R.string.verification_failed_title),
                    description = getString(R.string.verification_failed_description),
                    tag = DIALOG_TAG_FAILURE
                )
            }
            is PcLoginWithAppState.Error -> {
                // The handler gets a callback that shows server messages as a title-only dialog
                // under the error tag.
                ResultStatusHandler.handleResultStatus(
                    this@PcLoginWithAppActivity,
                    state.resultStatus,
                    showServerErrorDialog = { message ->
                        showDialog(
                            title = message,
                            tag = DIALOG_TAG_ERROR
                        )
                    }
                )
            }
            is PcLoginWithAppState.UnknownError -> {
                // Unknown errors show a toast built from the throwable rather than a dialog.
                failToast(state.throwable)
            }
            PcLoginWithAppState.Idle, null -> Unit
        }
    }

    private fun showDialog(
        title: String,
        description: String? = null,
        tag: String?
    ) {
        // The dialog is non-cancelable, so it can only be closed through its button.
        val alertDialogBuilder = AlertDialogBuilder()
            .setCancelable(false)
            .setTitleArgument(
                TitleArgument.Center(
                    title = title,
                    description = description
                )
            )

        // A dialog restored after recreation is already shown under the same tag.
        if (tag != null && supportFragmentManager.findFragmentByTag(tag) != null) return

        val confirm = resources.getString(R.string.word_confirm)
        // The vertical area gets one confirm label and null for the second button.
        alertDialogBuilder.setButtonArgument(ButtonArea.Vertical(confirm, null))
            .show(supportFragmentManager, tag)
    }
}
