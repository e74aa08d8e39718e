/*
 * Turns a certification result or a raw mobile string into a Telephone, and requests an e-mail
 * validation, each returning an Observable.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.retrofit.ApiResult
import rx.Observable

interface CertificateDataInteractor {
    fun normalizeMobile(certification: Certification): Observable<Telephone>
    fun denormalizeMobile(mobile: String): Observable<Telephone>
    fun requestEmailValidation(email: String): Observable<ApiResult<Certification>>
}
