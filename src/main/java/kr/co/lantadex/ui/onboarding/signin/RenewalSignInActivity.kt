/*
 * Runs the sign-in flow as the single activity that the sign-in presenter and the child fragments
 * and dialogs report to. In onCreate it builds its dependency graph, reads an Argument from the
 * intent and hands it to SignInPresenter, then mostly forwards clicks and results to the presenter
 * and carries out the presenter's view commands. Google and Apple results come back through
 * activity-result launchers, which wrap them in fetcher objects for the presenter. Facebook
 * results arrive through onActivityResult and the stored CallbackManager. Naver results arrive
 * through a handler object. Two pieces of state are shared across callbacks: pendingInput, which
 * survives recreation and is handed back when the phone-auth dialog is confirmed, and the fragment
 * manager's contents, which finishWhenEmpty checks to decide when the activity should close.
 */
package kr.co.lantadex.ui.onboarding.signin

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.nhn.android.naverlogin.OAuthLogin
import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentFrameBinding
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.dagger.injection.InjectionApplication
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.helper.user.auth.PostAuthNavigator
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.domain.auth.account.NaverLoginRepository
import kr.co.lantadex.domain.interactor.auth.AppleOauthFetcher
import kr.co.lantadex.domain.interactor.auth.GoogleOauthFetcher
import kr.co.lantadex.domain.interactor.auth.NaverLogoutFetcher
import kr.co.lantadex.domain.interactor.auth.NaverOauthFetcher
import kr.co.lantadex.domain.interactor.auth.NaverOauthProvider
import kr.co.lantadex.domain.interactor.auth.SigninInteractor
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.ui.inquiry.InquirySplashActivity
import kr.co.lantadex.ui.onboarding.find.account.FindAccountFragment
import kr.co.lantadex.ui.onboarding.find.account.FindAccountResultFragment
import kr.co.lantadex.ui.onboarding.signin.email.EmailSigninFragment
import kr.co.lantadex.ui.onboarding.signup.RenewalSignupActivity
import kr.co.lantadex.ui.onboarding.signup.method.SignupMethodSelectFragment
import kr.co.lantadex.ui.onboarding.unlock.UnlockActivity
import kr.co.lantadex.ui.onboarding.walkthrough.FindAccountAndRegisteredDialog
import kr.co.lantadex.ui.onboarding.walkthrough.SignInOauthListDialog
import kr.co.lantadex.ui.onboarding.walkthrough.SignUpTermsComponent
import kr.co.lantadex.ui.onboarding.walkthrough.SignUpTermsDialog
import kr.co.lantadex.ui.onboarding.walkthrough.SignUpTermsHost
import kr.co.lantadex.ui.onboarding.walkthrough.SignUpTermsPresenter
import kr.co.lantadex.ui.onboarding.walkthrough.SigninMethodView
import kr.co.lantadex.ui.onboarding.walkthrough.WalkthroughView
import kr.co.lantadex.ui.social.apple.AppleAuthenticationResult
import kr.co.lantadex.ui.social.apple.WebViewAppleActivity
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import java.util.Locale

/**
 * Implements the presenter's view plus several fragment and dialog host interfaces, so that child
 * screens and the generic vertical-button dialogs can all reach the presenter through this one
 * activity.
 */
