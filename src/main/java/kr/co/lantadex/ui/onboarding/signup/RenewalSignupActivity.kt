/*
 * Runs the signup flow inside one fragment container and passes each user event to an injected
 * presenter, which calls back through the view methods to change pages, show dialogs or open other
 * activities. onCreate must build the onboarding component and inject the presenter and navigator
 * before anything else, then hands the intent's Argument to the presenter, or finishes if there is
 * none. pendingOauth is the only state kept across calls: it holds the Oauth from the moment the
 * phone-auth dialog is shown until its positive button is clicked, and it is saved with the
 * instance state.
 */
package kr.co.lantadex.ui.onboarding.signup

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import javax.inject.Inject

import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentFrameBinding
import kr.co.lantadex.dagger.injection.InjectionApplication
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.helper.user.auth.PostAuthNavigator
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.ui.certification.mobile.request.SignUpRequestCodeFragment
import kr.co.lantadex.ui.onboarding.OnboardingComponent
import kr.co.lantadex.ui.onboarding.signin.RenewalSignInActivity
import kr.co.lantadex.ui.onboarding.signup.accounts.AccountListFragment
import kr.co.lantadex.ui.onboarding.signup.method.SignupMethodSelectFragment
import kr.co.lantadex.ui.onboarding.signup.email.EmailInputFragment
import kr.co.lantadex.ui.onboarding.signup.email.EmailSignUpFragment
import kr.co.lantadex.ui.onboarding.unlock.UnlockActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.decoration.Toasts
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument

