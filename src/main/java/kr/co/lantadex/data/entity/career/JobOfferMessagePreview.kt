package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName

/**
 * One row of the message list: a job offer with its latest message.
 */
data class JobOfferMessagePreview(
    @SerializedName("job_offer")
    val jobOffer: JobOffer,
    @SerializedName("open_profile")
    val profile: Profile = Profile(),
    @SerializedName("last_message")
    val jobOfferMessage: JobOfferMessage = JobOfferMessage(),
    @SerializedName("unread_count")
    val unreadCount: Int = 0,
) {
    val lastMessage: JobOfferMessage
        get() = jobOfferMessage

    /** The open profile the offer was sent to. */
    data class Profile(val id: Long = 0)

    /** The read_status filter of the message list. */
    enum class ReadStatus(val status: String) {
        ALL("all"),
        UNREAD("unread")
    }
}
