/*
 * Runs the screen for editing a master card's contact details (mobile, telephone, email, fax,
 * address and address detail) as the passive view of ContactInformationPresenter. getIntent packs
 * the values into an Argument parcel, and onCreate injects the presenter, inflates the binding and
 * hands that Argument to presenter.onCreate. From then on, text edits, menu and navigation clicks,
 * back presses and dialog buttons are forwarded to the presenter. The presenter drives the screen
 * back through the View methods here, which fill fields, set error or inactive states, show
 * dialogs and launch certification screens. Phone and email certification results come back
 * through two activity-result launchers and are passed on to the presenter.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.appbar.AppBar
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.dranotra.designsystem.component.input2.Input2TextState
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.MasterCardEditContactInformationBinding
import kr.co.lantadex.dagger.injection.InjectionApplication
import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.ui.certification.email.ConfirmEmailActivity
import kr.co.lantadex.ui.certification.mobile.CertificatePhoneActivity
import kr.co.lantadex.util.AppDialog

/**
 * Besides the presenter's View, it implements both dialog button listeners so clicks from the
 * horizontal and vertical module dialogs can be handled here.
 */
class MasterCardEditContactInformationActivity : AppCompatActivity(),
    ContactInformationPresenter.View,
    HorizontalButtonAreaListener,
    VerticalButtonAreaListener {

    /**
     * Assigned by the inject call in onCreate; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ContactInformationPresenter

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started, or it throws IllegalStateException.
     */
    private val phoneCertificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handlePhoneCertificationResult(result)
        }

    /**
     * Anything other than RESULT_OK, or a result without a Certification extra, is dropped, so a
     * cancelled phone check never reaches the presenter.
     */
    private fun handlePhoneCertificationResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val certification =
            result.data?.getParcelableExtra<Certification>("CERTIFICATION_INTENT_KEY")
                ?: return

        presenter.onCertificatePhoneResult(certification)
    }

    /**
     * Second launcher, kept separate so email results land in their own handler rather than the
     * phone one.
     */
    private val emailCertificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleEmailCertificationResult(result)
        }

    /**
     * Reads the certification under the same key that goToConfirmEmailActivity uses when it sends
     * one out.
     */
    private fun handleEmailCertificationResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val certification =
            result.data?.getParcelableExtra<Certification>("CERTIFICATION_INTENT_KEY")
                ?: return

        presenter.onCertificateEmailResult(certification)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both casts throw ClassCastException if the application object is not a BaseApplication
        // that is also an InjectionApplication.
        val baseApplication = applicationContext as BaseApplication
        baseApplication.injectorCreator
            .makeApplicationInjector(baseApplication as InjectionApplication)
            .applicationComponent
            .masterCardEditContactInformationComponent()
            .create(this)
            .inject(this)
        // Injection runs before super.onCreate, so the presenter is set before any later step in
        // this method uses it.
        super.onCreate(savedInstanceState)

        // Assigns the lateinit binding; every View callback dereferences it, so the presenter must
        // not call them before this point.
        binding = MasterCardEditContactInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Uses the deprecated single-argument getParcelableExtra overload, which is the reason for
        // the suppression on onCreate; the key must match the one written in getIntent.
        val argument = intent.getParcelableExtra<Argument>("EDIT_CONTACT_INFORMATION_ARGUMENT_KEY")
        // Without an argument the screen closes and presenter.onCreate never runs, but onDestroy
        // still calls presenter.onDestroy.
        if (argument == null) {
            finish()
            return
        }

        presenter.onCreate(argument)
    }

    /**
     * The system back action is routed to the presenter, and the activity only goes back when the
     * presenter calls invokeSuperOnBackPressed.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun initToolbar(
        @DrawableRes navigationIcon: Int,
        @StringRes title: Int,
        @StringRes menuResId: Int,
        @ColorRes menuTitleColor: Int
    ) {
        // The menu label color is resolved from a color resource, and tapping the menu item is
        // forwarded to presenter.onClickMenu.
        val titleMenuItem = TextMenuItem(
            this,
            ContextCompat.getColor(this, menuTitleColor),
            getString(menuResId),
            { presenter.onClickMenu() },
        )
        binding.appBar.title(title)
            .navigationIcon(navigationIcon)
            .onNavigate { presenter.onClickNavigationIcon() }
            .appendMenu(titleMenuItem)
    }

    /**
     * Each input reports every text change to its own presenter update method, so the presenter
     * holds the current value of all six fields.
     */
    override fun initListeners() {
        with(binding) {
            inputMobile.doAfterTextChanged { presenter.updateMobile(it) }
            inputTelephone.doAfterTextChanged { presenter.updateTelephone(it) }
            inputEmail.doAfterTextChanged { presenter.updateEmail(it) }
            inputFax.doAfterTextChanged { presenter.updateFax(it) }
            inputAddress.doAfterTextChanged { presenter.updateAddress(it) }
            inputAddressDetail.doAfterTextChanged { presenter.updateAddressDetail(it) }
        }
    }

    override fun setMobile(mobile: String) {
        binding.inputMobile.text = mobile
    }

    /**
     * Error setters switch the input to the ERROR state and show the message, while the matching
     * inactive setters change only the state and leave the error text as it was.
     */
    override fun setMobileError(error: String) {
        with(binding.inputMobile) {
            textInput2State = Input2TextState.ERROR
            this.error = error
        }
    }

    override fun setMobileStateInactive() {
        binding.inputMobile.textInput2State = Input2TextState.INACTIVE
    }

    override fun setTelephone(telephone: String) {
        binding.inputTelephone.text = telephone
    }

    override fun setEmail(email: String) {
        binding.inputEmail.text = email
    }

    override fun setEmailError(error: String) {
        with(binding.inputEmail) {
            textInput2State = Input2TextState.ERROR
            this.error = error
        }
    }

    override fun setEmailStateInactive() {
        binding.inputEmail.textInput2State = Input2TextState.INACTIVE
    }

    override fun setFax(fax: String) {
        binding.inputFax.text = fax
    }

    override fun setAddress(address: String) {
        binding.inputAddress.text = address
    }

    override fun setAddressError(error: String) {
        with(binding.inputAddress) {
            textInput2State = Input2TextState.ERROR
            this.error = error
        }
    }

    override fun setAddressStateInactive() {
        binding.inputAddress.textInput2State = Input2TextState.INACTIVE
    }

    override fun setAddressDetail(addressDetail: String) {
        binding.inputAddressDetail.text = addressDetail
    }

    override fun setAddressDetailError(error: String) {
        with(binding.inputAddressDetail) {
            textInput2State = Input2TextState.ERROR
            this.error = error
        }
    }

    override fun setAddressDetailStateInactive() {
        binding.inputAddressDetail.textInput2State = Input2TextState.INACTIVE
    }

    override fun setProgressBarVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden progress bar takes no layout space.
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showToast(@StringRes resId: Int) {
        AppDialog.Toasts.showShort(this, resId)
    }

    override fun showToast(message: String) {
        AppDialog.Toasts.showShort(this, message)
    }

    /**
     * Needed because onBackPressed is overridden to delegate, so the presenter can only reach the
     * default back behaviour through this method.
     */
    override fun invokeSuperOnBackPressed() {
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /**
     * Calls the superclass finish directly for the presenter.
     */
    override fun invokeSuperFinish() {
        super.finish()
    }

    override fun showCancelConfirmDialog(
        @StringRes messageResId: Int,
        @StringRes positiveButtonResId: Int,
        @ColorRes positiveButtonColorRes: Int,
        @StringRes negativeButtonResId: Int,
        @ColorRes negativeButtonColorRes: Int
    ) {
        // The dialog is shown under TAG_DIALOG_CANCEL_CONFIRM so the horizontal positive-click
        // handler can recognise it by that fragment tag.
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(getString(messageResId)))
            .setButtonArgument(
                ButtonArea.Horizontal(
                    getString(positiveButtonResId),
                    getString(negativeButtonResId)
                )
            )
            .setPositiveButtonType(ButtonStyleType.ALERT)
            .show(supportFragmentManager, TAG_DIALOG_CANCEL_CONFIRM)
    }

    override fun goToCertificatePhoneActivity(telephone: Telephone) {
        // The result comes back through phoneCertificationLauncher to
        // handlePhoneCertificationResult.
        phoneCertificationLauncher.launch(
            Intent(this, CertificatePhoneActivity::class.java).apply {
                putExtra("TELEPHONE_INTENT_KEY", telephone)
                addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            })
    }

    override fun showRequestAuthEmailDialog(
        @StringRes messageResId: Int,
        @StringRes positiveButtonResId: Int
    ) {
        // Passing null as the second label leaves a vertical dialog with a single positive button,
        // identified later by TAG_DIALOG_REQUEST_AUTH_EMAIL.
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(getString(messageResId)))
            .setButtonArgument(ButtonArea.Vertical(getString(positiveButtonResId), null))
            .show(supportFragmentManager, TAG_DIALOG_REQUEST_AUTH_EMAIL)
    }

    override fun goToConfirmEmailActivity(certification: Certification) {
        // Sends the fixed purpose "master_card" together with the current certification, and the
        // result comes back through emailCertificationLauncher.
        emailCertificationLauncher.launch(Intent(this, ConfirmEmailActivity::class.java).apply {
            putExtra("PURPOSE_KEY", "master_card")
            putExtra("CERTIFICATION_INTENT_KEY", certification)
            addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        })
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        // The tag lookup decides which dialog was clicked, so only the cancel-confirm dialog
        // reaches the presenter; any other horizontal dialog is just dismissed.
        when {
            supportFragmentManager.findFragmentByTag(TAG_DIALOG_CANCEL_CONFIRM) != null -> {
                presenter.onClickPositiveFromCancelConfirmDialog()
            }
        }
        // Dismissal runs after the presenter call whether or not the tag matched.
        dialog.dismiss()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onClickPositiveFromVerticalModuleDialog(dialog: Dialog) {
        // Same tag-based dispatch for vertical dialogs, where only the request-auth-email dialog
        // notifies the presenter.
        when {
            supportFragmentManager.findFragmentByTag(TAG_DIALOG_REQUEST_AUTH_EMAIL) != null -> {
                presenter.onClickPositiveFromRequestAuthEmailDialog()
            }
        }
        dialog.dismiss()
    }

    override fun onClickNeutralFromVerticalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Implements ContactData so the presenter can read the fields straight from the parcel; any
     * contact field may be null, while stackId and cardId are always present.
     */
    @Parcelize
    data class Argument(
        override val stackId: Long,
        override val cardId: Long,
        override val mobile: String?,
        override val telephone: String?,
        override val email: String?,
        override val fax: String?,
        override val address: String?,
        override val addressDetail: String?
    ) : Parcelable, ContactInformationPresenter.ContactData

    private lateinit var binding: MasterCardEditContactInformationBinding

    companion object {
        private const val TAG_DIALOG_CANCEL_CONFIRM = "DIALOG_TAG_CANCEL_CONFIRM"
        private const val TAG_DIALOG_REQUEST_AUTH_EMAIL = "DIALOG_TAG_REQUEST_AUTH_EMAIL"

        /**
         * Builds the launch intent with every value wrapped in one Argument under the key that
         * onCreate reads, so that key must stay identical in both places.
         */
        fun getIntent(
            context: Context,
            stackId: Long,
            cardId: Long,
            mobile: String?,
            telephone: String?,
            email: String?,
            fax: String?,
            address: String?,
            addressDetail: String?
        ) =
            Intent(context, MasterCardEditContactInformationActivity::class.java).putExtra(
                "EDIT_CONTACT_INFORMATION_ARGUMENT_KEY", Argument(
                    stackId, cardId, mobile, telephone, email, fax, address, addressDetail
                )
            )
    }
}
