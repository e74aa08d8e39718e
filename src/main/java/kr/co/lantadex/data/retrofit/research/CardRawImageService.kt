/*
 * Retrofit endpoint that uploads card raw images as multipart parts, one request per list of
 * parts.
 */
package kr.co.lantadex.data.retrofit.research

import kr.co.lantadex.data.retrofit.Response

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import rx.Observable

interface CardRawImageService {
    @Multipart
    @POST("research/card_raw_images.json")
    fun cardRawImages(@Part parts: List<MultipartBody.Part>): Observable<Response>
}
