/*
 * Hosts the screen for editing an expert's portfolio attachment: one file plus a list of URL
 * inputs. The activity is a passive view for ExpertAttachmentEditPresenter. onCreate reads an
 * Argument packed by newIntent and hands its profile and campaign to the presenter. From there the
 * presenter drives the screen through the view callbacks: toolbar setup, click listeners,
 * visibility toggles, URL input creation and confirm dialogs. User taps, back presses, dialog
 * choices and the picked document are all passed back to the presenter. Picking a file runs in
 * order: a storage permission request, then the system document picker, then resultLauncher, which
 * returns the chosen URI.
 */
package kr.co.lantadex.ui.expert.update.portfolio

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.input2.Input2Text
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertAttachmentEditBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.PermissionUtils

class ExpertAttachmentEditActivity : BaseActivity(), ExpertAttachmentEditPresenter.ExpertAttachmentEditView, HorizontalButtonAreaListener {

    /**
     * Assigned in onCreate before presenter.onCreate runs, so the presenter's view calls find it
     * set; any view call made before that point would throw.
     */
    private lateinit var binding: ExpertAttachmentEditBinding

    @Inject
    lateinit var presenter: ExpertAttachmentEditPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpertAttachmentEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The key must match the one written in newIntent. Without the extra the activity
        // finishes, and the presenter never receives onCreate.
        val argument = intent.getParcelableExtra<Argument>("EXPERT_PORTFOLIO_EDIT_ARGUMENT_KEY")
        if (argument != null) {
            presenter.onCreate(argument.profile, argument.campaign)
        } else {
            finish()
        }
    }

    /**
     * super is not called, so leaving the screen happens only if the presenter acts, for example
     * through a confirm dialog.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * The menu item colour comes from a resource id, and the item's click goes to the presenter
     * like the navigation icon's click does.
     */
    override fun initToolbar(@StringRes title: Int, @StringRes menuTitle: Int, @ColorRes menuColor: Int, @DrawableRes navigationIcon: Int) {
        binding.appBar
            .title(title)
            .showBorder(true)
            .navigationIcon(navigationIcon)
            .onNavigate { presenter.onClickNavigate() }
            .appendMenu(TextMenuItem(this, ContextCompat.getColor(this, menuColor), getString(menuTitle), { presenter.onClickMenu() }))
    }

    override fun setClickListeners() {
        binding.apply {
            boxFileAddInducement.throttleClick { presenter.onClickFileAddInducement() }
            btnDeleteFile.throttleClick { presenter.onClickFileDelete() }
            // Passes the number of URL inputs already added to boxUrl, so the presenter knows how
            // many extra inputs exist when it decides on the next one.
            btnAddUrl.throttleClick { presenter.onClickAddUrl(binding.boxUrl.childCount) }
        }
    }

    override fun setBoxFileEmptyVisibility(visible: Boolean) {
        binding.boxFileEmpty.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBoxFileInformationVisibility(visible: Boolean) {
        binding.boxFileInformation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setFileName(name: String) {
        binding.txtFileName.text = name
    }

    override fun setFileDescription(description: String) {
        binding.txtFileDescription.text = description
    }

    override fun setInputUrl1(value: String, onTextChanged: (String?) -> Unit) {
        binding.inputUrl1.apply {
            text = value
            doAfterTextChanged { onTextChanged(it) }
        }
    }

    override fun setInputUrl2(value: String, onTextChanged: (String?) -> Unit) {
        binding.inputUrl2.apply {
            text = value
            doAfterTextChanged { onTextChanged(it) }
        }
    }

    /**
     * Builds an extra URL input and appends it to boxUrl; text changes are reported through
     * onTextChanged, and a null value becomes an empty string.
     */
    override fun createInputUrl(
        order: Int, @StringRes placeholder: Int, value: String?, onTextChanged: (String?) -> Unit, focus: Boolean, scrollTo: Boolean
    ) {
        val inputUrl = Input2Text(this).apply {
            maxLines = order
            this.placeholder = getString(placeholder)
            text = value.orEmpty()
            doAfterTextChanged(onTextChanged)
        }
        binding.boxUrl.addView(inputUrl)
        if (focus) {
            inputUrl.showKeyboard()
        }
        if (scrollTo) {
            // The 500 ms delay gives the new view time to be laid out before the scroll view moves
            // down by the spacing_60 dimension.
            inputUrl.postDelayed({
                binding.boxScrollView.smoothScrollBy(0, inputUrl.resources.getDimensionPixelSize(R.dimen.spacing_60))
            }, 500)
        }
    }

    override fun setBtnAddUrlVisibility(visible: Boolean) {
        binding.btnAddUrl.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setProgressBarVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The tag passed here is what onClickPositiveFromHorizontalModuleDialog later looks up to tell
     * the cancel and delete dialogs apart.
     */
    override fun showConfirmDialog(title: String, description: String, positive: String, negative: String, tag: String) {
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(title, description = description))
            .setButtonArgument(ButtonArea.Horizontal(positive, negative))
            .setPositiveButtonType(ButtonStyleType.ALERT)
            .show(supportFragmentManager, tag)
    }

    override fun requestExternalStoragePermission(onRequested: (Boolean) -> Unit) {
        // The presenter's callback receives only whether READ_EXTERNAL_STORAGE was granted.
        PermissionUtils.requestPermissions(permissionHelper, viewContract, { granted -> onRequested(granted) }, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun goToFileExplorerActivity() {
        Intent(Intent.ACTION_OPEN_DOCUMENT).run {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            resultLauncher.launch(this)
        }
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        // The cancel dialog is checked first, then the delete dialog. If neither tag is found, the
        // dialog is only dismissed and the presenter is not told.
        if (supportFragmentManager.findFragmentByTag(AttachmentEditConfirmDialogType.CANCEL.toTag()) != null) {
            presenter.onClickPositiveFromCancelConfirmDialog()
        } else if (supportFragmentManager.findFragmentByTag(AttachmentEditConfirmDialogType.DELETE.toTag()) != null) {
            presenter.onClickPositiveFromDeleteConfirmDialog()
        }
        dialog.dismiss()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the result API requires. Only RESULT_OK with a non-null
     * URI reaches the presenter; a cancelled pick is ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            it.data?.data?.run { presenter.onFileExplorerActivityResult(contentResolver, this) }
        }
    }

    companion object {
        /**
         * Packs profile and campaign into one Argument under the key that onCreate reads back;
         * campaign may be null.
         */
        fun newIntent(context: Context, profile: ExpertProfile, campaign: String?): Intent {
            return Intent(context, ExpertAttachmentEditActivity::class.java).putExtra(
                "EXPERT_PORTFOLIO_EDIT_ARGUMENT_KEY",
                Argument(
                    profile,
                    campaign
                )
            )
        }
    }

    /**
     * Parcelable holder that lets both values travel in the intent as a single extra.
     */
    @Parcelize
    internal data class Argument(val profile: ExpertProfile, val campaign: String?) : Parcelable

}
