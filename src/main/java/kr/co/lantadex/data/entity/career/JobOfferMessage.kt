package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong

/**
 * One message of a job offer's chat. jobOfferId is filled in by the loader, since the message
 * list is read per job offer.
 */
data class JobOfferMessage(
    val id: Long = 0,
    @SerializedName("value")
    val message: String = "",
    val sender: JobOfferMessageSender = JobOfferMessageSender(),
    @SerializedName("read_at")
    val readAt: Date? = null,
    @SerializedName("created_at")
    val createdAt: Date? = null,
    @SerializedName("job_offer_id")
    var jobOfferId: Long = 0,
) : IdentifiableLong {

    override val identity: Long
        get() = id

    /** Set on the first message the user wrote after accepting the offer; not sent by the server. */
    @Transient
    var firstMessageAfterJobOfferAccepted: Boolean = false

    val isFirstMessageAfterJobOfferAccepted: Boolean
        get() = firstMessageAfterJobOfferAccepted

    val isRead: Boolean
        get() = readAt != null
}
