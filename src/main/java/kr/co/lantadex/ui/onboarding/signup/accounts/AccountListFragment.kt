/*
 * Screen that lists the accounts found for a phone number and signs the user in to one of them
 * through Google, Facebook, Apple or Naver. A presenter injected in onAttach drives it.
 * onViewCreated passes it the Argument stored by newInstance, and the presenter calls back the
 * view methods here to fill the list, show dialogs and start a provider login. Each provider's
 * result is wrapped in a fetcher object and returned to the presenter. Toolbar, loading and
 * navigation are delegated to the activity as SignupHost.
 */
package kr.co.lantadex.ui.onboarding.signup.accounts

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.nhn.android.naverlogin.OAuthLogin
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentAccountListBinding
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.domain.auth.account.NaverLoginRepository
import kr.co.lantadex.domain.interactor.auth.AppleOauthFetcher
import kr.co.lantadex.domain.interactor.auth.GoogleOauthFetcher
import kr.co.lantadex.domain.interactor.auth.NaverLogoutFetcher
import kr.co.lantadex.domain.interactor.auth.NaverOauthFetcher
import kr.co.lantadex.domain.interactor.auth.NaverOauthProvider
import kr.co.lantadex.ui.onboarding.signin.FacebookLoginCallback
import kr.co.lantadex.ui.onboarding.signup.SigninMethodSelectListener
import kr.co.lantadex.ui.onboarding.signup.SigninSelectDialog
import kr.co.lantadex.ui.onboarding.signup.SignupHost
import kr.co.lantadex.ui.onboarding.signup.method.SignupMethodSelectFragment
import kr.co.lantadex.ui.social.apple.AppleAuthenticationResult
import kr.co.lantadex.ui.social.apple.WebViewAppleActivity
import kr.co.lantadex.util.decoration.DialogFactory
import kr.co.lantadex.util.decoration.DividerDecoration
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.scheduler.SchedulerProvider

class AccountListFragment : Fragment(), AccountListPresenter.AccountListView, SigninMethodSelectListener {
    @Inject
    lateinit var presenter: AccountListPresenter

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var authenticationRepository: AccountRepository

    @Inject
    lateinit var naverOauthRepository: NaverLoginRepository

