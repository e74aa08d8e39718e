/*
 * Contract for requesting a password reset code; the output keeps the repository's ApiResult<Int>
 * as is for the caller to inspect.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.retrofit.ApiResult
import rx.Observable

interface ResetPasswordAuthCodeService {

    fun requestCode(input: Input): Observable<Output>

    data class Input(
        val email: String,
        val channel: String
    )

    data class Output(
        val messageEntity: ApiResult<Int>
    )
}
