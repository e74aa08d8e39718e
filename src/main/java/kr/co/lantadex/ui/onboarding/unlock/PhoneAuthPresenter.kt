/*
 * Drives a phone-number verification screen in two phases: it requests an SMS code for a country
 * code and national number, then confirms the code the user types, autofills or receives over the
 * event bus. onCreate must run first, because it stores the AuthCodeInput that confirmation needs,
 * picks the country and subscribes to the bus; onDestroy drops every subscription and unregisters.
 * A code entered before a request succeeds is kept in pendingCode and confirmed once
 * certificationId arrives. A resend countdown disables the request button, and lastRequest keeps
 * that button disabled for the same number until the countdown ends.
 */
package kr.co.lantadex.ui.onboarding.unlock

import com.dranotra.designsystem.component.inputField.ExtraInputState
import com.lantadex.util.SubscriptionUtils
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.common.constant.CountryPhoneCodes
import kr.co.lantadex.common.constant.InvalidCountryException
import kr.co.lantadex.common.constant.PhoneCode
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.data.exception.TelephoneParseException
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.domain.interactor.auth.AuthCodeInteractor
import kr.co.lantadex.domain.interactor.auth.CountryCodeProvider
import kr.co.lantadex.domain.interactor.auth.RequestCodeContract
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class PhoneAuthPresenter(
        private val view: PhoneAuthView,
        private val requestPhoneAuthCode: RequestCodeContract,
        private val getUserCountryCode: CountryCodeProvider,
        private val confirmPhoneAuthCode: AuthCodeInteractor,

        private val scheduler: SchedulerProvider
) {

    /**
     * Assigned only in onCreate; confirmCode reads it, so confirming before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var input: AuthCodeInteractor.AuthCodeInput

    /**
     * Survives repeated onCreate calls on this instance, so an earlier choice wins over the user's
     * default country code.
     */
    private var countryName: String? = null
    private var lastRequest: LastRequestCodeNumber? = null
    private var timerSubscription: Subscription? = null
    /**
     * Set by codeValidationTimeout and cleared when a new certification arrives; while true,
     * confirmCode and the editor action refuse to submit.
     */
    private var codeExpired: Boolean = false
    /**
     * Both are nulled by clearPendingCode on each new request and on success, so a code is never
     * confirmed against a stale certification id.
     */
    private var pendingCode: String? = null
    private var certificationId: Long? = null
    /**
     * Blocks a second confirmation while one is in flight; onConfirmSuccess and onConfirmError
     * reset it.
     */
    private var confirming: Boolean = false
    /**
     * Holds the network, bus and countdown subscriptions so onDestroy can cancel them together.
     */
    private val subscriptions = CompositeSubscription()
    private val analytics = PayloadLogger("loginCertification")

    fun onCreate(input: AuthCodeInteractor.AuthCodeInput) {
        this.input = input
        view.setCodeRequestInputListener()
        view.setCodeValidationInputListener()

        // The labelled run lets the saved-country branch skip the default lookup and still reach
        // the bus setup below.
        run country@{
            if (countryName != null) {
                applyCountryName(countryName!!)
                return@country
            }

            // No country chosen yet: fall back to the user's country code
            val phoneCode = PhoneCode(getUserCountryCode.countryCode)
            view.setCountryCode(phoneCode.countryCode, phoneCode.localCode)

            // Stored so the country dialog opens on the default country.
            countryName = CountryPhoneCodes.getCountryNameFromPhoneCode(phoneCode)
        }

        view.setSmsRetriever()
        val busSubscription = EventBus.createSubject()
        EventBus.get().register(this, busSubscription)

        // An error on the bus is only printed, and under Rx rules it ends this subscription.
        val subscription = busSubscription.subscribe(
                this::onBusEvent,
                Throwable::printStackTrace
        )

        subscriptions.add(subscription)

        analytics.log("entry")
    }

    fun onRequestButtonClick(countryCode: String, nationalNumber: String) {
        if (nationalNumber.isEmpty()) {
            view.setRequestInputError(R.string.alert_empty_phone)
            return
        }

        analytics.log("next")

        // Cleared first so a code typed for the previous request is not confirmed against the new
        // certification.
        clearPendingCode()
        view.showLoading()

        // Stops the old countdown so two timers never update the resend label at once.
        if (timerSubscription != null)
            timerSubscription!!.unsubscribe()

        // Recorded with isDelayed true before the result is known; only onResendTimerFinished
        // clears that flag, so a failed request leaves the number marked as requested.
        rememberLastRequest(countryCode, nationalNumber)

        val requestInput = RequestCodeContract.RequestCodeInput(countryCode, nationalNumber)
        val subscription = requestPhoneAuthCode
                .requestCode(requestInput)
                .subscribe({ this.onRequestCodeSuccess(it) }) { this.onRequestCodeError(it) }
        subscriptions.add(subscription)
    }

    private fun onRequestCodeSuccess(output: RequestCodeContract.RequestCodeOutput) {
        view.showToast(output.messageEntity.message)
        view.switchRequestButtonToRetry()
        view.resetInputError()
        view.showCodeValidationInputField()

        // codeExpired is reset before any pending code is confirmed, so an earlier timeout cannot
        // block confirmation against this new id.
        certificationId = (output.messageEntity.resource as Certification).id
        codeExpired = false

        pendingCode?.let { confirmCode((output.messageEntity.resource as Certification).id, it) }

        view.startCodeExpiredTimer((output.messageEntity.resource as Certification).expiresIn.toLong())
        view.dismissLoading()
        startResendTimer((output.messageEntity.resource as Certification).timerIntervalSeconds)
        codeExpired = false
    }

    /**
     * A parse failure shows a fixed message, while other errors show ErrorHandler's text only when
     * it is non-empty; the helper is shown in every case.
     */
    private fun onRequestCodeError(e: Throwable) {
        if (e is TelephoneParseException) {
            view.setRequestInputError(R.string.alert_invalid_phone)
        } else {
            val message = ErrorHandler.getMessage(e) ?: ""
            if (message.isNotEmpty()) {
                view.setRequestInputError(message)
            }
        }

        view.setRequestCodeHelperVisible(true)
        view.dismissLoading()
    }

    private fun onBusEvent(event: Event<*>) {
        // Event 9000 carries a received verification code
        if (event.code == 9000) {
            view.setValidationCode(event.param.toString())
        }
    }

    fun onCountryCodeButtonClick() {
        view.showNationalCodeDialog(countryName)
    }

    /**
     * Runs on each edit: while the entered number matches a request still in its countdown, the
     * button stays disabled and the helper stays visible.
     */
    fun setOnNationalNumberChanged(countryCode: String, nationalNumber: String) {
        val same = isSameLastRequest(countryCode, nationalNumber)
        view.setRequestCodeState(ExtraInputState.IDLE)
        view.setRequestButtonEnabled(!same)
        view.setRequestCodeHelperVisible(same)
    }

    fun onNationalCodeClick(country: String) {
        applyCountryName(country)
    }

    /**
     * Marks the current code as expired; a new request is needed before confirmation works again.
     */
    fun codeValidationTimeout() {
        view.setValidationInputError(R.string.auth_code_resend)
        codeExpired = true
    }

    /**
     * The expiry check comes before the in-flight guard, so a user who submits an expired code
     * always sees the resend hint.
     */
    private fun confirmCode(id: Long, code: String) {
        if (codeExpired) {
            view.setValidationInputError(R.string.auth_code_resend)
            return
        }

        if (confirming) return
        confirming = true

        analytics.log("complete")
        view.showLoading()

        val subscription = confirmPhoneAuthCode
                .confirmAuthCode(id, code, input)
                .subscribe({ this.onConfirmSuccess(it) }) { this.onConfirmError(it) }
        subscriptions.add(subscription)
    }

    private fun onConfirmSuccess(response: Response) {

        // Both tooltip flags are set to true in session preferences before the screen finishes.
        SessionPreferences2.put("TEAM_LIST_TAB_TOOLTIP_SHOWN", true)
        SessionPreferences2.put("MY_BOOK_MAP_TOOLTIP_SHOWN", true)

        view.finishWithResultOK()
        view.dismissLoading()
        clearPendingCode()
        view.clearCodeValidation()
        confirming = false
    }

    /**
     * Only a ResponseException with a message is shown; other errors are just printed. pendingCode
     * stays set.
     */
    private fun onConfirmError(e: Throwable) {
        if (e is ResponseException) {
            if (e.message != null) {
                view.setValidationInputError(e.message!!)
            }
        }

        e.printStackTrace()

        view.clearCodeValidation()
        view.dismissLoading()
        confirming = false
    }

    fun onDestroy() {
        // clear unsubscribes everything but leaves the composite usable.
        subscriptions.clear()
        EventBus.get().unregister(this)
    }

    private fun clearPendingCode() {
        pendingCode = null
        certificationId = null
    }

    /**
     * For an unknown name the exception is printed and countryName is still updated, but the view
     * keeps its previous code.
     */
    private fun applyCountryName(name: String) {
        countryName = name

        try {
            val phoneCode = CountryPhoneCodes.getPhoneCodeFromCountryName(name)

            view.setCountryCode(phoneCode.countryCode, phoneCode.localCode)
        } catch (e: InvalidCountryException) {
            e.printStackTrace()
        }

    }

    /**
     * With seconds = 3, interval emits 0, 1, 2, 3, which map to 3, 2, 1, 0; takeWhile stops at 0,
     * so the view shows 3, 2, 1 and completion calls onResendTimerFinished. With seconds <= 0, it
     * completes at once.
     */
    private fun startResendTimer(seconds: Int) {
        view.setRequestButtonEnabled(false)
        view.setRequestCodeHelperVisible(true)

        // Counts the remaining seconds down once per second until zero
        timerSubscription = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .map { aLong -> seconds - aLong!! }
                .takeWhile { aLong -> aLong!! > 0 }
                .observeOn(scheduler.ui())
                .subscribe(
                        { view.setRequestRepeatIntervalSeconds(it!!) },
                        Throwable::printStackTrace
                ) { this.onResendTimerFinished() }

        SubscriptionUtils.add(timerSubscription!!, subscriptions)
    }

    /**
     * Re-enables the request button and lifts the same-number block.
     */
    private fun onResendTimerFinished() {
        view.setRequestButtonEnabled(true)
        view.setRequestCodeHelperVisible(true)

        view.resetInputError()
        expireLastRequest()
    }

    private fun rememberLastRequest(countryCode: String, nationalNumber: String) {
        lastRequest = LastRequestCodeNumber(countryCode, nationalNumber, true)
    }

    /**
     * copy keeps the country and number and only flips isDelayed, so the same number can be
     * requested again.
     */
    private fun expireLastRequest() {
        val last = lastRequest
        if (last != null) {
            lastRequest = last.copy(isDelayed = false)
        }
    }

    /**
     * True only while the number matches the last request and its countdown is still running;
     * false when nothing has been requested.
     */
    private fun isSameLastRequest(countryCode: String, nationalNumber: String): Boolean {
        val last = lastRequest
        return last != null
                && last.countryCode == countryCode
                && last.nationalNumber == nationalNumber
                && last.isDelayed
    }

    /**
     * Autofill skips the length and expiry checks made for the editor action; confirmCode still
     * checks expiry.
     */
    fun onInputAutoComplete(code: String) {
        submitCode(code)
    }

    /**
     * For example, "123" has length 3 and gets the input_field_code error without being submitted.
     */
    fun onEditorActionFromCodeValidation(code: String) {
        if (codeExpired) {
            view.setValidationInputError(R.string.auth_code_resend)
        } else if (code.length < 4) {
            view.setValidationInputError(R.string.input_field_code)
        } else {
            submitCode(code)
        }
    }

    /**
     * Without a certificationId the code is only stored, and onRequestCodeSuccess confirms it
     * later.
     */
    private fun submitCode(code: String) {
        this.pendingCode = code
        certificationId?.let {
            confirmCode(it, code)
        }
    }

    interface PhoneAuthView {
        fun resetInputError()
        fun setRequestInputError(errorMessage: String)
        fun setRequestInputError(errorRes: Int)
        fun setLastStepTitle()
        fun setCodeRequestInputListener()
        fun setPhoneNumber(phoneNumber: String)
        fun setSmsRetriever()
        fun showToast(message: String?)
        fun showLoading()
        fun setRequestButtonEnabled(enabled: Boolean)
        fun switchRequestButtonToRetry()
        fun startCodeExpiredTimer(seconds: Long)
        fun setRequestCodeHelperVisible(visible: Boolean)
        fun showCodeValidationInputField()
        fun setValidationCode(code: String)
        fun showNationalCodeDialog(countryName: String?)
        fun setCountryCode(countryCode: Int, localCode: Int?)
        fun dismissLoading()
        fun setCodeValidationInputListener()
        fun setValidationInputError(messageId: Int)
        fun setValidationInputError(errorMessage: String)
        fun clearCodeValidation()

        fun setRequestCodeState(waiting: ExtraInputState)
        fun finishWithResultOK()
        fun setRequestRepeatIntervalSeconds(seconds: Long)
    }

    /**
     * isDelayed is true from a request until its resend countdown finishes.
     */
    private data class LastRequestCodeNumber(val countryCode: String, val nationalNumber: String, val isDelayed: Boolean)
}
