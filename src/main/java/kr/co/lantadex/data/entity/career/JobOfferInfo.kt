/*
 * Gson-mapped job-offer counts; new items depend on unanswered offers, not unread ones, and a null
 * accumulated count reads as zero.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName

data class JobOfferInfo(
    @SerializedName("accumulated")
    val count: Int?,
    @SerializedName("no_reply")
    val noReply: Int,
    @SerializedName("unread")
    val unread: Int
) {

    fun hasNewItems(): Boolean {
        return noReply > 0
    }

    fun countOrZero() = count ?: 0
}
