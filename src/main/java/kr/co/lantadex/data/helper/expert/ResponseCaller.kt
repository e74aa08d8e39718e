package kr.co.lantadex.data.helper.expert

import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseException
import rx.Observable

object ResponseCaller {

    // Blocks for the first response and throws when the server reports a failure.
    fun call(apiRequest: Observable<Response>): Response {
        // Blocks the calling thread, and first() throws if the stream completes without emitting.
        val response = apiRequest.toBlocking().first()
        if (!response.isSuccess) {
            throw ResponseException(response)
        }
        return response
    }

}
