/*
 * Drives the signup flow for a screen behind SignupView. It collects the phone certification, a
 * social oauth or an email and password, and the two agreements, then sends a join request once
 * both a certification and a method are known. Each entry point stores what it receives, then
 * either routes the view to the missing step (code request, email input or method select) or calls
 * requestJoin or requestEmailJoin. Join results arrive through Rx subscriptions kept in one
 * CompositeSubscription. On success, completeSignup stores two tooltip flags and moves on; on
 * failure, handleJoinError maps the error to a page or a toast.
 */
package kr.co.lantadex.ui.onboarding.signup

import android.app.Activity.RESULT_OK
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.domain.interactor.auth.SignupInteractor
import kr.co.lantadex.third.analytics.AnalyticsLabels
import rx.subscriptions.CompositeSubscription

class SignupPresenter(private val view: SignupView, private val signup: SignupInteractor) {
    /**
     * Both agreements start false and are overwritten in onCreate; they are copied into every join
     * input.
     */
    private var marketingAgreement = false
    private var privacyDurationAgreement = false
    /**
     * Null until a code validation succeeds. Whether it is set decides if a signup entry point
     * joins at once or first sends the user to the code page.
     */
    private var certification: Certification? = null
    /**
     * The oauth and the email/password pair can both be set during one session. When both are
     * present, onCodeValidationSuccess tries the oauth first.
     */
    private var oauth: Oauth? = null
    private var email: String? = null
    private var password: String? = null
    /**
     * Phone data from the last validation, passed back to the code page whenever the user is sent
     * there again.
     */
    private var phoneNumber: String? = null
    private var nationalNumber: String? = null
    private val subscriptions = CompositeSubscription()

    fun onCreate(argument: SignupOptions) {
        // The flow starts on the code request page outside signup mode, before any method is
        // chosen.
        view.gotoRequestCodePage(false, false)
        marketingAgreement = argument.marketingAgreement
        privacyDurationAgreement = argument.privacyDurationAgreement
    }

    fun onDestroy() {
        // Unsubscribes pending join requests so their result callbacks stop reaching the view.
        subscriptions.clear()
    }

    fun onCodeValidationSuccess(
        certification: Certification,
        canJoin: Boolean,
        isAutoSignup: Boolean,
        phoneNumber: String?,
        nationalNumber: String
    ) {
        this.certification = certification
        this.phoneNumber = phoneNumber
        this.nationalNumber = nationalNumber
        if (canJoin) {
            val oauth = this.oauth
            val email = this.email
            val password = this.password
            // The order matters. A social account without an email needs the email page first,
            // then a complete oauth joins, then an email/password pair joins, and with nothing
            // stored the user picks a method.
            if (oauth != null && oauth.account.isEmpty()) {
                view.gotoEmailInputPage(isAutoSignup, AnalyticsLabels.getLabelBySocialProvider(oauth))
            } else if (oauth != null) {
                requestJoin(oauth, certification, isAutoSignup)
            } else if (email != null && password != null) {
                requestEmailJoin(email, password, certification, isAutoSignup)
            } else {
                // 인증코드는 완료하나, 이메일, 소셜, 휴대전화 정보 없는 경우
                view.gotoSignupMethodSelectPage()
            }
        } else {
            // 인증코드는 완료하나, 진행된 플로우가 없는 경우
            view.gotoSignupMethodSelectPage()
        }
    }

    /**
     * This overload stores the certification and phone data like the one above, but it only shows
     * the account list and never starts a join.
     */
    fun onCodeValidationSuccess(
        certification: Certification,
        accounts: List<Account>,
        phoneNumberText: String,
        phoneNumber: String?,
        nationalNumber: String
    ) {
        this.certification = certification
        this.phoneNumber = phoneNumber
        this.nationalNumber = nationalNumber
        view.gotoAccountListPage(accounts, phoneNumberText)
    }

    fun onSignupSocial(oauth: Oauth, isAutoSignup: Boolean) {
        this.oauth = oauth
        // For example, tapping a social button before verifying a phone stores the oauth and opens
        // the code page. After validation, the first onCodeValidationSuccess finds that oauth and
        // joins.
        when (val certification = certification) {
            null -> {
                // 인증코드 하지 않고 소셜 회원가입 탭 한 경우
                view.gotoRequestCodePage(
                    true,
                    isAutoSignup,
                    AnalyticsLabels.getLabelBySocialProvider(oauth),
                    phoneNumber,
                    nationalNumber
                )
            }

            else -> {
                // An empty account means the oauth carries no email. onAddValidEmail fills it in
                // later and continues the flow.
                if (oauth.account.isEmpty()) {
                    // 인증코드 한 후 소셜 계정에 이메일이 없는 경우
                    view.gotoEmailInputPage(
                        isAutoSignup,
                        AnalyticsLabels.getLabelBySocialProvider(oauth)
                    )
                } else {
                    // 그 외 소셜 회원가입
                    requestJoin(
                        oauth,
                        certification,
                        isAutoSignup
                    )
                }
            }
        }
    }