class RenewalSignInActivity : AppCompatActivity(),
    VerticalButtonAreaListener,
    SignInPresenter.SignInView,
    SignInScreen,
    WalkthroughView,
    SigninMethodView,
    SignUpTermsHost {

    /** 로컬 변수 */
    private var pendingInput: SigninInteractor.Input? = null
    /**
     * Inflated in onCreate; showLoading and dismissLoading toggle its progressBar, and every page
     * fragment is placed into its box_fragment container.
     */
    private lateinit var binding: FragmentFrameBinding
    /**
     * Stays null until signinWithFacebook runs, so onActivityResult forwards nothing to Facebook
     * before that. Each Facebook attempt replaces it with a fresh manager.
     */
    private var callbackManager: CallbackManager? = null
    /** 로컬 변수 끝 */

    /** 의존성 시작 */
    lateinit var renewalSignInComponent: SignInComponent
    /**
     * These lateinit fields are filled by activityInjector.inject in onCreate. Reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SignInPresenter
    lateinit var loginNavigator: PostAuthNavigator
    lateinit var authenticationRepository: AccountRepository
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var naverOauthRepository: NaverLoginRepository
    lateinit var googleSignInClient: GoogleSignInClient
    /** 의존성 끝 */

    /** 실행 완료 시 콜백 */
    private val unlockLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleUnlockResult(result) }

    /**
     * All three launchers are registered as field initializers, that is during construction, which
     * satisfies the rule that registerForActivityResult must be called before the activity reaches
     * STARTED.
     */
    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleGoogleSignInResult(result) }

    private val appleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleAppleSignInResult(result) }
    /** 실행 완료 시 콜백 끝 */

    /** 액티비티 라이프사이클 */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that every dependency and renewalSignInComponent
        // is already set when the framework restores saved fragments during super.onCreate.
        val baseApp = applicationContext as BaseApplication
        val applicationInjector = baseApp.injectorCreator.makeApplicationInjector(baseApp as InjectionApplication)
        val activityInjector = applicationInjector.applicationComponent.signInComponent().create(this)
        activityInjector.inject(this)
        renewalSignInComponent = activityInjector
        super.onCreate(savedInstanceState)

        binding = FragmentFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // start always puts an Argument, even when its provider is null. A missing extra therefore
        // means the activity was launched some other way, and finishWhenEmpty closes it unless
        // fragments were already restored.
        val argument = intent.getParcelableExtra<Argument>("argument_key")
        if (argument == null) {
            finishWhenEmpty()
        } else {
            presenter.onCreate(argument)
        }

        // Read after presenter.onCreate and left null on a first launch, so any input kept for the
        // phone-auth dialog is restored only after a recreation.
        pendingInput = savedInstanceState?.getParcelable("INPUT_KEY")
    }

    /**
     * Facebook's LoginManager reports its result through this legacy callback, so it is forwarded
     * to the CallbackManager created in signinWithFacebook.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("INPUT_KEY", pendingInput)
    }

    /**
     * super pops the top back stack entry first; finishWhenEmpty then closes the activity if that
     * pop left nothing that should keep it open.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishWhenEmpty()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * 로딩을 표시합니다.
     */
    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * 로딩을 종료합니다.
     */
    override fun dismissLoading() {
        binding.progressBar.visibility = View.GONE
    }
    /** 액티비티 라이프사이클 끝 */

    /** 자식 뷰 컨트롤 시작 */
    override fun provideSignInComponent(): SignInComponent {
        return renewalSignInComponent
    }

    override fun setToolbar(toolbar: Toolbar) {
        // The toolbar icon takes the same path as the system back button, including the
        // finishWhenEmpty check.
        toolbar.findViewById<View>(R.id.toolbar_icon).setOnClickListener { onBackPressed() }
    }

    override fun initializeNaverLogin() {
        // Both fetchers are built here from the injected Naver repository and scheduler, so the
        // presenter receives ready-made interactors and does not need to hold these dependencies
        // itself.
        presenter.onInitializeNaverLogin(
            getNaverOauthLoginWithLogout = NaverLogoutFetcher(
                repository = naverOauthRepository,
                schedulerProvider = schedulerProvider
            ),
            getNaverOauthInteractor = NaverOauthFetcher(
                naverOauthRepository = naverOauthRepository,
                schedulerProvider = schedulerProvider
            )
        )
    }

    override fun startNaverOauthLogin(
        oAuthLogin: OAuthLogin,
        getNaverLoginInfo: NaverOauthProvider,
    ) {
        // On success the presenter gets the NaverOauthProvider passed in with this call; on
        // failure the presenter's onNaverLoginFail is called directly through a method reference.
        oAuthLogin.startOauthLoginActivity(
            this@RenewalSignInActivity,
            SignupMethodSelectFragment.NaverLoginHandler(
                onLoginSuccess = {
                    presenter.onNaverLoginSuccess(getNaverLoginInfo)
                },
                onLoginFail = presenter::onNaverLoginFail
            )
        )
    }

    override fun signinWithGoogle() {
        // Signing out and revoking access before launching clears the previously chosen Google
        // account, so the sign-in intent asks for an account again instead of reusing the old one.
        googleSignInClient.signOut()
        googleSignInClient.revokeAccess()

        googleSignInLauncher.launch(googleSignInClient.signInIntent)
    }

    override fun signinWithFacebook() {
        // The manager must be stored in callbackManager, or onActivityResult cannot deliver the
        // Facebook result to FacebookLoginCallback. logOut drops any existing Facebook session
        // before requesting the public_profile and email permissions.
        val manager = CallbackManager.Factory.create()
        callbackManager = manager
        LoginManager.getInstance()
            .registerCallback(manager, FacebookLoginCallback(this@RenewalSignInActivity))
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(this@RenewalSignInActivity, listOf("public_profile", "email"))
    }

    override fun signinWithApple() {
        // The Apple flow runs in WebViewAppleActivity; its outcome is read in
        // handleAppleSignInResult.
        appleSignInLauncher.launch(Intent(this@RenewalSignInActivity, WebViewAppleActivity::class.java))
    }

    /** 자식 뷰 컨트롤 끝 */

    /** 자식 뷰에서 부모 뷰의 정보가 필요할 때 */
    override fun gotoNextPageAfterSignin() {
        loginNavigator.showNextActivityAfterLogin(this@RenewalSignInActivity, this@RenewalSignInActivity)
    }

    override fun showFailOauthDialog() {
        FindAccountAndRegisteredDialog.newInstance(
            titleResId = R.string.signin_no_account_registered_title,
            bodyResId = R.string.signin_no_account_registered_body,
        ).show(
            supportFragmentManager,
            FindAccountAndRegisteredDialog::class.java.name
        )
    }

    override fun showLockedDialog(input: SigninInteractor.Input) {
        showAuthDialog(R.string.signin_auth_phone_lock_title, input)
    }

    override fun showHibernatedDialog(input: SigninInteractor.Input) {
        showAuthDialog(R.string.signin_auth_phone_hibernated_title, input)
    }

    override fun showAccountNotExistDialog() {
        val title = resources.getString(R.string.find_email_phone_exist_title)
        val btnLeft = getString(R.string.word_close)
        val btnRight = getString(R.string.signin_inquiry)

        // The tag NOT_EXIST_WARNING is what lets onClickNeutralFromVerticalModuleDialog recognise
        // this dialog among the shared vertical-button dialogs.
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(title = title))
            .setButtonArgument(ButtonArea.Vertical(btnLeft, btnRight))
            .show(supportFragmentManager, DialogType.NOT_EXIST_WARNING.toTag())
    }

    override fun gotoEmailSigninPage() {
        val hostFragmentManager = supportFragmentManager
        val transaction = hostFragmentManager.beginTransaction()
        // replace together with addToBackStack means back returns to the previous page. While the
        // entry exists, finishWhenEmpty returns early and does not close the activity.
        transaction.replace(
            R.id.box_fragment,
            EmailSigninFragment.newInstance(),
            EmailSigninFragment::class.java.name
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun gotoFindAccountPage() {
        val hostFragmentManager = supportFragmentManager
        val transaction = hostFragmentManager.beginTransaction()
        transaction.replace(
            R.id.box_fragment,
            FindAccountFragment.newInstance(),
            FindAccountFragment::class.java.name
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun showToast(commentResId: Int, stringId: Int) {
        val toastMassage = resources.getString(commentResId)
        // commentResId must be a format string with one placeholder; it is filled with the text of
        // stringId before the short toast is shown.
        Toasts.showShort(this@RenewalSignInActivity, String.format(toastMassage, resources.getString(stringId)))
    }

    override fun showToast(toastMassage: String) {
        Toasts.showShort(this@RenewalSignInActivity, toastMassage)
    }

    override fun signInViaEmail(email: String, password: String) {
        presenter.onSigninViaEmail(email = email, password = password)
    }

    override fun showEmailPasswordInvalidDialog() {
        FindAccountAndRegisteredDialog.newInstance(
            R.string.signin_invalid_email_account_title, R.string.signin_invalid_email_account_guide
        ).show(supportFragmentManager, FindAccountAndRegisteredDialog::class.java.name)
    }

    override fun showServerErrorDialog(message: String) {
        val title = message
        val btnLeft = getString(R.string.word_confirm)

        // Passing null as the second button leaves only a confirm button. The SERVER_ERROR tag
        // routes its click to onClickPositiveFromServerErrorDialog.
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(title = title))
            .setButtonArgument(ButtonArea.Vertical(btnLeft, null))
            .show(supportFragmentManager, DialogType.SERVER_ERROR.toTag())
    }

    /** 자식 뷰에서 부모 뷰의 정보가 필요할 때 끝 */

    /** 뷰 로직 시작 */
    override fun onFindAccountCodeValidationSuccess(accounts: List<Account>, phoneNumberText: String) {
        presenter.onFindAccountCodeValidationSuccess(accounts = accounts, phoneNumberText = phoneNumberText)
    }

    override fun gotoFindAccountResultPage(accounts: List<Account>, phoneNumberText: String) {
        val hostFragmentManager = supportFragmentManager
        val transaction = hostFragmentManager.beginTransaction()
        // The found accounts and the typed phone number go straight into the result fragment's
        // arguments; this page is pushed onto the back stack like the other pages.
        transaction.replace(
            R.id.box_fragment,
            FindAccountResultFragment.newInstance(accounts, phoneNumberText),
            FindAccountResultFragment::class.java.name
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun signInWithSelectedProvider(provider: String) {
        presenter.onSigninWithSelectedProvider(provider)
    }

    /**
     * Decides whether nothing is left to show. If the back stack holds 1 entry, it returns without
     * finishing. With 0 entries and 0 fragments it finishes. With 0 entries and exactly 1 fragment
     * that is a FindAccountAndRegisteredDialog it also finishes. Any other fragment, for example a
     * page added without the back stack, keeps the activity open.
     */
    override fun finishWhenEmpty() {
        if (supportFragmentManager.backStackEntryCount != 0) {
            return
        }

        if (supportFragmentManager.fragments.size == 0) {
            finish()
        } else if (supportFragmentManager.fragments.size == 1
            && supportFragmentManager.fragments[0] is FindAccountAndRegisteredDialog
        ) {
            finish()
        }
    }

    override fun finishActivity() {
        finish()
    }
    /** 뷰 로직 끝 */

    override fun showSignupTermsDialog() {
        SignUpTermsDialog().show(supportFragmentManager, SignUpTermsDialog::class.java.name)
    }

    override fun goToSignUpCodeValidationPage(checkStatus: SignUpTermsPresenter.SignUpTermsCheckStatus) {
        // The two consent values from the terms dialog are passed into the signup intent, so the
        // signup screen starts with the user's choices.
        ActivityStarter.startActivity(
            this@RenewalSignInActivity, RenewalSignupActivity.getIntent(
                context = this@RenewalSignInActivity,
                checkPrivacyDuration = checkStatus.checkPrivacyDuration,
                checkMarketing = checkStatus.checkMarketing
            )
        )
    }

    override fun showOauthListDialog(providers: List<String>) {
        SignInOauthListDialog.newInstance(providers)
            .show(supportFragmentManager, SignInOauthListDialog::class.java.name)
    }

    override fun goToSignIn(provider: String) {
        // Opens a new instance of this activity for the chosen provider through start, which also
        // applies FLAG_ACTIVITY_NEW_TASK.
        start(this@RenewalSignInActivity, provider)
    }

    override fun goToUnlockActivityWithEmailInput(email: String, password: String) {
        // FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint from firing on this activity when the
        // unlock screen opens. The outcome comes back in handleUnlockResult.
        val intent = Intent(this@RenewalSignInActivity, UnlockActivity::class.java)
            .putExtra("EMAIL_KEY", email)
            .putExtra("PASSWORD_KEY", password)
            .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)

        unlockLauncher.launch(intent)
    }

    override fun goToUnlockActivityWithOauthInput(oauth: Oauth) {
        // Same unlock screen as the email variant, but it carries the OAuth account instead of
        // credentials; both variants share unlockLauncher and handleUnlockResult.
        val intent = Intent(this@RenewalSignInActivity, UnlockActivity::class.java)
            .putExtra("OAUTH_INTENT_KEY", oauth)
            .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)

        unlockLauncher.launch(intent)
    }

    override fun goToInquirySplashActivity() {
        ActivityStarter.startActivity(
            this@RenewalSignInActivity,
            Intent(this@RenewalSignInActivity, InquirySplashActivity::class.java)
        )
    }

    /** 각 프래그먼트에서 콜백인터페이스로 받은 내용 */
    override fun onClickClose() {
        finishWhenEmpty()
    }

    override fun onClickFindAccount() {
        presenter.onClickFindAccount()
    }

    override fun onClickProvider(provider: String) {
        presenter.onClickProvider(provider)
    }

    override fun onClickSignUp() {
        presenter.onClickSignUp()
    }

    /**
     * Called by the dialog fragment through the host interface when its view is destroyed, so the
     * presenter can react to the dialog going away.
     */
    override fun onDestroyView() {
        presenter.onDestroyViewFromDialogFragment()
    }

    override fun onNextClick(checkStatus: SignUpTermsPresenter.SignUpTermsCheckStatus) {
        presenter.onClickSignUpDialogNextButton(checkStatus)
    }

    override fun getSignUpTermsComponent(view: SignUpTermsPresenter.SignUpTermsView): SignUpTermsComponent {
        // Builds a child component of this activity's component, bound to the given terms view, so
        // the terms dialog gets its presenter from the activity's graph.
        return this.renewalSignInComponent.signUpTermsComponent().create(view)
    }

    override fun onClickPositiveFromVerticalModuleDialog(dialog: Dialog) {
        // All vertical-button dialogs share this callback, so the showing dialog is identified by
        // its tag. NEED_AUTH_PHONE is checked first. pendingInput is passed as is and can be null
        // if nothing was stored. The dialog is dismissed even when neither tag matches.
        if (supportFragmentManager.findFragmentByTag(DialogType.NEED_AUTH_PHONE.toTag()) != null) {
            presenter.onClickPositiveFromNeedAuthPhoneDialog(pendingInput)
        } else if (supportFragmentManager.findFragmentByTag(DialogType.SERVER_ERROR.toTag()) != null) {
            presenter.onClickPositiveFromServerErrorDialog()
        }

        dialog.dismiss()
    }

    override fun onClickNeutralFromVerticalModuleDialog(dialog: Dialog) {
        // Only the account-not-exist dialog reacts to the neutral button; any other dialog is
        // simply dismissed.
        if (supportFragmentManager.findFragmentByTag(DialogType.NOT_EXIST_WARNING.toTag()) != null) {
            presenter.onClickNeutralFromAccountNotExistDialog()
        }

        dialog.dismiss()
    }
    /** 각 프래그먼트에서 콜백인터페이스로 받은 내용 끝 */

    /**
     * 입력값을 보관하고 휴대폰 인증이 필요하다는 다이얼로그를 띄운다.
     */
    private fun showAuthDialog(title: Int, input: SigninInteractor.Input) {
        // Stored before the dialog is shown, so the input survives recreation through
        // onSaveInstanceState and is ready when the positive button is pressed. The locked and
        // hibernated cases share the NEED_AUTH_PHONE tag and differ only in title.
        pendingInput = input
        val titleText = getString(title)
        val btnLeft = getString(R.string.signin_auth_phone)

        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(title = titleText))
            .setButtonArgument(ButtonArea.Vertical(btnLeft, null))
            .show(supportFragmentManager, DialogType.NEED_AUTH_PHONE.toTag())
    }

    /**
     * UnlockActivity가 끝나면 호출된다.
     */
    private fun handleUnlockResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as the user backing out of the unlock screen,
        // falls through to finishWhenEmpty rather than notifying the presenter.
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.onUnlockPageResultOk()
        } else {
            finishWhenEmpty()
        }
    }

    /**
     * GoogleSignin가 끝나면 호출된다.
     */
    private fun handleGoogleSignInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // getResult throws ApiException when Google reports an error; that case and a null
            // account both end in onGoogleAccountReceiveFail. A non-OK result code, such as a
            // cancelled chooser, only runs finishWhenEmpty.
            val taskResult = GoogleSignIn.getSignedInAccountFromIntent(result.data)

            try {
                val account = taskResult.getResult(ApiException::class.java)
                if (account == null) {
                    presenter.onGoogleAccountReceiveFail()
                    return
                }

                presenter.onGoogleAccountReceived(
                    GoogleOauthFetcher(
                        account = account,
                        repository = authenticationRepository,
                        schedulerProvider = schedulerProvider
                    )
                )
            } catch (e: ApiException) {
                e.printStackTrace()
                presenter.onGoogleAccountReceiveFail()
            }
        } else {
            finishWhenEmpty()
        }
    }

    /**
     * AppleLogin이 끝나면 호출된다.
     */
    private fun handleAppleSignInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A Success result becomes an AppleOauthFetcher carrying its code and token plus the
            // app-wide Apple config. A Fail result notifies the presenter. A missing extra or any
            // other result type does nothing.
            val authenticationResult = result.data?.getParcelableExtra<AppleAuthenticationResult>("APPLE_AUTHENTICATION_RESULT_KEY")
            if (authenticationResult is AppleAuthenticationResult.Success) {
                presenter.onAppleAuthenticateSuccess(
                    getAppleOauth = AppleOauthFetcher(
                        appleConfig = AppConfigRegistry.app().appleConfig,
                        code = authenticationResult.code,
                        token = authenticationResult.token,
                        repository = authenticationRepository,
                        schedulerProvider = schedulerProvider
                    )
                )
            } else if (authenticationResult is AppleAuthenticationResult.Fail) {
                presenter.onAppleLoginFail()
            }
        } else {
            finishWhenEmpty()
        }
    }

    /**
     * Only provider is written to the parcel; writeString and readString both accept null, so
     * Argument(null) survives the round trip.
     */
    data class Argument(override val provider: String?) : Parcelable, SignInPresenter.SignInArgument {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(provider)
        }

        /**
         * The companion object is named CREATOR, which exposes the static CREATOR field that
         * Parcelable requires for reading Argument from an intent.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(source: Parcel): Argument {
                return Argument(source.readString())
            }

            override fun newArray(size: Int): kotlin.Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class DialogType {
        NEED_AUTH_PHONE,
        NOT_EXIST_WARNING,
        SERVER_ERROR;

        fun toTag(): String {
            // Tags are the lowercase constant names, for example NEED_AUTH_PHONE becomes
            // "need_auth_phone". Locale.US keeps the result the same whatever the device's
            // language is.
            return name.lowercase(Locale.US)
        }
    }

    companion object {
        /**
         * setFlags replaces all flags with FLAG_ACTIVITY_NEW_TASK, which lets callers start this
         * activity from a non-activity Context. The default provider of null still produces a
         * non-null Argument.
         */
        fun start(context: Context, provider: String? = null) {
            context.startActivity(
                Intent(context, RenewalSignInActivity::class.java)
                    .putExtra("argument_key", Argument(provider))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
