/*
 * Logs a team member count as a string and carries the count, which may be null, through a Parcel.
 */
package kr.co.lantadex.data.entity.log.team

import android.os.Parcel
import android.os.Parcelable

import kr.co.lantadex.data.entity.log.ParcelablePayload

class TeamMemberCountPayload(
    private val memberCount: Int?
) : ParcelablePayload {

    override fun parameterize(params: MutableMap<String, Any>) {
        memberCount?.let {
            // The count is logged as text, so 5 becomes "5".
            params["member_count"] = memberCount.toString()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        // Null is encoded as a single 0; a count of 5 writes 1 then 5, and createFromParcel reads
        // the second int only after a non-zero flag.
        memberCount?.let {
            out.writeInt(1)
            out.writeInt(memberCount)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamMemberCountPayload> =
            object : Parcelable.Creator<TeamMemberCountPayload> {
                override fun createFromParcel(parcel: Parcel): TeamMemberCountPayload =
                    TeamMemberCountPayload(if (parcel.readInt() == 0) null else parcel.readInt())

                override fun newArray(size: Int): Array<TeamMemberCountPayload?> = arrayOfNulls(size)
            }
    }
}
