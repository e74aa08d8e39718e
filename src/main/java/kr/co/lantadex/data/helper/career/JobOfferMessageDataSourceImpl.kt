/*
 * Implements the message source over JobOfferMessageApi with two CareerExecutors, one decoding
 * messages and one decoding previews. Paging methods pass their cursors straight to the API, and
 * the per-offer count asks for one message and reads the total. messages tags each loaded message
 * with its offer id and, on a non-empty page fetched with untilId "0", broadcasts the first item
 * as updated. send tags the new message, broadcasts it as added, and throws ItemNotFoundException
 * when nothing is decoded.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.JobOfferMessage
import kr.co.lantadex.data.entity.career.JobOfferMessageCount
import kr.co.lantadex.data.entity.career.JobOfferMessagePreview
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.data.retrofit.career.CareerExecutor
import kr.co.lantadex.data.retrofit.service.career.JobOfferMessageApi
import kr.co.lantadex.ui.community.common.ItemNotFoundException

class JobOfferMessageDataSourceImpl(
    private val api: JobOfferMessageApi
) : JobOfferMessageSource {

    private val messageAdapter = CareerExecutor(JobOfferMessage::class.java)
    private val previewAdapter = CareerExecutor(JobOfferMessagePreview::class.java)

    override fun previews(size: Int?, sinceId: String?, untilId: String?, filter: String?): PagedResponse<JobOfferMessagePreview> {
        return previewAdapter.list(
            api.previews(size, sinceId, untilId, filter)
        )
    }

    override fun count(): JobOfferMessageCount {
        // A null response or null data gives a default JobOfferMessageCount.
        val data = messageAdapter.execute(api.count())?.data ?: return JobOfferMessageCount()
        return GsonHolder.gson.fromJson(data, JobOfferMessageCount::class.java)
    }

    override fun count(jobOfferId: Long): Int {
        // Requests one message with untilId "0" and returns the meta totalCount, or 0 when it is
        // absent.
        return messageAdapter.execute(api.messages(jobOfferId, 1, null, "0"))?.meta?.totalCount ?: 0
    }

    override fun messages(jobOfferId: Long, size: Int?, sinceId: String?, untilId: String?): PagedResponse<JobOfferMessage> {
        return messageAdapter.list(api.messages(jobOfferId, size, sinceId, untilId))
            .also { page ->
                if (untilId == UNTIL_ID && page.list.isNotEmpty()) {
                    DataBus.broadcast(DataResult.updated(page.list[0]))
                }
                page.list.forEach {
                    // Each message is tagged with the offer id it was requested for.
                    it.jobOfferId = jobOfferId
                }
            }
    }

    override fun send(jobOfferId: Long, message: String): JobOfferMessage {
        // The id is set before the broadcast, so listeners receive the tagged message.
        return messageAdapter.single(api.send(jobOfferId, message))?.apply {
            this.jobOfferId = jobOfferId
        }?.also { jobOfferMessage ->
            DataBus.broadcast(DataResult.added(jobOfferMessage))
        } ?: throw ItemNotFoundException()
    }

    companion object {
        /**
         * Matches the cursor that count(jobOfferId) passes as untilId.
         */
        private const val UNTIL_ID = "0"
    }
}
