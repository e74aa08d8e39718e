/*
 * Presenter for the email entry step. It keeps the trimmed email in a field, shows the domain
 * popup while the text ends in its only '@', and enables the confirm button for non-blank input.
 * On confirm it runs the asynchronous email check and reports success or error back through View.
 * Its Rx subscriptions are collected in one CompositeSubscription that onDestroy clears.
 * onViewCreated has to run first, because it stores the entry value that is logged again on
 * confirm and asks the view to install its listeners.
 */
package kr.co.lantadex.ui.onboarding.signup.email

import android.text.Editable
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.domain.interactor.auth.EmailValidateContract
import kr.co.lantadex.domain.interactor.auth.InvalidEmailException
import kr.co.lantadex.data.retrofit.ErrorHandler
import rx.subscriptions.CompositeSubscription

class EmailSignUpPresenter @Inject constructor(
        private val view: View,
        private val validateEmail: EmailValidateContract,
        private val logger: Logger
) {
    private val subscriptions = CompositeSubscription()
    /**
     * Holds the trimmed text, or an empty string when the editable is null.
     */
    private var email = ""
    /**
     * Null until onViewCreated; sent with both the "entry" and the "next" log events.
     */
    private var entry: String? = null

    fun onViewCreated(entry: String?) {
        this.entry = entry
        logger.log("entry", entry)
        view.setViewsOnGlobalListener()
        view.setListener()
    }

    fun onDestroy() {
        // Unsubscribes any validation still running so its callbacks do not reach a destroyed
        // view, and the composite can still be reused.
        subscriptions.clear()
    }

    fun onEmailTextChanged(editable: Editable?) {
        email = editable?.toString()?.trim() ?: ""
        updateDomainPopup(email)
        updateConfirmButton()
    }

    fun onClickPopupGuideNaver() = view.setEmailDomain(R.string.domain_naver)

    fun onClickPopupGuideGmail() = view.setEmailDomain(R.string.domain_google)

    fun onClickPopupGuideHanmail() = view.setEmailDomain(R.string.domain_hanmail)

    fun onClickPopupGuideKakao() = view.setEmailDomain(R.string.domain_kakao)

    fun onClickPopupGuideDaum() = view.setEmailDomain(R.string.domain_daum)

    fun onClickPopupGuideNate() = view.setEmailDomain(R.string.domain_nate)

    fun onClickConfirmButton() {
        logger.log("next", entry)
        view.showLoading()
        // The callbacks read the email field when the result arrives, so an edit made during
        // validation changes the address passed to addValidEmail.
        subscriptions.add(validateEmail.validate(EmailValidateContract.EmailValidateInput(email))
                .subscribe({
                    view.addValidEmail(email)
                    view.dismissLoading()
                }, {
                    // InvalidEmailException messages are shown on the email field, and any other
                    // error becomes a toast through ErrorHandler. Loading is dismissed on both
                    // paths.
                    when (it) {
                        is InvalidEmailException -> {
                            view.setInputEmailError(it.message)
                        }
                        else -> {
                            view.showToast(ErrorHandler.getMessage(it))
                        }
                    }
                    view.dismissLoading()
                })
        )
    }

    private fun updateConfirmButton() {
        view.setConfirmButtonEnable(email.isNotBlank())
    }

    private fun updateDomainPopup(text: String) {
        // Example: "abc@" shows the popup; "a@b@" (two '@') and "abc@n" (does not end in '@') hide
        // it, and so does empty text.
        val needPopup = text.count { it == '@' } == 1 && text.lastOrNull() == '@'
        view.setDomainSupportPopupVisibility(needPopup)
    }

    interface View {

        fun setViewsOnGlobalListener()

        fun setListener()

        fun setConfirmButtonEnable(enable: Boolean)

        fun setInputEmailError(message: String?)

        fun addValidEmail(email: String)

        fun showToast(message: String?)

        fun setDomainSupportPopupVisibility(visible: Boolean)

        fun setEmailDomain(domainResId: Int)

        fun dismissLoading()

        fun showLoading()
    }
}
