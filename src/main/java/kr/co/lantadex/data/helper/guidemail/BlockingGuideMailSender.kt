/*
 * Sends an instrument guide mail synchronously on the calling thread and returns the server
 * response.
 */
package kr.co.lantadex.data.helper.guidemail

import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.guidemail.InstrumentGuideMailService
import java.io.IOException

class BlockingGuideMailSender(private val api: InstrumentGuideMailService) : GuideMailSender {
    @Throws(IOException::class)
    override fun sendGuideMail(instrumentId: Long): Response? {
        // A null body throws IllegalStateException and an unsuccessful response throws
        // ResponseException, so a returned value is always non-null and successful even though the
        // type allows null.
        val response = api.sendGuideMail(instrumentId).execute().body()
                ?: throw IllegalStateException("response is null")
        if (!response.isSuccess) {
            throw ResponseException(response)
        }
        return response
    }
}
