/*
 * Gson model of a request to fill an open profile, giving the organization, recruiter, requested
 * items, an optional status and the creation time.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName
import com.lantadex.data.remote.response.career.OrganizationResponse
import com.lantadex.data.remote.response.career.OrganizationResponseMapper
import com.lantadex.domain.entity.career.OrganizationStatus

import java.util.Date

import kr.co.lantadex.data.entity.career.response.Recruiter
import kr.co.lantadex.data.entity.career.response.formatNamePosition

data class FillRequest(
    @SerializedName("id") val id: Long,
    @SerializedName("open_profile_id") val openProfileId: Long,
    @SerializedName("organization") val organization: OrganizationResponse,
    @SerializedName("recruiter") val recruiter: Recruiter,
    @SerializedName("requested_items") val requestedItems: List<RequestedItem>,
    @SerializedName("status") val status: FillRequestStatus?,
    @SerializedName("created_at") val createdAt: Date,
) {
    /**
     * A null organization id fails at once, before mapping; otherwise the organization is mapped
     * to its domain entity and must not be LOCKED.
     */
    fun isValid(): Boolean = organization.id != null
        && OrganizationResponseMapper.toDomainEntity(organization).status != OrganizationStatus.LOCKED

    /**
     * Without an organization id only the organization name is returned, possibly null; otherwise
     * null parts are dropped and the rest joined by a space, so name A and recruiter label B give
     * "A B", and both null give an empty string.
     */
    fun formatRecruiterName(): String? = when {
        organization.id == null -> organization.name
        else -> listOfNotNull(
                organization.name,
                recruiter.formatNamePosition()
            ).joinToString(" ")
    }
}
