/*
 * Retrofit endpoint that sends a name and a mobile number as form-encoded fields to search for
 * careers.
 */
package kr.co.lantadex.data.retrofit.openprofile

import kr.co.lantadex.data.retrofit.Response

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CareerSearchService {
    @FormUrlEncoded
    @POST("cards/careers/search")
    fun searchCareer(@Field("name") name: String, @Field("mobile") mobile: String): Call<Response>
}
