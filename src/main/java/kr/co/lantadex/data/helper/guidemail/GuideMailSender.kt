/*
 * Contract for sending an instrument's guide mail and returning the server response, which may
 * throw IOException.
 */
package kr.co.lantadex.data.helper.guidemail

import kr.co.lantadex.data.retrofit.Response
import java.io.IOException

interface GuideMailSender {
    @Throws(IOException::class)
    fun sendGuideMail(instrumentId: Long): Response?
}
