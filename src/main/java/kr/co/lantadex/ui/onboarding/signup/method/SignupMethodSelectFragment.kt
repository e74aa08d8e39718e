/*
 * Shows the signup-method buttons and carries out each provider's sign-in flow, while
 * SignupMethodPresenter decides what to do. In onAttach the fragment builds its component from the
 * SignupHost activity and injects the presenter and repositories. A button click passes the chosen
 * method to the presenter, which calls back through SignupMethodView to start Naver OAuth, launch
 * Google sign-in, open the email page, show toasts or toggle loading. Sign-in results go back to
 * the presenter with fetchers built from the injected repository and scheduler. The "exist_key"
 * argument is read again each time control passes to the host.
 */
package kr.co.lantadex.ui.onboarding.signup.method

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.nhn.android.naverlogin.OAuthLogin
import com.nhn.android.naverlogin.OAuthLoginHandler
import kr.co.lantadex.binding.SignupMethodSelectBinding
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.domain.auth.account.NaverLoginRepository
import kr.co.lantadex.domain.interactor.auth.GoogleOauthFetcher
import kr.co.lantadex.domain.interactor.auth.NaverLogoutFetcher
import kr.co.lantadex.domain.interactor.auth.NaverOauthFetcher
import kr.co.lantadex.domain.interactor.auth.NaverOauthProvider
import kr.co.lantadex.ui.onboarding.signup.SignupHost
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.scheduler.SchedulerProvider

class SignupMethodSelectFragment : Fragment(), SignupMethodPresenter.SignupMethodView {
    /**
     * These lateinit fields are filled by inject in onAttach, and reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SignupMethodPresenter
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var authenticationRepository: AccountRepository
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var naverOauthRepository: NaverLoginRepository

    /**
     * The launcher is registered at construction because registerForActivityResult must be called
     * before the fragment is created.
     */
    private val googleSignInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleGoogleSignInResult(it)
        }
    private var binding: SignupMethodSelectBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since the !! throws outside that window.
     */
    private val getBinding: SignupMethodSelectBinding
        get() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity() as SignupHost).provideSignUpComponent()
            .signUpMethodSelectComponent().create(this, "signUpPage",
                arguments?.getBoolean("exist_key", false) ?: false).inject(
                this
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SignupMethodSelectBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? SignupHost)?.setToolbar(getBinding.toolbar.toolbarInternal)

        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        // The presenter's subscriptions are cleared before the view and binding go away.
        presenter.onDestroy()
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun setListener() {
        // Each button passes its SignupMethod and two labels to the presenter.
        getBinding.btnSignupNaver.setOnClickListener { onNaverButtonClick(it) }
        getBinding.btnSignupGoogle.setOnClickListener { onGoogleButtonClick(it) }
        getBinding.btnSignupEmail.setOnClickListener { onEmailButtonClick(it) }
    }

    private fun onNaverButtonClick(view: View) {
        presenter.onSignupButtonClick(SignupMethod.NAVER, "naver", "naver")
    }

    private fun onGoogleButtonClick(view: View) {
        presenter.onSignupButtonClick(SignupMethod.GOOGLE, "google", "google")
    }

    private fun onEmailButtonClick(view: View?) {
        presenter.onSignupButtonClick(SignupMethod.EMAIL, "email", "email")
    }

    override fun initializeNaverLogin() {
        // New fetchers are built on each call from the injected Naver repository and scheduler.
        presenter.onInitializeNaverLogin(
            NaverLogoutFetcher(
                naverOauthRepository,
                schedulerProvider
            ),
            NaverOauthFetcher(
                naverOauthRepository,
                schedulerProvider
            )
        )
    }

    override fun startNaverOauthLogin(
        oAuthLogin: OAuthLogin,
        getNaverOauth: NaverOauthProvider
    ) {
        // The SDK's result is routed through NaverLoginHandler, where success sends the provider
        // to the presenter and failure calls onNaverLoginFail.
        oAuthLogin.startOauthLoginActivity(activity, NaverLoginHandler(
            onLoginSuccess = { presenter.onNaverLoginSuccess(getNaverOauth) },
            onLoginFail = presenter::onNaverLoginFail
        ))
    }

    override fun signupWithGoogle() {
        // Clearing the client's cached account first makes the sign-in intent ask for an account
        // instead of reusing the previous one.
        googleSignInClient.signOut()
        googleSignInClient.revokeAccess()

        val intent = googleSignInClient.signInIntent
        googleSignInLauncher.launch(intent)
    }

    private fun handleGoogleSignInResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as a cancelled picker, returns without notifying
        // the presenter.
        if (result.resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)

            try {
                // getResult throws ApiException when sign-in failed, and both that and a null
                // account are reported as onGoogleAccountReceiveFail.
                val accessToken = task.getResult(ApiException::class.java)

                if (accessToken == null) {
                    presenter.onGoogleAccountReceiveFail()
                } else {
                    presenter.onGoogleAccountReceived(
                        GoogleOauthFetcher(accessToken, authenticationRepository, schedulerProvider)
                    )
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                presenter.onGoogleAccountReceiveFail()
            }
        }
    }

    override fun showToast(commentResId: Int, argResId: Int) {

        // The view is null once the view is destroyed, so the toast is skipped then.
        if (view == null) {
            return
        }

        // The text of argResId fills the placeholder in the commentResId string.
        val comment: String =
            String.format(
                resources.getString(commentResId),
                resources.getString(argResId)
            )
        Toasts.showShort(context, comment)
    }

    /**
     * The social account and the "exist_key" flag are handed to the host to finish signup.
     */
    override fun signup(oauth: Oauth) {
        (activity as? SignupHost)?.signupViaSocial(oauth,
            arguments?.getBoolean("exist_key", false) ?: false)
    }

    override fun gotoEmailSignupPage() {
        (activity as? SignupHost)?.gotoEmailSignupPage(
            arguments?.getBoolean("exist_key", false) ?: false)
    }

    override fun dismissLoading() {
        (activity as? SignupHost)?.dismissLoading()
    }

    override fun showLoading() {
        (activity as? SignupHost)?.showLoading()
    }

    /**
     * Turns the Naver SDK's single boolean callback into separate success and failure lambdas.
     */
    class NaverLoginHandler(
        private val onLoginSuccess: () -> Unit,
        private val onLoginFail: () -> Unit
    ) : OAuthLoginHandler() {
        override fun run(success: Boolean) {
            when (success) {
                true -> onLoginSuccess()
                else -> onLoginFail()
            }
        }
    }

    companion object {
        /**
         * Stores isExist under "exist_key", which onAttach, signup and gotoEmailSignupPage read
         * back with false as the default.
         */
        fun newInstance(isExist: Boolean): SignupMethodSelectFragment {
            val fragment = SignupMethodSelectFragment()
            val bundle = Bundle()
            bundle.putBoolean("exist_key", isExist)
            fragment.arguments = bundle
            return fragment
        }
    }
}
