package kr.co.lantadex.ui.myprofile.mastercard.edit

import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.retrofit.ApiResult
import rx.d_2

/**
 * Phone and e-mail certification steps that the contact editor runs around a save.
 */
interface CertificateDataInteractor {
    fun normalizeMobile(certification: Certification): d_2<Telephone>
    fun denormalizeMobile(mobile: String): d_2<Telephone>
    fun requestEmailValidation(email: String): d_2<ApiResult<Certification>>
}
