/*
 * Asks whether an account exists for an identity plus an OAuth identity and provider name, wrapped
 * in ApiResult.
 */
package kr.co.lantadex.domain.auth.account

import kr.co.lantadex.data.entity.user.Existence
import kr.co.lantadex.data.retrofit.ApiResult
import rx.Observable

interface AccountExistenceRepository {
    fun existAccountSimple(identity: String, oauthIdentity: String, oauthName: String): Observable<ApiResult<Existence>>
}
