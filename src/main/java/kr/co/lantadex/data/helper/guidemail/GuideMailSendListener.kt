/*
 * Contract for sending a product's guide mail, which may throw IOException.
 */
package kr.co.lantadex.data.helper.guidemail

import java.io.IOException

interface GuideMailSendListener {
    @Throws(IOException::class)
    fun sendGuideMail(productId: Long)
}
