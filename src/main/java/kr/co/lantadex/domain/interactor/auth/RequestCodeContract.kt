/*
 * Declares how a phone auth code is requested: the input holds a country code and national number,
 * and the output wraps the server's certification response.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.retrofit.ApiResult
import rx.Observable

interface RequestCodeContract {
  fun requestCode(input: RequestCodeInput): Observable<RequestCodeOutput>
  data class RequestCodeInput(val countryCode: String, val nationalNumber: String) {
    // Prints the fields under the short name Input.
    override fun toString() = "Input(countryCode=$countryCode, nationalNumber=$nationalNumber)"
  }
  data class RequestCodeOutput(val messageEntity: ApiResult<Certification>) {
    override fun toString() = "Output(messageEntity=$messageEntity)"
  }
}
