/*
 * Drives editing of a card's mobile, telephone, e-mail, fax and address, and the certification the
 * server may require before it saves them. onCreate keeps the original data, copies it into
 * mutable fields and fills the view, and the update callbacks overwrite those fields. Saving sends
 * the original and edited inputs plus an optional Certification to ContactCardUpdater. If the
 * response is invalid_params and certification is required, it either converts the mobile and
 * opens phone certification or offers to send an e-mail. The results come back through
 * onCertificatePhoneResult, onCertificateEmailResult and the e-mail dialog, and then the presenter
 * submits again with the certification. Every Rx subscription is collected and cleared in
 * onDestroy.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.preferences.UserSession
import kr.co.lantadex.data.retrofit.ApiResult
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.util.text.extractDigit
import rx.subscriptions.CompositeSubscription

class ContactInformationPresenter(
    private val view: View,
    private val updateContact: ContactCardUpdater,
    private val certificateData: CertificateDataInteractor
) {

    interface View {
        fun initToolbar(
            navigationIconId: Int,
            titleId: Int,
            actionTitleId: Int,
            actionTitleColor: Int)

        fun initListeners()
        fun showCancelConfirmDialog(titleId: Int, confirmId: Int, confirmColorId: Int, cancelId: Int, cancelColorRes: Int)
        fun showRequestAuthEmailDialog(titleId: Int, confirmId: Int)
        fun setMobile(mobile: String)
        fun setMobileStateInactive()
        fun setMobileError(message: String)
        fun setTelephone(telephone: String)
        fun setEmail(email: String)
        fun setEmailStateInactive()
        fun setEmailError(message: String)
        fun setFax(fax: String)
        fun setAddress(address: String)
        fun setAddressStateInactive()
        fun setAddressError(message: String)
        fun setAddressDetail(detail: String)
        fun setAddressDetailStateInactive()
        fun setAddressDetailError(message: String)
        fun goToCertificatePhoneActivity(telephone: Telephone)
        fun goToConfirmEmailActivity(certification: Certification)
        fun setProgressBarVisible(visible: Boolean)
        fun invokeSuperOnBackPressed()
        fun invokeSuperFinish()
        fun showToast(messageId: Int)
        fun showToast(message: String)
    }

    interface ContactData {
        val stackId: Long
        val cardId: Long
        val mobile: String?
        val telephone: String?
        val email: String?
        val fax: String?
        val address: String?
        val addressDetail: String?
    }

    /**
     * Set only in onCreate; both request builders read it, so onCreate must run before any submit.
     */
    private lateinit var originalContactData: ContactData

    private val subscriptions = CompositeSubscription()

    /**
     * These are the edited values. They start as the raw argument values, while the view shows
     * only the digits of mobile, telephone and fax.
     */
    private var mobile: String? = null
    private var telephone: String? = null
    private var email: String? = null
    private var fax: String? = null
    private var address: String? = null
    private var addressDetail: String? = null

    fun onCreate(argument: ContactData) {
        this.originalContactData = argument

        mobile = argument.mobile
        telephone = argument.telephone
        email = argument.email
        fax = argument.fax
        address = argument.address
        addressDetail = argument.addressDetail

        view.initToolbar(R.drawable.icon_arrow_left_m, R.string.master_card_edit_contact_title, R.string.word_save, R.color.secondary100)
        view.initListeners()

        // Only the display is reduced to digits. The mobile, telephone and fax fields keep the
        // argument's values until the user edits them.
        view.setMobile(argument.mobile?.let { extractDigit(it) } ?: "")
        view.setTelephone(argument.telephone?.let { extractDigit(it) } ?: "")
        view.setEmail(argument.email ?: "")
        view.setFax(argument.fax?.let { extractDigit(it) } ?: "")
        view.setAddress(argument.address ?: "")
        view.setAddressDetail(argument.addressDetail ?: "")
    }

    /**
     * The back button and the navigation icon open the same confirm dialog, and the screen closes
     * only through its positive button.
     */
    fun onBackPressed() {
        view.showCancelConfirmDialog(
            R.string.alert_edit_abort_description,
            R.string.word_finish,
            R.color.accent100,
            R.string.word_cancel,
            R.color.secondary100
        )
    }

    fun onDestroy() {
        subscriptions.clear()
    }

    fun onClickNavigationIcon() {
        view.showCancelConfirmDialog(
            R.string.alert_edit_abort_description,
            R.string.word_finish,
            R.color.accent100,
            R.string.word_cancel,
            R.color.secondary100
        )
    }

    fun onClickMenu() {
        // A plain save carries no certification. A certification is attached only when the server
        // has asked for one.
        submitUpdate(null)
    }

    fun updateMobile(mobile: String?) {
        this.mobile = mobile
        view.setMobileStateInactive()
    }

    /**
     * Telephone and fax have no error or state setter in View, so their updates only store the
     * value.
     */
    fun updateTelephone(telephone: String?) {
        this.telephone = telephone
    }

    fun updateEmail(email: String?) {
        this.email = email
        view.setEmailStateInactive()
    }

    fun updateFax(fax: String?) {
        this.fax = fax
    }

    fun updateAddress(address: String?) {
        this.address = address
        view.setAddressStateInactive()
    }

    fun updateAddressDetail(detail: String?) {
        this.addressDetail = detail
        view.setAddressDetailStateInactive()
    }

    fun onClickPositiveFromCancelConfirmDialog() {
        view.invokeSuperFinish()
    }

    /**
     * After phone certification, the presenter normalizes the mobile and shows the normalized
     * number. It then submits again with the certification, and a normalize error only shows a
     * message.
     */
    fun onCertificatePhoneResult(certification: Certification) {
        view.setProgressBarVisible(true)

        certificateData.normalizeMobile(certification)
            .subscribe({
                handleMobileNormalized(certification, it)
            }, {
                handleMobileNormalizeError(it)
            })
            .add(subscriptions)
    }

    /**
     * An e-mail certification needs no conversion, so it goes straight into a new submit.
     */
    fun onCertificateEmailResult(certification: Certification) {
        submitUpdate(certification)
    }

    fun onClickPositiveFromRequestAuthEmailDialog() {
        // A null e-mail stops the request. The dialog that calls this is opened only when the
        // e-mail is non-null.
        val email = this.email ?: return

        view.setProgressBarVisible(true)

        certificateData.requestEmailValidation(email)
            .subscribe({
                handleEmailValidationResponse(it)
            }, {
                handleEmailValidationError(it)
            })
            .add(subscriptions)
    }

    private fun handleMobileNormalized(certification: Certification, telephone: Telephone) {
        view.setProgressBarVisible(false)
        view.setMobile(telephone.normalizedNumber)

        submitUpdate(certification)
    }

    private fun handleMobileNormalizeError(error: Throwable) {
        view.setProgressBarVisible(false)

        showError(error)
    }

    /**
     * The server's message is shown as a toast. The returned certification is handed to the e-mail
     * confirm screen, whose result comes back through onCertificateEmailResult.
     */
    private fun handleEmailValidationResponse(it: ApiResult<Certification>) {
        view.setProgressBarVisible(false)
        view.showToast(it.message)
        view.goToConfirmEmailActivity(it.resource)
    }

    private fun handleEmailValidationError(error: Throwable) {
        showError(error)

        view.setProgressBarVisible(false)
    }

    /**
     * The certification is null on a plain save and non-null when the save follows a phone or
     * e-mail certification.
     */
    private fun submitUpdate(certification: Certification?) {
        view.setProgressBarVisible(true)

        val original = createOriginalRequest()
        val updated = createUpdatedRequest()

        updateContact.update(original, updated, certification)
            .subscribe({
                handleUpdateSuccess()
            }, {
                handleUpdateError(certification, it)
            }).add(subscriptions)
    }

    private fun handleUpdateSuccess() {
        view.setProgressBarVisible(false)

        view.showToast(R.string.master_card_update_complete)
        view.invokeSuperFinish()
    }

    private fun handleUpdateError(certification: Certification?, error: Throwable) {
        view.setProgressBarVisible(false)

        // The mobile and e-mail values passed here are read when the error arrives, not when the
        // save started.
        showSubmitErrors(error, mobile, email, certification)
    }

    private fun showSubmitErrors(error: Throwable, mobile: String?, email: String?, certification: Certification?) {
        // Field exceptions mark their field. A ResponseException is handled only for the
        // certification cases below. Any other error goes to showError.
        when (error) {
            is InvalidMobileException -> view.setMobileError(error.message ?: "")
            is InvalidEmailException -> view.setEmailError(error.message ?: "")
            is InvalidAddressException -> view.setAddressError(error.message ?: "")
            is InvalidAddressDetailException -> view.setAddressDetailError(error.message ?: "")

            is ResponseException -> {
                // A ResponseException whose code is not invalid_params returns here, so no message
                // is shown.
                if (!error.equalCode("invalid_params")) return

                // The server asks for a certification first: by phone if the user is certified by mobile, else by e-mail
                if (error.findError("certification", "required")) {
                    // Phone certification is used only when the session is mobile-certified and a
                    // mobile value exists. Otherwise the e-mail dialog is shown, or nothing when
                    // the e-mail is also null.
                    if (UserSession.isCertificatedByMobile() && mobile != null) {
                        view.setProgressBarVisible(true)

                        // The stored mobile is converted to a Telephone before the certification
                        // screen opens. A conversion error hides progress and shows a message.
                        certificateData.denormalizeMobile(mobile)
                            .subscribe({
                                navigateToCertificatePhone(it)
                            }, {
                                handleDenormalizeError(it)
                            })
                            .add(subscriptions)
                    } else {
                        email ?: return

                        view.showRequestAuthEmailDialog(R.string.card_edit_master_auth_email, R.string.word_send)
                    }
                } else if (error.findError("certification.email", "precondition_required")) {
                    // On a plain save the certification is null, so this case shows nothing. After
                    // an e-mail certification the confirm screen opens again with the same
                    // certification.
                    certification ?: return

                    view.goToConfirmEmailActivity(certification)
                }
            }

            else -> showError(error)
        }
    }

    private fun navigateToCertificatePhone(telephone: Telephone) {
        view.setProgressBarVisible(false)
        view.goToCertificatePhoneActivity(telephone)
    }

    private fun handleDenormalizeError(error: Throwable) {
        view.setProgressBarVisible(false)

        showError(error)
    }

    /**
     * A ResponseException shows ErrorHandler's message, or nothing if that message is null. Any
     * other error is sent to CrashReporter and shows the generic network error toast.
     */
    private fun showError(error: Throwable) {
        error.printStackTrace()

        when (error) {
            is ResponseException -> ErrorHandler.getMessage(error)?.let { view.showToast(it) }
            else -> {
                CrashReporter.recordException(error)
                view.showToast(R.string.alert_network_error)
            }
        }
    }

    /**
     * The original mobile, telephone and fax are reduced to digits with extractDigit. E-mail and
     * the address fields are sent as received.
     */
    private fun createOriginalRequest(): ContactCardUpdater.Input {
        return originalContactData.let {
            ContactCardUpdater.Input(
                it.stackId,
                it.cardId,
                extractDigit(it.mobile),
                extractDigit(it.telephone),
                it.email,
                extractDigit(it.fax),
                it.address,
                it.addressDetail
            )
        }
    }

    /**
     * The edited fields are sent as they are, with no digit extraction. The ids still come from
     * the original data.
     */
    private fun createUpdatedRequest(): ContactCardUpdater.Input {
        return ContactCardUpdater.Input(
            originalContactData.stackId,
            originalContactData.cardId,
            mobile,
            telephone,
            email,
            fax,
            address,
            addressDetail
        )
    }
}