    fun onSignupViaEmail(email: String, password: String, isAutoSignup: Boolean) {
        this.email = email
        this.password = password
        when (val certification = certification) {
            null -> {
                view.gotoRequestCodePage(
                    true,
                    isAutoSignup,
                    "email",
                    phoneNumber,
                    nationalNumber
                )
            }

            else -> {
                requestEmailJoin(email, password, certification, isAutoSignup)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            // Only this request code combined with RESULT_OK moves on; other codes and results are
            // ignored.
            10006 -> {
                if (resultCode == RESULT_OK) {
                    view.goToNextActivityAfterSignIn()
                }
            }
        }
    }

    fun onClickPositiveFromNeedAuthPhoneDialog(oauth: Oauth?) {
        // A null oauth makes the dialog tap do nothing.
        oauth ?: return
        view.gotoUnlockActivity(oauth)
    }

    private fun requestJoin(oauth: Oauth, certification: Certification, isAutoSignup: Boolean) {
        // completeSignup does not dismiss this loading state; only handleJoinError does.
        view.showLoading()
        subscriptions.add(
            this.signup.join(
                SignupInteractor.SignupInput.OauthInput(
                    oauth,
                    marketingAgreement,
                    privacyDurationAgreement,
                    certification
                )
            )
                .subscribe({
                    completeSignup()
                }, { e ->
                    handleJoinError(
                        e,
                        isAutoSignup,
                        AnalyticsLabels.getLabelBySocialProvider(oauth),
                        oauth.provider
                    )
                })
        )
    }

    private fun requestEmailJoin(
        email: String,
        password: String,
        certification: Certification,
        isAutoSignup: Boolean
    ) {
        view.showLoading()
        subscriptions.add(
            this.signup.join(
                SignupInteractor.SignupInput.EmailInput(
                    email,
                    password,
                    marketingAgreement,
                    privacyDurationAgreement,
                    certification
                )
            )
                .subscribe({
                    completeSignup()
                }, { e ->
                    handleJoinError(e, isAutoSignup, "email", "email")
                })
        )
    }

    /**
     * Only four field errors under invalid_params lead to a page change or a toast. Any other
     * ResponseException only dismisses loading, while errors that are not ResponseExceptions show
     * a toast.
     */
    private fun handleJoinError(
        e: Throwable,
        isAutoSignup: Boolean,
        label: String,
        provider: String
    ) {
        e.printStackTrace()
        if (e is ResponseException) {
            if (e.equalCode("invalid_params")) {
                // An in-use oauth uid opens the existing-id dialog. An in-use email sends the user
                // to sign in with the same provider.
                if (e.findError("oauth.uid", "in_use")) {
                    view.showExistIdDialog(provider)
                } else if (e.findError("user.email", "in_use")) {
                    view.gotoSigninPage(provider)
                    view.showToast(ErrorHandler.getMessage(e))
                } else if (e.findError("certification.id", "expired")) {
                    view.gotoRequestCodePage(
                        true,
                        isAutoSignup,
                        label,
                        phoneNumber,
                        nationalNumber
                    )
                    view.showToast(ErrorHandler.getMessage(e))
                } else if (e.findError("certification.id", "invalid")) {
                    view.gotoRequestCodePage(
                        true,
                        isAutoSignup,
                        label,
                        phoneNumber,
                        nationalNumber
                    )
                    view.showToast(ErrorHandler.getMessage(e))
                }
            }
        } else {
            view.showToast(ErrorHandler.getMessage(e))
        }
        view.dismissLoading()
    }

    /**
     * Stores both tooltip flags as true before moving to the next page.
     */
    private fun completeSignup() {
        SessionPreferences2.put("TEAM_LIST_TAB_TOOLTIP_SHOWN", true)
        SessionPreferences2.put("MY_BOOK_MAP_TOOLTIP_SHOWN", true)
        view.gotoNextPage()
    }

    fun onAddValidEmail(email: String, isAutoSignup: Boolean) {
        // Writing the email into the stored oauth lets the next empty-account check pass. With no
        // oauth stored, this write is skipped.
        this.oauth?.account = email
        when (val certification = certification) {
            null -> {
                view.gotoRequestCodePage(
                    true,
                    isAutoSignup,
                    AnalyticsLabels.getLabelBySocialProvider(oauth),
                    phoneNumber,
                    nationalNumber
                )
            }

            else -> {
                // Without an oauth, an email entered on this page has nothing to join with, so the
                // user goes back to method selection.
                oauth?.let {
                    requestJoin(
                        oauth = it,
                        certification = certification,
                        isAutoSignup = isAutoSignup
                    )
                } ?: run {
                    // 소셜 정보가 없으면 선택창으로 가게 한다.
                    view.gotoSignupMethodSelectPage(isAutoSignup)
                }
            }
        }
    }

    /**
     * The presenter calls these for every navigation, dialog, toast and loading change.
     */
    interface SignupView {
        fun showLoading()
        fun dismissLoading()
        fun showToast(messageRes: Int)
        fun showToast(message: String?)
        fun gotoNextPage()
        fun gotoEmailInputPage(isAutoSignup: Boolean = false, label: String)
        fun gotoUnlockActivity(oauth: Oauth)
        fun gotoRequestCodePage(
            isSignupFlow: Boolean = false,
            isAutoSignup: Boolean,
            label: String? = null,
            phoneNumber: String? = null,
            nationalNumber: String? = null
        )

        fun gotoSignupMethodSelectPage(isAutoSignup: Boolean = false)
        fun showExistIdDialog(provider: String)
        fun gotoAccountListPage(
            accounts: List<Account>,
            phoneNumberText: String
        )

        fun goToNextActivityAfterSignIn()
        fun gotoSigninPage(provider: String)
    }

    /**
     * Read only in onCreate, where both values are copied into the presenter; later changes are
     * not picked up.
     */
    interface SignupOptions {
        val marketingAgreement: Boolean
        val privacyDurationAgreement: Boolean
    }
}
