/*
 * Implements the job-offer source over JobOfferApi, sending every call through one CareerExecutor
 * typed to JobOffer. execute yields the raw response with its data and meta, list yields a page,
 * and single yields one offer. Counts and summaries ask the list endpoint for one item at cursor
 * "0" and read the total from the page metadata. Each call that changes an offer broadcasts the
 * returned offer on DataBus as updated, and accept also sends an analytics event. Reading or
 * writing the settings copies the server's values into SessionPreferences.
 */
package kr.co.lantadex.data.helper.career

import com.google.gson.reflect.TypeToken
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.career.JobOfferCountEntity
import kr.co.lantadex.data.entity.career.JobOfferReward
import kr.co.lantadex.data.entity.career.JobOfferSetting
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.data.retrofit.career.CareerExecutor
import kr.co.lantadex.data.retrofit.service.career.JobOfferApi
import kr.co.lantadex.third.analytics2.AnalyticsTracker

class JobOfferDataSourceImpl(
    private val api: JobOfferApi
) : JobOfferDataSource {

    /**
     * Used as untilId by the one-item count and summary queries.
     */
    private val cursor = "0"
    /**
     * Shared by every method; its JobOffer type is what list and single decode into.
     */
    private val responseAdapter = CareerExecutor(JobOffer::class.java)

    override fun count(): Int {
        // A null response, missing data or a missing "count" field each give 0.
        return responseAdapter.execute(api.count())
            ?.let { it.data?.asJsonObject }
            ?.let { it["count"]?.asInt } ?: 0
    }

    override fun count(statusList: List<JobOfferStatus>): Int {
        // Each status contributes its status string, joined by commas, so two statuses give "a,b".
        val status = statusList.joinToString(",") { status -> status.status }
        // Only one item is requested because only metaInfo.totalCount is read; refresh is left at
        // the API default.
        val response = responseAdapter.list(api.list(null, cursor, 1, status))
        return response.metaInfo.totalCount
    }

    override fun getUnread(): JobOfferCountEntity {
        // Returns the first unread offer together with the unread total, or an empty
        // JobOfferCountEntity when execute returns null.
        val json = responseAdapter.execute(
            api.list(null, cursor, 1, JobOfferStatus.UNREAD.status)
        ) ?: return JobOfferCountEntity()
        // Decoding through a TypeToken subclass keeps the List<JobOffer> element type at runtime;
        // a null decode becomes an empty list.
        val list: List<JobOffer> = GsonHolder.gson.fromJson(json.data, UnreadJobOfferListType().type)
            ?: emptyList()

        // A missing meta block gives a total of 0 while the list may still hold the item.
        return JobOfferCountEntity(list, json.meta?.totalCount ?: 0)
    }

    override fun getNoReply(): JobOfferCountEntity {
        val json = responseAdapter.execute(
            api.list(
                null,
                cursor,
                1,
                "${JobOfferStatus.UNREAD.status},${JobOfferStatus.READ.status}"
            )
        ) ?: return JobOfferCountEntity()
        // Uses its own TypeToken subclass, which describes the same List<JobOffer> type as the one
        // in getUnread.
        val list: List<JobOffer> = GsonHolder.gson.fromJson(json.data, NoReplyJobOfferListType().type)
            ?: emptyList()

        return JobOfferCountEntity(list, json.meta?.totalCount ?: 0)
    }

    override fun list(
        sinceId: String?,
        untilId: String?,
        size: Int?,
        statusList: List<JobOfferStatus>,
        refresh: Boolean
    ): PagedResponse<JobOffer> {
        // Joined the same way as in count(statusList).
        val status = statusList.joinToString(",") { status -> status.status }
        return responseAdapter.list(
            api.list(sinceId, untilId, size, status, refresh)
        )
    }

    override fun get(id: Long): JobOffer? {
        return responseAdapter.single(api.get(id))
    }

    override fun read(id: Long): JobOffer? {
        // The broadcast runs in also, so it happens for whatever single returns.
        return responseAdapter.single(api.read(id)).also { jobOffer ->
            DataBus.broadcast(DataResult.updated(jobOffer))
        }
    }

    override fun accept(id: Long, phone: String, email: String, contactAvailableTime: String): JobOffer? {
        return responseAdapter.single(
            api.accept(
                id,
                phone,
                email,
                contactAvailableTime
            )
        ).also { jobOffer ->
            DataBus.broadcast(DataResult.updated(jobOffer))
            // Sent after the broadcast, on every call, whatever single returned.
            AnalyticsTracker.sendEvent("reply_career_offer_accept")
        }
    }

    override fun updateAcceptedContactInfo(id: Long, phone: String, email: String, contactAvailableTime: String): JobOffer? {
        // Broadcasts the offer returned by the server so observers pick up the changed contact
        // details.
        return responseAdapter.single(api.updateAcceptedContactInfo(id, phone, email, contactAvailableTime)).also { jobOffer ->
            DataBus.broadcast(DataResult.updated(jobOffer))
        }
    }

    override fun refuse(id: Long): JobOffer? {
        return responseAdapter.single(api.refuse(id)).also { jobOffer ->
            DataBus.broadcast(DataResult.updated(jobOffer))
        }
    }

    override fun updateRefusalReason(id: Long, reason: String): JobOffer? {
        // Same broadcast pattern as refuse.
        return responseAdapter.single(api.updateRefusalReason(id, reason)).also { jobOffer ->
            DataBus.broadcast(DataResult.updated(jobOffer))
        }
    }

    override fun requestMatchingReward(id: Long, joinDate: String): JobOffer? {
        // If execute returns null or its data is null, the let is skipped and null is returned,
        // but the broadcast in also still runs.
        return responseAdapter.execute(api.requestMatchingReward(id, joinDate))?.data?.let { data ->
            // The payload wraps the job offer and carries the reward fields itself
            val jobOffer: JobOffer = GsonHolder.gson.fromJson(data.asJsonObject?.get("job_offer"), JobOffer::class.java)
            // Reward fields sit beside "job_offer" at the top level of the payload. copy keeps the
            // parsed offer and replaces only rewardInfo.
            jobOffer.copy(rewardInfo = GsonHolder.gson.fromJson(data, JobOfferReward::class.java))
        }.also { jobOffer ->
            DataBus.broadcast(DataResult.updated(jobOffer))
        }
    }

    override fun setting(): JobOfferSetting {
        // Parses data as a JobOfferSetting and then caches its three flags.
        return responseAdapter.execute(api.setting()).let { json ->
            GsonHolder.gson.fromJson(json?.data, JobOfferSetting::class.java)
        }.also { data ->
            saveSettingPreferences(data)
        }
    }

    override fun setSetting(setting: JobOfferSetting): JobOfferSetting {
        // Sends the three flags taken from the argument and caches the values the server returns,
        // not the argument.
        return responseAdapter.execute(api.setSetting(setting.jobOfferPush, setting.jobOfferSms, setting.jobOfferEmail)).let { json ->
            GsonHolder.gson.fromJson(json?.data, JobOfferSetting::class.java)
        }.also { data ->
            saveSettingPreferences(data)
        }
    }

    /**
     * A null flag is stored as true, so an absent value is saved as enabled.
     */
    private fun saveSettingPreferences(data: JobOfferSetting) {
        SessionPreferences.SETTING_CAREER_JOB_OFFER_PUSH(data.jobOfferPush ?: true)
        SessionPreferences.SETTING_CAREER_JOB_OFFER_SMS(data.jobOfferSms ?: true)
        SessionPreferences.SETTING_CAREER_JOB_OFFER_EMAIL(data.jobOfferEmail ?: true)
    }

    /**
     * The two TypeToken subclasses exist only to capture List<JobOffer>; they are interchangeable.
     */
    private class UnreadJobOfferListType: TypeToken<List<JobOffer>>()
    private class NoReplyJobOfferListType: TypeToken<List<JobOffer>>()

}