    @Inject
    lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Both launchers are registered as property initializers, during construction, because the
     * Activity Result API requires registration before the fragment is created.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> handleGoogleSignInResult(result) }

    private val appleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> handleAppleSignInResult(result) }
    private var binding: FragmentAccountListBinding? = null
    /**
     * Throws if used outside the onCreateView to onDestroyView window, since binding is null
     * before it and is cleared at its end.
     */
    private val requireBinding: FragmentAccountListBinding
        get() = binding!!
    /**
     * Created only in signinWithFacebook, so until then onActivityResult forwards nothing.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * A result other than RESULT_OK, such as a cancelled picker, is dropped without telling the
     * presenter. A null account and an ApiException both end in onGoogleAccountReceiveFail.
     */
    private fun handleGoogleSignInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                // getResult with ApiException::class.java rethrows the task's ApiException, which
                // the catch below handles.
                val googleSignInAccount = task.getResult(
                    ApiException::class.java
                )
                if (googleSignInAccount == null) {
                    presenter.onGoogleAccountReceiveFail()
                    return
                }
                presenter.onGoogleAccountReceived(
                    GoogleOauthFetcher(
                        googleSignInAccount, authenticationRepository, schedulerProvider
                    )
                )
            } catch (e: ApiException) {
                e.printStackTrace()
                presenter.onGoogleAccountReceiveFail()
            }
        }
    }

    /**
     * Only a Success or Fail result reaches the presenter; a non-OK result, missing data or a
     * missing extra produces no callback.
     */
    private fun handleAppleSignInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val authenticationResult = if (data != null) {
                data.getParcelableExtra<AppleAuthenticationResult>(
                    "APPLE_AUTHENTICATION_RESULT_KEY"
                )
            } else {
                null
            }
            if (authenticationResult is AppleAuthenticationResult.Success) {
                presenter.onAppleAuthenticateSuccess(
                    AppleOauthFetcher(
                        AppConfigRegistry.app().appleConfig,
                        authenticationResult.code,
                        authenticationResult.token,
                        authenticationRepository,
                        schedulerProvider
                    )
                )
            } else if (authenticationResult is AppleAuthenticationResult.Fail) {
                presenter.onAppleLoginFail()
            }
        }
    }

    /**
     * Injection runs here, before any view callback uses the presenter. The hard cast throws if
     * the activity is not a SignupHost, unlike the safe casts used elsewhere.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as SignupHost).provideSignUpComponent().accountListComponent().create(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentAccountListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = activity as? SignupHost
        if (host != null) {
            val toolbar = requireBinding.toolbar
            val toolbarView = toolbar.toolbarInternal
            host.setToolbar(toolbarView)
        }
        // The presenter starts only when the arguments hold an Argument under "argument_key", the
        // key that newInstance writes.
        if (arguments != null) {
            val args = arguments!!.getParcelable<Argument>("argument_key")
            if (args != null) {
                presenter.onViewCreated(args)
            }
        }
    }

    override fun onDestroyView() {
        // The presenter is stopped before the binding is released, so it no longer drives a view
        // that is being torn down.
        presenter.onDestroy()
        super.onDestroyView()
        binding = null
    }

    /**
     * The Facebook SDK delivers its login result through this callback, so it is forwarded to the
     * CallbackManager set up in signinWithFacebook.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun setTitleWithPhoneNumber(phoneNumber: String?) {
        val txtTitle = requireBinding.txtTitle
        val title = String.format(
            getString(R.string.account_list_phone_number_format),
            phoneNumber
        )
        txtTitle.text = title
    }

    /**
     * Each call adds another DividerDecoration to the same RecyclerView. Item and footer clicks go
     * straight to presenter method references.
     */
    override fun setAccountList(accounts: List<Account>) {
        val listAccount = requireBinding.listAccount
        requireContext().also {
            listAccount.addItemDecoration(DividerDecoration(it))
            listAccount.adapter = AccountListAdapter(
                accounts, presenter::onAccountItemClick, presenter::onAccountFooterClick
            )
            listAccount.layoutManager = LinearLayoutManager(it)
        }
    }

    override fun gotoEmailSigninPage() {
        (activity as? SignupHost)?.gotoEmailSigninPage()
    }

    /**
     * Both Naver fetchers share one repository and scheduler, so logout and login act on the same
     * Naver session state.
     */
    override fun initializeNaverLogin() {
        presenter.onInitializeNaverLogin(
            NaverLogoutFetcher(naverOauthRepository, schedulerProvider),
            NaverOauthFetcher(naverOauthRepository, schedulerProvider)
        )
    }

    /**
     * On success the handler hands the presenter the NaverOauthProvider it was given; on failure
     * it calls onNaverLoginFail.
     */
    override fun startNaverOauthLogin(oAuthLogin: OAuthLogin, getNaverOauth: NaverOauthProvider) {
        oAuthLogin.startOauthLoginActivity(
            activity,
            SignupMethodSelectFragment.NaverLoginHandler(
                { presenter.onNaverLoginSuccess(getNaverOauth) },
                presenter::onNaverLoginFail)
        )
    }

    /**
     * Both resource ids are resolved to strings, and the second fills the placeholder in the first
     * before the toast is shown.
     */
    override fun showToast(commentResId: Int, argResId: Int) {
        val commentFormat = resources.getString(commentResId)
        val arg = resources.getString(argResId)
        Toasts.showShort(context, String.format(commentFormat, arg))
    }

    /**
     * Signing out and revoking access first clears the cached Google account, so the launched
     * intent asks for an account instead of reusing the last one.
     */
    override fun signinWithGoogle() {
        googleSignInClient.signOut()
        googleSignInClient.revokeAccess()
        googleSignInLauncher.launch(googleSignInClient.signInIntent)
    }

    /**
     * A new CallbackManager is registered on every attempt, and logOut clears any current Facebook
     * session before login asks for the public_profile and email permissions. The outcome arrives
     * through onActivityResult and FacebookLoginCallback.
     */
    override fun signinWithFacebook() {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(
            this, listOf(
                "public_profile", "email"
            )
        )
    }

    override fun signinWithApple() {
        // The activity's result comes back through appleSignInLauncher and is read in
        // handleAppleSignInResult.
        appleSignInLauncher.launch(Intent(requireContext(), WebViewAppleActivity::class.java))
    }

    override fun showToast(message: String?) {
        Toasts.showShort(context, message)
    }

    override fun gotoNextPageAfterSignin() {
        (activity as? SignupHost)?.gotoNextPageAfterSignin()
    }

    /**
     * The dialog's button does nothing beyond closing it, so the user stays on the account list.
     */
    override fun showFailOauthDialog() {
        DialogFactory.create(
            requireContext(),
            R.string.signin_invalid_account_guide,
            { dialog: DialogInterface?, which: Int -> ignoreDialogClick(dialog, which) },
            0,
            false,
            R.string.signin_invalid_account_title
        ).show()
    }

    /**
     * Locked and hibernated accounts both go to the host's phone authentication dialog and differ
     * only in the title resource.
     */
    override fun showLockedDialog(oauth: Oauth) {
        (activity as? SignupHost)?.showNeedAuthPhoneDialog(R.string.signin_auth_phone_lock_title, oauth)
    }

    override fun showHibernatedDialog(oauth: Oauth) {
        (activity as? SignupHost)?.showNeedAuthPhoneDialog(R.string.signin_auth_phone_hibernated_title, oauth)
    }

    /**
     * The dialog is tagged with its class name on childFragmentManager; the chosen provider comes
     * back through selectSigninMethodFromDialog.
     */
    override fun showSelectMethodPopup(account: Account) {
        SigninSelectDialog.newInstance(account)
            .show(
                childFragmentManager,
                SigninSelectDialog::class.java.name
            )
    }

    override fun selectSigninMethodFromDialog(provider: String) {
        presenter.onSelectSigninMethodFromDialog(provider)
    }

    override fun showLoading() {
        (activity as? SignupHost)?.showLoading()
    }

    override fun dismissLoading() {
        (activity as? SignupHost)?.dismissLoading()
    }

    override fun gotoSignupMethodSelectPage() {
        (activity as? SignupHost)?.gotoSignupMethodSelectPage(true)
    }

    private fun ignoreDialogClick(dialog: DialogInterface?, which: Int) {}

    companion object {
        /**
         * Packs the accounts and phone number into one Argument under "argument_key", which
         * onViewCreated reads back.
         */
        fun newInstance(accounts: List<Account>, phoneNumber: String): AccountListFragment {
            val fragment = AccountListFragment()
            val args = Bundle()
            args.putParcelable(
                "argument_key",
                Argument(accounts, phoneNumber)
            )
            fragment.arguments = args
            return fragment
        }
    }
}
