/*
 * Sends one member's ranking entry across an Android Parcel. writeToParcel writes the monthly
 * count first. Each nullable nested object follows, behind an int presence flag, and the insighter
 * flag comes last as an int. CREATOR reads the fields back in exactly that order, so the two
 * methods must change together: a Parcel holds no field names, and any reordering shifts every
 * later read.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable

data class RankingProfile(
    val monthlyReactionCount: Long,
    val nickname: Nickname?,
    val memberProfile: MemberProfile?,
    val profileBadge: ProfileBadge?,
    val insighter: Boolean,
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(monthlyReactionCount)
        // When the flag is 1, the nested object's own fields follow at once, so its reader must
        // consume exactly what its writer wrote.
        if(nickname == null) out.writeInt(0) else {
            out.writeInt(1)
            nickname.writeToParcel(out, flags)
        }

        if(memberProfile == null) out.writeInt(0) else {
            out.writeInt(1)
            memberProfile.writeToParcel(out, flags)
        }

        if(profileBadge == null) out.writeInt(0) else {
            out.writeInt(1)
            profileBadge.writeToParcel(out, flags)
        }

        // Booleans travel as 1 or 0, and any nonzero value reads back as true.
        out.writeInt(if(insighter) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankingProfile> {
        override fun createFromParcel(parcel: Parcel): RankingProfile {
            return RankingProfile(
                parcel.readLong(),
                if(parcel.readInt() != 0) Nickname.CREATOR.createFromParcel(parcel) else null,
                if(parcel.readInt() != 0) MemberProfile.CREATOR.createFromParcel(parcel) else null,
                if(parcel.readInt() != 0) ProfileBadge.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RankingProfile?> {
            return arrayOfNulls(size)
        }
    }
}
