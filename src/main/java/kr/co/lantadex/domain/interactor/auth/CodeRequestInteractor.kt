/*
 * Declares how a verification code is requested by country code and national number, returning the
 * certification result together with a list of accounts.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.retrofit.ApiResult

import rx.Observable

interface CodeRequestInteractor {
    data class RequestCodeInput(val countryCode: String, val nationalNumber: String)
    data class RequestCodeOutput(val messageEntity : ApiResult<Certification> , val accounts: List<Account>)
    fun requestCode(input: RequestCodeInput) : Observable<RequestCodeOutput>
}
