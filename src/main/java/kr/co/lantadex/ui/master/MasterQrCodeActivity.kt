/*
 * Shows the master's QR code screen. A data-bound layout reads MasterQrCodeViewModel's LiveData,
 * and the layout's QrCodeCallback actions either open a refresh confirmation dialog or save the
 * drawn code to the gallery. The dialog is shown under a string tag. The positive-button handler
 * looks that tag up to decide whether to ask the view model to refresh. View-model messages arrive
 * as events and are shown as toasts.
 */
package kr.co.lantadex.ui.master

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import dagger.hilt.android.AndroidEntryPoint
import kr.co.lantadex.R
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.binding.MasterQrCodeActivityBinding
import kr.co.lantadex.ui.EventObserver
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.media.MediaStoreHelper

@AndroidEntryPoint
class MasterQrCodeActivity : Hilt_MasterQrCodeActivity(), HorizontalButtonAreaListener {

    companion object {

        /**
         * A plain explicit intent with no extras, since the view model reads the master itself.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, MasterQrCodeActivity::class.java)
        }
    }

    private lateinit var binding: MasterQrCodeActivityBinding

    /**
     * Created lazily on first access through the Hilt view-model factory, so it outlives
     * configuration changes while the binding is rebuilt.
     */
    private val viewModel: MasterQrCodeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<MasterQrCodeActivityBinding>(
            this,
            R.layout.activity_master_qr_code_activity
        ).apply {
            // Without a lifecycle owner, the layout's LiveData expressions would not observe
            // changes and would keep their first values.
            lifecycleOwner = this@MasterQrCodeActivity
            viewModel = this@MasterQrCodeActivity.viewModel
            // Handed to the layout's callback variable so bound views can trigger the dialog and
            // save actions.
            callback = createCallback()
        }

        binding.appBar.apply {
            this.navigationIcon(R.drawable.icon_close_m)
                .onNavigate { finish() }
                .title(R.string.word_qr_code)
        }

        observeMessage()
    }

    /**
     * The only two actions the layout receives; createCallback implements them with access to the
     * activity.
     */
    interface QrCodeCallback {

        fun showRefreshConfirmDialog()

        fun save()
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        // Positive clicks from horizontal-button dialogs all arrive here, so refresh runs only
        // while a fragment tagged refresh_confirm is registered; otherwise the click just
        // dismisses.
        if (supportFragmentManager.findFragmentByTag(DialogType.REFRESH_CONFIRM.toTag()) != null) {
            viewModel.refresh()
        }

        // Dismissed in both cases, so the dialog closes whether or not a refresh was started.
        dialog.dismiss()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun observeMessage() {
        // Observed with the activity as owner, so observation ends when it is destroyed; the
        // lambda receives the plain String message.
        viewModel.message.observe(this, EventObserver<String> { message: String ->
            showToast(message)
        })
    }

    private fun createCallback(): QrCodeCallback {
        return object : QrCodeCallback {
            override fun showRefreshConfirmDialog() {
                val title = getString(R.string.master_card_qr_code_refresh_confirm_dialog_title)
                val description =
                    getString(R.string.master_card_qr_code_refresh_confirm_dialog_description)
                val positiveButtonText =
                    getString(R.string.master_card_qr_code_refresh_confirm_dialog_positive_button)
                val negativeButtonText = getString(R.string.word_cancel)


                // The tag passed to show is the one onClickPositiveFromHorizontalModuleDialog
                // looks up, and the two button texts correspond to the positive and negative
                // handlers above.
                AlertDialogBuilder()
                    .setTitleArgument(
                        TitleArgument.Center(
                            title = title,
                            description = description
                        )
                    )
                    .setButtonArgument(
                        ButtonArea.Horizontal(
                            positiveButtonText = positiveButtonText,
                            negativeButtonText = negativeButtonText
                        )
                    )
                    .show(supportFragmentManager, DialogType.REFRESH_CONFIRM.toTag());
            }

            override fun save() {
                // Capture and saving happen only inside the block given to
                // requestStoragePermissions.
                PermissionUtils.requestStoragePermissions(this@MasterQrCodeActivity) {
                    // Captures the QR box as it is drawn at that moment, including whatever bitmap
                    // the layout currently shows.
                    val bitmap = captureView(binding.boxQrCode)

                    // The file name is built from the master's name; with no master, the ?. call
                    // yields null and the name becomes null_remember_qr.png.
                    with(StackService.getMaster()) {
                        MediaStoreHelper.saveBitmapFileToGallery(
                            context,
                            bitmap,
                            "${this?.name}_remember_qr.png"
                        )
                        showToast(R.string.master_card_qr_code_refresh_completed)
                    }
                }
            }
        }
    }

    /**
     * The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
     * height. ARGB_8888 keeps full color for the saved PNG.
     */
    private fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // The background is painted first so transparent parts of the view come out as
        // background100; painting it after view.draw would cover the code.
        canvas.drawColor(ContextCompat.getColor(context, R.color.background100))
        view.draw(canvas)

        return bitmap
    }

    private enum class DialogType {
        REFRESH_CONFIRM;

        /**
         * Lowercases the constant name, so REFRESH_CONFIRM becomes refresh_confirm for both show
         * and findFragmentByTag.
         */
        fun toTag(): String = this.name.lowercase()
    }
}
