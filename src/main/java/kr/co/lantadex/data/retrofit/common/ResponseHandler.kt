/*
 * Runs a Retrofit call synchronously and returns its body, turning an unsuccessful status into a
 * ResponseException.
 */
package kr.co.lantadex.data.retrofit.common

import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseException
import retrofit2.Call

class ResponseHandler<R> {
    /**
     * execute blocks the calling thread. The status code is passed on as text, so 404 becomes
     * "404". A successful response with no body returns null.
     */
    fun get(call: Call<R>): R? {
        val response = call.execute()
        if (!response.isSuccessful) {
            throw ResponseException(response = Response(code = response.code().toString()))
        }
        return response.body()
    }
}
