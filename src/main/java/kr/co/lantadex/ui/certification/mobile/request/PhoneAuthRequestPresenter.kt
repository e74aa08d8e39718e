/*
 * Drives a phone verification screen through PhoneAuthView: it requests an SMS code for a country
 * code and national number, then confirms a code that the user types or that arrives through the
 * event bus. A successful request stores the certification id, the accounts and the requested
 * number. A code entered before that response is kept in pendingAuthCode and confirmed once the
 * response arrives. Each confirmation waits one second, and the confirming flag drops further
 * submits while one is pending. A repeat countdown blocks re-requests for the same number.
 * onViewCreated starts SMS observation, and onDestroy cancels every subscription and unregisters
 * from the bus.
 */
package kr.co.lantadex.ui.certification.mobile.request

import com.dranotra.designsystem.component.inputField.ExtraInputState
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.lantadex.util.SubscriptionUtils
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.common.constant.CountryPhoneCodes
import kr.co.lantadex.common.constant.InvalidCountryException
import kr.co.lantadex.common.constant.PhoneCode
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.data.exception.TelephoneParseException
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.domain.interactor.auth.AuthCodeConfirmation
import kr.co.lantadex.domain.interactor.auth.CodeRequestInteractor
import kr.co.lantadex.domain.interactor.auth.CountryCodeProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class PhoneAuthRequestPresenter(
  private val view: PhoneAuthView,
  private val requestPhoneAuthCode: CodeRequestInteractor,
  private val getUserCountryCode: CountryCodeProvider,
  private val confirmPhoneAuthCode: AuthCodeConfirmation,
  private val scheduler: SchedulerProvider,
  private val logger: Logger
) {
  private var flowName: String? = null

  /**
   * Number of the most recent request and whether its repeat countdown is still running; null
   * until the first request.
   */
  private var lastCodeRequest: LastRequestCodeNumber? = null

  /**
   * Current countdown, unsubscribed before each new request so two countdowns never drive the
   * button at once.
   */
  private var repeatTimer: Subscription? = null

  private var countryName: String? = null

  /**
   * Set by codeValidationTimeout and reset only after a successful request; while true, every
   * confirmation path shows the resend error instead of confirming.
   */
  private var codeExpired = false

  /**
   * Chooses which events are logged and which onCodeValidationSuccess overload is called.
   */
  private var lastStep = false

  /**
   * These five fields are filled by a request and its response, read by submitAutoCode, and all
   * cleared together by clearPendingRequest.
   */
  private var pendingAuthCode: String? = null
  private var certificationId: Long? = null
  private var accounts: List<Account>? = null
  private var requestCountryCode: String? = null
  private var requestNationalNumber: String? = null
  /**
   * True from scheduling a delayed confirmation until success, error or the expiry check resets
   * it.
   */
  private var confirming = false

  private val subscriptions = CompositeSubscription()
  /**
   * Both delays are in milliseconds.
   */
  private val confirmDelay = 1000L
  private val eventDelay = 1500L

  fun onViewCreated(
    lastStep: Boolean,
    flowName: String?,
    countryName: String?,
    phoneNumber: String?
  ) {
    this.flowName = flowName
    this.countryName = countryName
    this.lastStep = lastStep
    logger.log("entry", flowName)

    view.setCodeRequestInputListener()
    view.setCodeValidationInputListener()

    if (lastStep) {
      view.setLastStepTitle()
    }
    if (phoneNumber != null) {
      view.setPhoneNumber(phoneNumber)
    }
    // With no country name given, the device country code from the provider fills the field and
    // the name is looked up from it.
    if (countryName != null) {
      applyCountryName(countryName)
    } else {
      val phoneCodeBean = PhoneCode(getUserCountryCode.countryCode)
      view.setCountryCode(phoneCodeBean.countryCode, phoneCodeBean.localCode)
      val countryName = CountryPhoneCodes.getCountryNameFromPhoneCode(phoneCodeBean)
      this.countryName = countryName
    }

    observeSmsEvents()
  }

  /**
   * The name is stored even when the lookup throws, so the country dialog still receives it; only
   * the code field is left unchanged.
   */
  private fun applyCountryName(countryName: String) {
    this.countryName = countryName
    try {
      val phoneCodeBean = CountryPhoneCodes.getPhoneCodeFromCountryName(countryName)
      view.setCountryCode(phoneCodeBean.countryCode, phoneCodeBean.localCode)
    } catch (e: InvalidCountryException) {
      e.printStackTrace()
    }
  }

  /**
   * The wait runs on the computation scheduler and the action on the UI scheduler; adding it to
   * subscriptions lets onDestroy cancel actions that have not fired yet.
   */
  private fun runAfterDelay(
    delay: Long,
    invoke: () -> Unit
  ) {
    val subscription = Observable.timer(delay, TimeUnit.MILLISECONDS, scheduler.computation())
      .observeOn(scheduler.ui())
      .subscribe({ invoke() }, { it.printStackTrace() })
    SubscriptionUtils.add(subscription, subscriptions)
  }

  /**
   * Example with 60: ticks 0, 1, 2… map to 60, 59, 58…, the first without delay, and takeWhile
   * stops at 0, so completion re-enables the button and clears the delayed flag.
   */
  private fun startRepeatTimer(repeatIntervalSeconds: Int) {
    view.setRequestButtonEnabled(false)
    view.setRequestCodeHelperVisible(true)

    val subscription =
      Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
        .map { repeatIntervalSeconds - it }
        .takeWhile { it > 0 }
        .observeOn(scheduler.ui())
        .subscribe({ leftSeconds ->
          view.setRequestRepeatIntervalSeconds(leftSeconds)
        }, { it.printStackTrace() }, {
          view.setRequestButtonEnabled(true)
          view.setRequestCodeHelperVisible(false)
          view.resetInputError()

          clearDelayedFlag()
        })
    this.repeatTimer = subscription
    SubscriptionUtils.add(subscription, subscriptions)
  }

  fun onClickRequestButton(
    countryCode: String,
    nationalNumber: String
  ) {
    // An empty number shows an error and sends no request.
    if (nationalNumber.isEmpty()) {
      view.setRequestInputError(R.string.alert_empty_phone)
      return
    }

    // Clearing first keeps an old certification from being confirmed against the new number.
    clearPendingRequest()
    requestCountryCode = countryCode
    requestNationalNumber = nationalNumber

    logger.log("next", flowName)
    view.showLoading()
    repeatTimer?.unsubscribe()
    // Marked delayed before the response, so editing back to the same number keeps the button
    // disabled.
    saveLastRequest(countryCode, nationalNumber)

    val subscription = requestPhoneAuthCode.requestCode(
      CodeRequestInteractor.RequestCodeInput(countryCode, nationalNumber))
      .subscribe(
        { response ->
          onRequestCodeSuccess(countryCode, nationalNumber, response)
        },
        { throwable ->
          onRequestCodeError(throwable)
        }
      )
    subscriptions.add(subscription)
  }

  fun onClickNationalCode(country: String) {
    applyCountryName(country)
  }

  fun onClickCountryCodeButton() {
    view.showNationalCodeDialog(countryName)
  }

  /**
   * Example: after requesting 82/1012345678, editing to another number enables the button; editing
   * back during the countdown disables it again.
   */
  fun setOnNationalNumberChanged(
    countryCode: String,
    nationalNumber: String
  ) {
    val delayed = isDelayedRequest(countryCode, nationalNumber)

    view.setRequestCodeState(ExtraInputState.IDLE)
    view.setRequestButtonEnabled(!delayed)
    view.setRequestCodeHelperVisible(delayed)
  }

  fun onInputAutoComplete(code: String) {
    submitAutoCode(code)
  }

  private fun submitAutoCode(code: String) {
    // Stored before the checks, so a code entered before the request response is confirmed later
    // by onRequestCodeSuccess.
    pendingAuthCode = code
    val certificationId = certificationId
    val accounts = accounts
    val countryCode = requestCountryCode
    val nationalNumber = requestNationalNumber

    if (certificationId != null && accounts != null && countryCode != null && nationalNumber != null) {
      confirmWithAccountsOnce(certificationId, accounts, countryCode, nationalNumber, code)
    }
  }

  private fun confirmWithAccounts(
    certificationId: Long,
    accounts: List<Account>,
    countryCode: String,
    nationalNumber: String,
    authCode: String
  ) {
    confirmWithAccountsOnce(certificationId, accounts, countryCode, nationalNumber, authCode)
  }

  private fun confirmWithAccountsOnce(
    certificationId: Long,
    accounts: List<Account>,
    countryCode: String,
    nationalNumber: String,
    authCode: String
  ) {

    // While one confirmation is scheduled or running, further calls are dropped rather than
    // queued.
    if (!confirming) {
      confirming = true
      runAfterDelay(confirmDelay) {
        confirmAuthCode(certificationId, authCode, accounts, countryCode, nationalNumber)
      }
    }
  }

  /**
   * Marks the code expired; the flag stays set until the next successful request.
   */
  fun codeValidationTimeout() {
    view.setValidationInputError(R.string.auth_code_resend)
    codeExpired = true
  }

  private fun onRequestCodeSuccess(
    countryCode: String,
    nationalNumber: String,
    response: CodeRequestInteractor.RequestCodeOutput
  ) {
    view.showToast(response.messageEntity.message)
    view.switchRequestButtonToRetry()
    view.resetInputError()
    view.showCodeValidationInputField()

    val certification = response.messageEntity.resource
    certificationId = certification.id
    accounts = response.accounts

    // Confirms a code that arrived before this response, using the certification just received.
    val pendingAuthCode = pendingAuthCode
    if (pendingAuthCode != null) {
      confirmWithAccounts(certification.id, response.accounts, countryCode, nationalNumber,
        pendingAuthCode)
    }

    view.startCodeExpiredTimer(certification.expiresIn.toLong())

    view.dismissLoading()

    startRepeatTimer(certification.timerIntervalSeconds)
    // Reset last, after the new expiry and repeat timers have started.
    codeExpired = false
  }

  private fun onRequestCodeError(throwable: Throwable) {
    // Other errors show the server message only when it is non-empty.
    if (throwable is TelephoneParseException) {
      view.setRequestInputError(R.string.alert_invalid_phone)
    } else {
      val message = ErrorHandler.getMessage(throwable) ?: ""
      if (message.isNotEmpty()) {
        view.setRequestInputError(message)
      }
    }
    view.setRequestCodeHelperVisible(true)
    view.dismissLoading()
    // No countdown started, so the same number may be requested again at once.
    clearDelayedFlag()
  }

  private fun onContainReceiveCode(event: Event<*>) {
    // event code carrying an automatically received verification code
    if (event.code == 9000) {
      // The code reaches the input field after 1.5 s.
      runAfterDelay(eventDelay) { view.setValidationCode(event.param.toString()) }
    }
  }

  private fun observeSmsEvents() {
    view.setSmsRetriever()

    var subject = EventBus.createSubject()
    // The presenter itself is the registration key; onDestroy unregisters it.
    EventBus.get().register(this, subject)
    val subscription = subject.subscribe({ event ->
      onContainReceiveCode(event)
    }, {
      it.printStackTrace()
    })
    subscriptions.add(subscription)
  }

  private fun confirmAuthCode(
    certificationId: Long,
    code: String,
    accounts: List<Account>,
    countryCode: String,
    nationalNumber: String
  ) {
    // Expiry is checked when the delayed confirmation runs, not when the code was submitted;
    // confirming is reset so a later attempt can proceed.
    if (codeExpired) {
      view.setValidationInputError(R.string.auth_code_resend)
      confirming = false
      return
    }

    if (lastStep) {
      logger.log("click", flowName)
    }

    view.showLoading()

    val subscription = confirmPhoneAuthCode.confirmAuthCode(certificationId, code)
      .subscribe({
        onConfirmSuccess(accounts, nationalNumber, countryCode, it)
      }, { throwable ->
        onConfirmError(throwable)
      })
    subscriptions.add(subscription)
  }

  private fun onConfirmSuccess(
    accounts: List<Account>,
    nationalNumber: String,
    countryCode: String,
    certification: Certification
  ) {
    if (!lastStep) {
      logger.log("complete", flowName)
    }
    // A formatted number is built only when accounts exist outside the last step; the region comes
    // from the numeric country code.
    if (accounts.isNotEmpty() && !lastStep) {
      var pn: String
      try {
        val regionCode =
          PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(countryCode.toInt())
        val phoneNumber = PhoneNumberUtil.getInstance().parse(nationalNumber, regionCode)
        pn = PhoneNumberUtil.getInstance()
          .format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
      } catch (e: Exception) {
        // Fallback when parsing fails, including a non-numeric country code: "82" and
        // "01012345678" give "+82 1012345678", dropping the first digit.
        pn = "+" + countryCode + " " + nationalNumber.drop(1)
      }
      view.onCodeValidationSuccess(certification, accounts, pn, countryName, nationalNumber)
    } else {
      view.onCodeValidationSuccess(certification, countryName, nationalNumber)
    }
    // After success the next code needs a new request.
    clearPendingRequest()
    view.clearCodeValidation()
    view.dismissLoading()
    confirming = false
  }

  private fun onConfirmError(throwable: Throwable) {
    // Only a ResponseException shows its message; other failures just clear the field.
    if (throwable is ResponseException) {
      val message = throwable.message
      if (message != null) {
        view.setValidationInputError(message)
      }
    }
    view.clearCodeValidation()
    view.dismissLoading()
    confirming = false
  }

  fun onDestroy() {
    subscriptions.clear()
    EventBus.get().unregister(this)
  }

  private fun clearPendingRequest() {
    pendingAuthCode = null
    certificationId = null
    accounts = null
    requestCountryCode = null
    requestNationalNumber = null
  }

  /**
   * A data class so clearDelayedFlag can copy it with one field changed.
   */
  private data class LastRequestCodeNumber(
    val countryCode: String,
    val nationalNumber: String,
    val isDelayed: Boolean
  )

  private fun saveLastRequest(
    countryCode: String,
    nationalNumber: String
  ) {
    lastCodeRequest = LastRequestCodeNumber(countryCode, nationalNumber, true)
  }

  private fun clearDelayedFlag() {
    // Does nothing when no request has been made.
    lastCodeRequest = lastCodeRequest?.copy(isDelayed = false)
  }

  private fun isDelayedRequest(
    countryCode: String,
    nationalNumber: String
  ): Boolean {
    val lastRequest = lastCodeRequest
    return lastRequest != null &&
        lastRequest.countryCode == countryCode &&
        lastRequest.nationalNumber == nationalNumber &&
        lastRequest.isDelayed
  }

  /**
   * Codes shorter than 4 characters are rejected: "123" shows an error, "1234" is submitted.
   */
  fun onEditorActionFromCodeValidation(code: String) {
    if (codeExpired) {
      view.setValidationInputError(R.string.auth_code_resend)
    } else if (code.length < 4) {
      view.setValidationInputError(R.string.input_field_code)
    } else {
      submitAutoCode(code)
    }
  }

  /**
   * Screen contract the presenter calls for every visible change.
   */
  interface PhoneAuthView {

    fun setCodeRequestInputListener()

    fun setCodeValidationInputListener()

    fun setLastStepTitle()

    fun setPhoneNumber(phoneNumber: String)

    fun setCountryCode(
      countryCode: Int,
      localCode: Int?
    )

    fun showNationalCodeDialog(countryName: String?)

    fun setRequestCodeHelperVisible(visible: Boolean)

    fun setRequestButtonEnabled(enabled: Boolean)

    fun setRequestCodeState(state: ExtraInputState)

    fun setRequestInputError(message: String)

    fun setRequestInputError(messageId: Int)

    fun resetInputError()

    fun showToast(message: String?)

    fun startCodeExpiredTimer(seconds: Long)

    fun setRequestRepeatIntervalSeconds(repeatIntervalSeconds: Long)

    fun setSmsRetriever()

    fun setValidationCode(code: String)

    fun clearCodeValidation()

    fun dismissLoading()

    fun onCodeValidationSuccess(
      certification: Certification,
      accounts: List<Account>,
      naturalNationalNumber: String,
      countryName: String?,
      phoneNumber: String
    )

    fun onCodeValidationSuccess(
      certification: Certification,
      countryName: String?,
      phoneNumber: String
    )

    fun setValidationInputError(messageId: Int)

    fun setValidationInputError(message: String)

    fun showCodeValidationInputField()

    fun showLoading()

    fun switchRequestButtonToRetry()
  }
}
