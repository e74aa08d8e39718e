/*
 * Implements CertificateDataInteractor by handing each call straight to a helper: phone number
 * conversions go to PhoneAuthHelper and email validation goes to EmailAuthHelper. No state is kept
 * here, and each method returns the helper's Observable unchanged, so threading and subscription
 * are left to the caller.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.helper.user.EmailAuthHelper
import kr.co.lantadex.data.helper.user.PhoneAuthHelper
import kr.co.lantadex.data.retrofit.ApiResult
import rx.Observable

class ContactVerifierImpl(
    private val phoneHelper: PhoneAuthHelper,
    private val emailHelper: EmailAuthHelper
): CertificateDataInteractor {

    override fun normalizeMobile(certification: Certification): Observable<Telephone> {
        return phoneHelper.normalize(certification.internationalCode, certification.nationalNumber)
    }

    override fun denormalizeMobile(mobileNumber: String): Observable<Telephone> {
        return phoneHelper.denormalize(mobileNumber)
    }

    override fun requestEmailValidation(email: String): Observable<ApiResult<Certification>> {
        // Every email request from this class passes the same fixed "master_card" argument along
        // with the address.
        return emailHelper.requestEmailAuth(email, "master_card")
    }
}
