/*
 * Models a job offer that Gson deserializes and that also serves as a Parcel through a Gson-backed
 * creator, identified by its id. Response checks read the nested response status. An offer is
 * valid only when it has an organization id, its organization is not locked and it has no hidden
 * time. Display helpers build the recruiter label and the salary range from localized resource
 * strings.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName
import com.lantadex.util.isNotNullNorEmpty
import com.lantadex.data.remote.response.career.OrganizationResponse
import com.lantadex.data.remote.response.career.toDomainEntity
import com.lantadex.domain.entity.career.OrganizationStatus
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.career.response.Recruiter
import kr.co.lantadex.data.entity.career.response.formatNamePosition
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.util.ResourceUtil

data class JobOffer(
    val id: Long = 0,
    @SerializedName("folder_id")
    val folderId: Long = 0,
    val message: String = "",
    @SerializedName("job_title")
    val jobTitle: String = "",
    @SerializedName("position")
    val position: String? = "",
    @SerializedName("min_salary")
    val minSalary: Int? = null,
    @SerializedName("max_salary")
    val maxSalary: Int? = null,
    @SerializedName("matching_reward")
    val reward: Int? = null,
    @SerializedName("matching_reward_request")
    val rewardInfo: JobOfferReward?,
    @SerializedName("job_description")
    val jobDescription: String? = "",
    @SerializedName("job_location")
    val jobLocation: String? = "",
    val qualifications: String? = "",
    @SerializedName("organization")
    val organization: OrganizationResponse,
    val recruiter: Recruiter,
    val response: JobOfferResponse,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("updated_at")
    val updatedAt: Date,
    @SerializedName("hidden_at")
    val hiddenAt: Date?,
) : AbstractParcel(), IdentifiableLong {

    override val identity = id

    /**
     * Only a refused or accepted status counts as a response, so unread or any other status
     * returns false.
     */
    fun hasResponded() = response.status == JobOfferResponse.Status.REFUSED ||
            response.status == JobOfferResponse.Status.ACCEPTED

    fun isOfferRead() = response.status != JobOfferResponse.Status.UNREAD

    fun hasRefusalReason() = response.refusalReason.isNotNullNorEmpty()

    fun isValid(): Boolean {
        return organization.id != null &&
                organization.toDomainEntity().status != OrganizationStatus.LOCKED &&
                hiddenAt == null
    }

    /**
     * Requires both validity and a waiting response, so a hidden offer cannot be answered even
     * while it is pending.
     */
    fun canRespond(): Boolean {
        return isValid() && response.isWaiting()
    }

    fun formatRecruiterName(): String? {
        // Without an organization id, only the organization name is returned, and it may be null.
        // Otherwise the name and the recruiter name-position are joined with a pipe, and null
        // parts are dropped.
        return if (organization.id == null) {
            organization.name
        } else {
            listOfNotNull(organization.name, recruiter.formatNamePosition()).joinToString(" | ")
        }
    }

    fun formatSalary(): String {
        val min = minSalary?.let { String.format(ResourceUtil.getString(R.string.unit_ten_thousand_won), it) } ?: ""
        val max = maxSalary?.let { String.format(ResourceUtil.getString(R.string.unit_ten_thousand_won), it) } ?: ""

        // Both entries are joined even when one is empty: a min of 3000 with a null max gives the
        // formatted 3000, then " - ", then nothing. The to-be-decided text is returned only when
        // both are missing.
        return if (min.isEmpty() && max.isEmpty()) {
            ResourceUtil.getString(R.string.job_offer_tbd)
        } else {
            listOf(min, max).joinToString(" - ")
        }
    }

    /**
     * Equality and hashing use the id alone, so two offers with the same id but different
     * responses compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JobOffer) {
            return false
        }

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        const val JOB_OFFER_INTENT_KEY = "JOB_OFFER_INTENT_KEY"
        const val JOB_OFFER_ID_INTENT_KEY = "JOB_OFFER_ID_INTENT_KEY"

        @JvmField
        val CREATOR: GsonCreator<JobOffer> = GsonCreator(JobOffer::class.java)
    }
}
