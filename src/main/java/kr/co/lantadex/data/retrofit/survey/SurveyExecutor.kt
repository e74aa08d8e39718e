/*
 * Runs a Retrofit call synchronously and returns the body on a 2xx response. On any other status
 * it throws ResponseException with the HTTP code and, if the error body parses, its meta message.
 */
package kr.co.lantadex.data.retrofit.survey

import java.io.IOException

import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseException

import com.google.gson.JsonParseException

import retrofit2.Call

/**
 * Retrofit 응답을 설문 조사용 Response Object로 변환
 */
class SurveyExecutor<R> {

    @Throws(IOException::class)
    fun get(call: Call<R>): R? {
        val httpResponse = call.execute()

        if (httpResponse.isSuccessful) {
            // Can be null even on success, for example on a 204 response with no body.
            return httpResponse.body()
        } else {
            val errorBody = httpResponse.errorBody()?.string()
            // A malformed error body gives null here, so the status code is still reported and the
            // message stays null.
            val apiResponse = try {
                GsonHolder.gson.fromJson(errorBody, SurveyApiResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }
            throw ResponseException(
                Response(
                    code = httpResponse.code().toString(),
                    message = apiResponse?.meta?.message
                )
            )
        }
    }
}
