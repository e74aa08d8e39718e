/*
 * Drives the find-account screen: it fills the country code from the device's country or from a
 * chosen country name, checks that a number was typed, requests a phone code and routes the result
 * to the view. Success hands the found accounts and an international-format number to the view.
 * Failures become a not-found warning, an inline error or a toast. countryName is shared by view
 * setup, the country dialog and country selection, and running requests sit in one
 * CompositeSubscription that onDestroy clears.
 */
package kr.co.lantadex.ui.onboarding.find.account

import com.google.i18n.phonenumbers.PhoneNumberUtil
import kr.co.lantadex.R
import kr.co.lantadex.common.constant.CountryPhoneCodes
import kr.co.lantadex.common.constant.InvalidCountryException
import kr.co.lantadex.common.constant.PhoneCode
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.data.exception.TelephoneParseException
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.domain.interactor.auth.CountryCodeProvider
import kr.co.lantadex.domain.interactor.auth.PhoneCodeRequestInteractor
import rx.subscriptions.CompositeSubscription

class FindAccountPresenter constructor(
    private val view: FindAccountView,
    private val requestPhoneAuthCode: PhoneCodeRequestInteractor,
    private val getUserCountryCode: CountryCodeProvider,
    private val logger: Logger
) {
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Null until the first onViewCreated derives it; afterwards it holds the last derived or
     * picked name, even one that had no phone code.
     */
    private var countryName: String? = null

    fun onViewCreated() {
        logger.log("entry")
        view.setCodeRequestInputListener()
        view.setFindAccountTitle()
        view.showFindAccountDescription()
        view.setFindAccountButton()

        // On a repeated onViewCreated the stored name is applied again instead of the device
        // default, so a country chosen earlier is restored.
        if (countryName == null) {
            val phoneCode = PhoneCode(getUserCountryCode.countryCode)
            view.setCountryCode(phoneCode.countryCode, phoneCode.localCode)
            countryName = CountryPhoneCodes.getCountryNameFromPhoneCode(phoneCode)
        } else {
            countryName?.let(::applyCountryName)
        }
    }

    fun onClickRequestButton(countryCode: String, nationalNumber: String) {
        // An empty number stops here, with no loading indicator and no log event.
        if (nationalNumber.isEmpty()) {
            view.setRequestInputError(R.string.alert_empty_phone)
            return
        }

        view.showLoading()
        logger.log("next")

        val subscription = requestPhoneAuthCode.requestCode(PhoneCodeRequestInteractor.Input(countryCode, nationalNumber))
            .subscribe(
                { handleCodeRequestSuccess(countryCode, nationalNumber, it) },
                { handleCodeRequestError(it) }
            )
        subscriptions.add(subscription)
    }

    private fun handleCodeRequestSuccess(countryCode: String, number: String, validationOutput: PhoneCodeRequestInteractor.Output) {
        view.resetInputError()

        logger.log("complete")

        // The number is rebuilt in international form through libphonenumber. Any failure, such as
        // a non-numeric country code or an unparsable number, falls back to "+code " plus the
        // number minus its first character: "82" with "01012345678" gives "+82 1012345678".
        view.onCodeValidationSuccess(validationOutput.accounts, try {
            val region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(countryCode.toInt())
            val parsedNumber = PhoneNumberUtil.getInstance().parse(number, region)
            PhoneNumberUtil.getInstance().format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: Exception) {
            "+$countryCode " + number.drop(1)
        })
        view.dismissLoading()
    }

    private fun handleCodeRequestError(throwable: Throwable) {
        // An IllegalStateException means no account exists for the number. Only the warning is
        // shown for it.
        // Parse failures show inline on the input field; every other error becomes a toast.
        if (throwable is IllegalStateException) {
            PayloadLogger("loginPhoneNotFoundPopup").log("exposure")
            view.showNotExistWarning()
        } else if (throwable is TelephoneParseException) {
            view.setRequestInputError(R.string.alert_invalid_phone)
        } else {
            view.showToast(ErrorHandler.getMessage(throwable))
        }

        // Reached after every branch, so the loading indicator shown by onClickRequestButton
        // always closes on failure.
        view.dismissLoading()
    }

    fun onClickCountryCodeButton() {
        view.showNationalCodeDialog(countryName)
    }

    fun onClickNationalCode(country: String) {
        applyCountryName(country)
    }

    fun onDestroy() {
        // Unsubscribes pending requests, so no success or error handler runs after this point.
        subscriptions.clear()
        EventBus.get().unregister(this)
    }

    fun onClickNeutralButtonFromPhoneNumberNotExistWarningDialog() {
        PayloadLogger("loginPhoneNotFoundPopup").log("askForHelp")
        view.goToInquirySplashActivity()
    }

    /**
     * The name is stored before the lookup, so an unknown name is still remembered and preselected
     * in the dialog; for such a name the country code field keeps its previous value.
     */
    private fun applyCountryName(countryName: String) {
        this.countryName = countryName
        try {
            val phoneCode = CountryPhoneCodes.getPhoneCodeFromCountryName(countryName)
            view.setCountryCode(phoneCode.countryCode, phoneCode.localCode)
        } catch (e: InvalidCountryException) {
            e.printStackTrace()
        }
    }

    interface FindAccountView {
        fun showLoading()
        fun dismissLoading()

        fun setCountryCode(kind: Int, stringRes: Int?)
        fun setCodeRequestInputListener()
        fun setFindAccountTitle()
        fun showFindAccountDescription()
        fun setFindAccountButton()

        fun setRequestInputError(res: Int)
        fun resetInputError()

        fun showNationalCodeDialog(prevSelected: String?)
        fun showToast(msg: String?)
        fun switchRequestButtonToRetry()

        fun showNotExistWarning()
        fun goToInquirySplashActivity()

        fun onCodeValidationSuccess(accounts: List<Account>, phoneNumber: String)
    }
}
