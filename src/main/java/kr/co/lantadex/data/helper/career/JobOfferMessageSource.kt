/*
 * Declares the job-offer message operations: paged previews with an optional filter, an overall
 * count summary, a per-offer message count, paged messages for one offer, and sending a message.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.JobOfferMessage
import kr.co.lantadex.data.entity.career.JobOfferMessageCount
import kr.co.lantadex.data.entity.career.JobOfferMessagePreview
import kr.co.lantadex.data.retrofit.PagedResponse

interface JobOfferMessageSource {

    fun previews(size: Int?, sinceId: String?, untilId: String?, filter: String?): PagedResponse<JobOfferMessagePreview>

    fun count(): JobOfferMessageCount

    fun count(jobOfferId: Long): Int

    fun messages(jobOfferId: Long, size: Int?, sinceId: String?, untilId: String?): PagedResponse<JobOfferMessage>

    /**
     * Returns a non-null message.
     */
    fun send(jobOfferId: Long, message: String): JobOfferMessage

}
