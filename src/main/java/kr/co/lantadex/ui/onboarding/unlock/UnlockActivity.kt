/*
 * Runs a phone verification step for the unlock flow as the passive view of PhoneAuthPresenter.
 * The activity builds its Dagger subcomponent with itself as the view and passes the presenter
 * either email and password or OAuth credentials from the launching intent. After that it only
 * forwards user input to the presenter and applies the presenter's callbacks to two input fields
 * (code request and code validation) and a progress bar. Injection runs first in onCreate, and the
 * presenter is told in onDestroy that the view is gone.
 */
package kr.co.lantadex.ui.onboarding.unlock

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import com.dranotra.designsystem.component.inputField.ExtraInputState
import com.google.android.gms.auth.api.phone.SmsRetriever

import javax.inject.Inject

import kr.co.lantadex.R
import kr.co.lantadex.binding.UnlockBinding
import kr.co.lantadex.dagger.injection.InjectionApplication
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.domain.interactor.auth.AuthCodeInteractor
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.ui.certification.mobile.NationalCodeDialog
import kr.co.lantadex.util.decoration.Toasts

class UnlockActivity
    : AppCompatActivity(), NationalCodeDialog.NationalCodeClickListener,
    PhoneAuthPresenter.PhoneAuthView {

    private lateinit var binding: UnlockBinding
    @Inject
    lateinit var presenter: PhoneAuthPresenter
    lateinit var unlockComponent: UnlockComponent

    override fun onCreate(savedInstance: Bundle?) {
        val baseApplication = applicationContext as BaseApplication
        // create(this) binds this activity as the PhoneAuthView in the subcomponent, so the
        // injected presenter receives this same activity as its view.
        unlockComponent = baseApplication.injectorCreator
            .makeApplicationInjector(baseApplication as InjectionApplication)
            .applicationComponent
            .unlockComponent()
            .create(this)
        unlockComponent.inject(this)

        super.onCreate(savedInstance)

        binding = UnlockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.toolbarInternal
            .findViewById<View>(R.id.toolbar_icon)
            .setOnClickListener(::onToolbarBackClicked)

        // A non-empty email selects the email flow; a null or empty email falls through to the
        // OAuth flow.
        val email = intent.getStringExtra(EMAIL_KEY)
        if (!email.isNullOrEmpty()) {
            // If the password extra is missing, the activity finishes and onCreate returns without
            // starting the presenter, so no result is set for the caller.
            val password = intent.getStringExtra(PASSWORD_KEY)
                ?: return finish()
            presenter.onCreate(
                AuthCodeInteractor.AuthCodeInput.EmailInput(
                    email,
                    password
                )
            )
        } else {
            // A missing OAuth extra also finishes the activity before the presenter starts.
            val oauth = intent.getParcelableExtra<Oauth>("OAUTH_INTENT_KEY")
                ?: return finish()
            presenter.onCreate(
                AuthCodeInteractor.AuthCodeInput.OauthInput(
                    oauth
                )
            )
        }
    }

    private fun onToolbarBackClicked(view: View) {
        onBackPressed()
    }

    // super handles back first; afterwards, if the fragment manager holds no fragments (for
    // example once the country dialog is gone), the activity is finished.
    override fun onBackPressed() {
        super.onBackPressed()
        // 남은 프래그먼트가 없으면 액티비티를 종료한다.
        if (supportFragmentManager.fragments.isEmpty())
            finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun setPhoneNumber(nationalNumber: String) {
        binding.inputCodeRequest.text = nationalNumber
    }

    override fun setLastStepTitle() {
        binding.txtTitle.text = getString(R.string.request_code_last_step_title)
    }

    // Each request-field event goes straight to the matching presenter method through a method
    // reference.
    override fun setCodeRequestInputListener() {
        with(binding.inputCodeRequest) {
            setOnRequestButtonClickListener(presenter::onRequestButtonClick)
            setCountryCodeClickListener(presenter::onCountryCodeButtonClick)
            setOnNationalNumberChangedListener(presenter::setOnNationalNumberChanged)
        }
    }

    override fun setCodeValidationInputListener() {
        with(binding.inputCodeValidation) {
            setOnInputAutoCompleteListener { presenter.onInputAutoComplete(it) }
            setOnEditorActionListener(::onCodeValidationEditorAction)
        }
    }

    // Only IME_ACTION_DONE submits the typed code, but returning true consumes every editor
    // action.
    private fun onCodeValidationEditorAction(v: TextView?, which: Int, event: KeyEvent?): Boolean {
        if (which == EditorInfo.IME_ACTION_DONE)
            presenter.onEditorActionFromCodeValidation(binding.inputCodeValidation.text.toString())
        return true
    }

    override fun showToast(message: String?) {
        Toasts.showShort(this, message)
    }

    // Clearing the text, helper and state to IDLE before showing the field means a repeated
    // request starts from a blank validation field.
    override fun showCodeValidationInputField() {
        with(binding.inputCodeValidation) {
            text = ""
            helper = ""
            extraInputState = ExtraInputState.IDLE
            visibility = View.VISIBLE
            requestFocus()
        }
    }

    // The error is shown and the entered code is cleared, so the user types it again.
    override fun setValidationInputError(@StringRes resId: Int) {
        binding.inputCodeValidation.setErrorText(getString(resId))
        binding.inputCodeValidation.text = ""
    }

    // When the field's timer runs out, the presenter is told through codeValidationTimeout.
    override fun startCodeExpiredTimer(timeMillis: Long) {
        binding.inputCodeValidation.startTimer(timeMillis) {
            presenter.codeValidationTimeout()
        }
    }

    override fun setCountryCode(countryCode: Int, countryNameRes: Int?) {
        binding.inputCodeRequest.setCountryCode(countryCode, countryNameRes)
    }

    // The currently checked country is passed to the dialog; the user's choice comes back through
    // onNationalCodeClick, because this activity implements the dialog's listener.
    override fun showNationalCodeDialog(checked: String?) {
        val dialog = NationalCodeDialog.newInstance(checked)
        dialog.show(supportFragmentManager, NationalCodeDialog::class.java.name)
    }

    override fun onNationalCodeClick(country: String) {
        presenter.onNationalCodeClick(country)
    }

    override fun resetInputError() {
        binding.inputCodeRequest.resetErrorText()
    }

    override fun setRequestInputError(@StringRes resId: Int) {
        val message = resources.getString(resId)
        binding.inputCodeRequest.setErrorText(message)
    }

    override fun setRequestInputError(message: String) {
        binding.inputCodeRequest.setErrorText(message)
    }

    override fun switchRequestButtonToRetry() {
        binding.inputCodeRequest.switchToRetryButton()
    }

    override fun setValidationInputError(message: String) {
        binding.inputCodeValidation.setErrorText(message)
        binding.inputCodeValidation.text = ""
    }

    override fun setValidationCode(code: String) {
        binding.inputCodeValidation.text = code
    }

    // The caller receives RESULT_OK only through this path.
    override fun finishWithResultOK() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        binding.progressBar.visibility = View.GONE
    }

    // Starts the Play services SMS Retriever so it can listen for an incoming verification
    // message.
    override fun setSmsRetriever() {
        SmsRetriever.getClient(this).startSmsRetriever()
    }

    // The seconds value fills the template's placeholder, so with 30 the helper shows that string
    // formatted with 30.
    override fun setRequestRepeatIntervalSeconds(seconds: Long) {
        val template = getString(R.string.phone_auth_code_request_repeat_interval_second)
        binding.inputCodeRequest.helper = String.format(
                template,
                seconds
            )
    }

    override fun setRequestButtonEnabled(enabled: Boolean) {
        binding.inputCodeRequest.setRequestButtonEnabled(enabled)
    }

    override fun setRequestCodeState(extraInputState: ExtraInputState) {
        binding.inputCodeRequest.extraInputState = extraInputState
    }

    override fun setRequestCodeHelperVisible(visible: Boolean) {
        binding.inputCodeRequest.setHelperVisible(visible)
    }

    override fun clearCodeValidation() {
        binding.inputCodeValidation.text = ""
    }

    // Intent extra keys for the email flow; the OAuth flow reads its extra under a literal key in
    // onCreate.
    companion object {
        const val EMAIL_KEY = "EMAIL_KEY"
        const val PASSWORD_KEY = "PASSWORD_KEY"
    }
}
