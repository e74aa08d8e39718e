/*
 * Holds one gathering admin's member id and name, read from JSON where the id arrives under
 * member_id.
 */
package kr.co.lantadex.data.entity.gathering

import com.google.gson.annotations.SerializedName

data class GatheringAdmin(
    @SerializedName("member_id")
    val memberId: Long,
    val name: String
) {
    override fun toString() =
        "GatheringAdmin{" +
            "memberId=$memberId, " +
            "name='$name'" +
            "}"

    /**
     * Equal only when memberId and name both match. hashCode folds the same two fields with a 31
     * multiplier, so equal admins hash alike.
     */
    override fun equals(other: Any?) =
        if (other !is GatheringAdmin) {
            false
        } else {
            memberId == other.memberId
                && name == other.name
        }

    override fun hashCode(): Int {
        var result = memberId.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
