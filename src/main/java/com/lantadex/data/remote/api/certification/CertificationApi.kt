/*
 * Retrofit call that sends a certification code as the form field certification[code] in a PUT;
 * the type of the reply's data is left as Any.
 */
package com.lantadex.data.remote.api.certification

import com.lantadex.data.remote.response.RememberResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT

interface CertificationApi {

    @FormUrlEncoded
    @PUT("certifications/rememberapp")
    fun pcLoginWithApp(@Field("certification[code]") code: String): Call<RememberResponse<Any>>
}
