/*
 * Declares the job-offer operations of the career data layer: total and per-status counts, unread
 * and no-reply summaries, paged listing by status, single-offer lookup, the reply actions with
 * their follow-up edits, the reward request, and the notification settings. Every method returns
 * its result directly rather than through a stream or callback.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.career.JobOfferCountEntity
import kr.co.lantadex.data.entity.career.JobOfferSetting
import kr.co.lantadex.data.retrofit.PagedResponse

interface JobOfferDataSource {

    fun count(): Int

    /**
     * The statuses are combined into a single filter, so the count covers offers in any of the
     * listed statuses.
     */
    fun count(statusList: List<JobOfferStatus>): Int

    fun getUnread(): JobOfferCountEntity

    fun getNoReply(): JobOfferCountEntity

    /**
     * sinceId and untilId are the page cursors, size is the page length, and refresh defaults to
     * false.
     */
    fun list(
        sinceId: String?,
        untilId: String?,
        size: Int?,
        statusList: List<JobOfferStatus>,
        refresh: Boolean = false
    ): PagedResponse<JobOffer>

    /**
     * A null result means no offer could be decoded for the id.
     */
    fun get(id: Long): JobOffer?

    fun read(id: Long): JobOffer?

    fun accept(id: Long, phone: String, email: String, contactAvailableTime: String): JobOffer?

    fun updateAcceptedContactInfo(id: Long, phone: String, email: String, contactAvailableTime: String): JobOffer?

    fun refuse(id: Long): JobOffer?

    fun updateRefusalReason(id: Long, reason: String): JobOffer?

    fun requestMatchingReward(id: Long, joinDate: String): JobOffer?

    fun setting(): JobOfferSetting

    /**
     * Returns the setting parsed from the response, not the argument that was passed in.
     */
    fun setSetting(setting: JobOfferSetting): JobOfferSetting

}
