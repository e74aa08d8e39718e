/*
 * Models a response to a job offer: contact details, a lifecycle status, a refusal reason and
 * read, response and audit timestamps. It extends AbstractParcel, implements IdentifiableLong, and
 * exposes a CREATOR built by GsonCreator for this class.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.json.GsonCreator
import java.util.Date

data class JobOfferResponse(
    val id: Long = 0,
    @SerializedName("job_offer_id")
    val jobOfferId: Long,
    val status: Status = Status.UNREAD,
    val name: String = "",
    val phone: String = "",
    val email: String? = "",
    @SerializedName("contact_available_time")
    val contactAvailableTime: String? = "",
    @SerializedName("refusal_reason")
    val refusalReason: String? = "",
    @SerializedName("read_at")
    val readAt: Date? = null,
    @SerializedName("responded_at")
    val respondedAt: Date? = null,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("updated_at")
    val updatedAt: Date) : AbstractParcel(), IdentifiableLong {

  /**
   * Mirrors id for IdentifiableLong, and is fixed at construction because id is a val.
   */
  override val identity = id

  enum class Status(val status: String) {
    @SerializedName("unread") UNREAD("unread"),
    @SerializedName("read") READ("read"),
    @SerializedName("accepted") ACCEPTED("accepted"),
    @SerializedName("refused") REFUSED("refused"),
    @SerializedName("closed") CLOSED("closed")
  }

  /**
   * Only UNREAD and READ count as waiting, so ACCEPTED, REFUSED and CLOSED all return false.
   */
  fun isWaiting() = (status == Status.UNREAD || status == Status.READ)

  companion object {
    // @JvmField makes CREATOR a static field, which Android's Parcelable lookup requires.
    @JvmField val CREATOR = GsonCreator(
        JobOfferResponse::class.java)
  }
}
