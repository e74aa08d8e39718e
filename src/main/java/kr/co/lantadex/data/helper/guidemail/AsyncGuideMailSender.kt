/*
 * Sends a product guide mail synchronously on the calling thread. A null body throws
 * IllegalStateException and an unsuccessful response throws ResponseException. Nothing is returned
 * on success.
 */
package kr.co.lantadex.data.helper.guidemail

import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.guidemail.ProductGuideMailService
import java.io.IOException

class AsyncGuideMailSender(private val api: ProductGuideMailService) : GuideMailSendListener {
    @Throws(IOException::class)
    override fun sendGuideMail(productId: Long) {
        val response = api.sendGuideMail(productId).execute().body()
                ?: throw IllegalStateException("response is null")
        if (!response.isSuccess) {
            throw ResponseException(response)
        }
    }
}