class RenewalSignupActivity :
    AppCompatActivity(),
    SignupHost,
    VerticalButtonAreaListener,
    SignupPresenter.SignupView {

    /**
     * Set by showNeedAuthPhoneDialog and read by the positive dialog click; it is stored under
     * "INPUT_KEY" so it survives the activity being recreated.
     */
    private var pendingOauth: Oauth? = null
    /**
     * Assigned in onCreate and returned by provideSignUpComponent; reading it before onCreate has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var signUpComponent: OnboardingComponent
    private lateinit var binding: FragmentFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val injectionApp = applicationContext as BaseApplication
        // The application object must be both a BaseApplication and an InjectionApplication,
        // otherwise these casts throw ClassCastException.
        val injector = injectionApp.injectorCreator.makeApplicationInjector(injectionApp as InjectionApplication)
        val appComponent = injector.applicationComponent

        signUpComponent = appComponent.signUpComponent()
            .create(this)

        // Injection runs before super.onCreate, so presenter, loginNavigator and the component are
        // ready before super.onCreate restores any fragments.
        signUpComponent.inject(this)

        super.onCreate(savedInstanceState)

        binding = FragmentFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Argument is put under "argument_key" by getIntent; without it the presenter is never
        // started and the activity finishes, although the rest of onCreate still runs.
        val argument = intent.getParcelableExtra<Argument>("argument_key")
        if (argument != null) {
            presenter.onCreate(argument)
        } else {
            finish()
        }

        // Null on a first launch; restored after presenter.onCreate has already run.
        pendingOauth = savedInstanceState?.getParcelable("INPUT_KEY")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("INPUT_KEY", pendingOauth)
    }

    override fun provideSignUpComponent(): OnboardingComponent {
        return signUpComponent
    }

    /**
     * Filled by signUpComponent.inject in onCreate, not at construction.
     */
    @Inject
    lateinit var presenter: SignupPresenter

    @Inject
    lateinit var loginNavigator: PostAuthNavigator

    override fun setToolbar(toolbar: Toolbar) {
        // If the toolbar has no R.id.toolbar_icon view, the next call throws NullPointerException.
        val backButton = toolbar.findViewById<View>(R.id.toolbar_icon)
        backButton.setOnClickListener(::onBackButtonClicked)
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    override fun showToast(message: String?) {
        Toasts.showShort(this, message)
    }

    override fun showToast(messageRes: Int) {
        Toasts.showShort(this, messageRes)
    }

    /**
     * Added to the back stack, so back returns to the page it replaced; the account list, email
     * signup and email input pages work the same way.
     */
    override fun gotoSignupMethodSelectPage(checkPrivacyDuration: Boolean) {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().replace(
            R.id.box_fragment,
            SignupMethodSelectFragment.newInstance(checkPrivacyDuration),
            SignupMethodSelectFragment::class.java.name
        ).addToBackStack(null).commit()
    }

    /**
     * Unlike the other page changes, this replace is not added to the back stack, so back does not
     * undo this step by itself.
     */
    override fun gotoRequestCodePage(
        checkPrivacyDuration: Boolean,
        checkMarketing: Boolean,
        name: String?,
        phoneNumber: String?,
        nationalNumber: String?
    ) {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().replace(
            R.id.box_fragment,
            SignUpRequestCodeFragment.newInstance(
                checkPrivacyDuration,
                checkMarketing,
                name,
                phoneNumber,
                nationalNumber
            ),
            SignUpRequestCodeFragment::class.java.name
        ).commit()
    }

    override fun gotoAccountListPage(accounts: List<Account>, phoneNumber: String) {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().replace(
            R.id.box_fragment,
            AccountListFragment.newInstance(accounts, phoneNumber),
            AccountListFragment::class.java.name
        ).addToBackStack(null).commit()
    }

    override fun gotoEmailSignupPage(checkPrivacyDuration: Boolean) {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().replace(
            R.id.box_fragment,
            EmailSignUpFragment.newInstance(checkPrivacyDuration),
            EmailSignUpFragment::class.java.name
        ).addToBackStack(null).commit()
    }

    override fun gotoEmailInputPage(checkPrivacyDuration: Boolean, logProviderLabel: String) {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().replace(
            R.id.box_fragment,
            EmailInputFragment.newInstance(
                checkPrivacyDuration,
                logProviderLabel
            ),
            EmailInputFragment::class.java.name
        ).addToBackStack(null).commit()
    }

    /**
     * The Oauth is stored before the dialog opens because the button click reaches this activity
     * only through VerticalButtonAreaListener, which carries no Oauth.
     */
    override fun showNeedAuthPhoneDialog(titleRes: Int, oauth: Oauth) {
        pendingOauth = oauth
        val dialog = AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(getString(titleRes)))
            .setButtonArgument(
                ButtonArea.Vertical(
                    getString(R.string.signin_auth_phone),
                    null
                )
            )
        dialog.show(supportFragmentManager, RenewalSignupActivity::class.simpleName)
    }

    /**
     * Passes whatever Oauth was last stored, which can be null if none was saved or restored.
     */
    override fun onClickPositiveFromVerticalModuleDialog(dialog: Dialog) {
        presenter.onClickPositiveFromNeedAuthPhoneDialog(pendingOauth)
        dialog.dismiss()
    }

    /**
     * Dismissing leaves pendingOauth as it was; a later dialog replaces it.
     */
    override fun onClickNeutralFromVerticalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun gotoNextPageAfterSignin() {
        loginNavigator.showNextActivityAfterLogin(this, this)
    }

    /**
     * The sign-in button opens RenewalSignInActivity with the given provider; the cancel handler
     * does nothing further.
     */
    override fun showExistIdDialog(provider: String) {
        AppDialog.create(
            this,
            R.string.signup_duplicate_email_guide,
            { _, _ -> onExistIdSigninClicked(provider) },
            R.string.word_signin,
            R.color.secondary100,
            { dialog, _ -> onExistIdCancelClicked(dialog) },
            R.string.word_cancel,
            R.color.contents150,
            0
        )
            .show()
    }

    /**
     * Only the request and result codes reach the presenter, and the returned Intent is dropped;
     * gotoUnlockActivity starts its activity with request code 10006.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode)
    }

    private fun onExistIdSigninClicked(provider: String) {
        RenewalSignInActivity.start(this, provider)
    }

    private fun onExistIdCancelClicked(dialog: DialogInterface) {
        // Nothing to do
    }

    /**
     * The presenter is told before super.onDestroy, while the activity is still intact.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Carries the two consent flags into the presenter through SignupOptions. Each flag is written
     * as an int, privacy first and then marketing, and createFromParcel must read them in that
     * same order: Argument(true, false) writes 1, 0 and reads back 1 != 0 = true and 0 != 0 =
     * false.
     */
    data class Argument(
        private val checkPrivacyDuration: Boolean,
        private val checkMarketing: Boolean
    ) : Parcelable, SignupPresenter.SignupOptions {
        override val privacyDurationAgreement: Boolean
            get() = checkPrivacyDuration

        override val marketingAgreement: Boolean
            get() = checkMarketing

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (checkPrivacyDuration) 1 else 0)
            parcel.writeInt(if (checkMarketing) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel): Argument {
                    return Argument(parcel.readInt() != 0, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Argument?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Both consents default to false when not given.
         */
        fun getIntent(
            context: Context,
            checkPrivacyDuration: Boolean = false,
            checkMarketing: Boolean = false
        ): Intent {
            val intent = Intent(context, RenewalSignupActivity::class.java)
            intent.putExtra("argument_key", Argument(checkPrivacyDuration, checkMarketing))
            return intent
        }
    }

    override fun showLoading() {
        // The loading indicator is the progress bar in the shared frame layout, shown over
        // whichever fragment is current.
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun gotoSigninPage(provider: String) {
        RenewalSignInActivity.start(this, provider)
    }

    /**
     * Email sign-in uses the same sign-in activity with the literal provider "email".
     */
    override fun gotoEmailSigninPage() {
        RenewalSignInActivity.start(this, "email")
    }

    override fun gotoUnlockActivity(oauth: Oauth) {
        // FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint from being called on this activity
        // when the unlock screen opens.
        val intent = Intent(this, UnlockActivity::class.java).putExtra("OAUTH_INTENT_KEY", oauth).addFlags(
            Intent.FLAG_ACTIVITY_NO_USER_ACTION
        )
        startActivityForResult(intent, 10006)
    }

    /**
     * After signup the navigator's sign-up route is used, whereas gotoNextPageAfterSignin and
     * goToNextActivityAfterSignIn both use the login route.
     */
    override fun gotoNextPage() {
        loginNavigator.showNextActivityAfterSignUp(this, this)
    }

    override fun goToNextActivityAfterSignIn() {
        loginNavigator.showNextActivityAfterLogin(this, this)
    }

    /**
     * The host and view methods below do nothing themselves; they pass their arguments to the
     * matching presenter method unchanged.
     */
    override fun addValidEmail(email: String, checkPrivacyDuration: Boolean) {
        presenter.onAddValidEmail(email, checkPrivacyDuration)
    }

    /**
     * This overload has no account list; the one below receives the accounts found for the phone
     * number and also forwards them.
     */
    override fun onCodeValidationSuccess(
        certification: Certification,
        checkPrivacyDuration: Boolean,
        checkMarketing: Boolean,
        phoneNumber: String?,
        nationalNumber: String
    ) {
        presenter.onCodeValidationSuccess(
            certification,
            checkPrivacyDuration,
            checkMarketing,
            phoneNumber,
            nationalNumber
        )
    }

    override fun onCodeValidationSuccess(
        certification: Certification,
        accounts: List<Account>,
        phoneNumberText: String,
        phoneNumber: String?,
        nationalNumber: String
    ) {
        presenter.onCodeValidationSuccess(
            certification,
            accounts,
            phoneNumberText,
            phoneNumber,
            nationalNumber
        )
    }

    /**
     * The Oauth goes straight to the presenter here; only the phone-auth dialog path stores it in
     * pendingOauth.
     */
    override fun signupViaSocial(oauth: Oauth, checkPrivacyDuration: Boolean) {
        presenter.onSignupSocial(oauth, checkPrivacyDuration)
    }

    override fun signupViaEmail(email: String, password: String, checkPrivacyDuration: Boolean) {
        presenter.onSignupViaEmail(email, password, checkPrivacyDuration)
    }
}
