/*
 * Holds one community with its boards, and copies it to and from an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order. Enums travel by name, and the
 * boards travel as a count followed by each board. The two derived flags, isActive and isJoinable,
 * combine status with joined, so at most one of them is true.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 설명 : Community 데이터클래스
 */
data class Community(
    val id: Long,
    val name: String,
    val description: String,
    val subscriptionTerms: SubscriptionTerm,
    val status: CommunityStatus,
    val boards: List<Board>,
    val memberCount: Int,
    val minMemberCount: Int,
    val joined: Boolean,
    val type: CommunityType
) : Parcelable {
    /**
     * True only for an OPENED community the user has joined. Example: OPENED with joined = false
     * is joinable instead, and any other status makes both flags false.
     */
    val isActive: Boolean
        get() = this.status == CommunityStatus.OPENED && joined

    val isJoinable: Boolean
        get() = this.status == CommunityStatus.OPENED && !joined

    companion object {
        const val COMMUNITY_INTENT_KEY = "COMMUNITY_INTENT_KEY"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Community> {
            override fun createFromParcel(parcel: Parcel): Community {
                return Community(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    description = parcel.readString()!!,
                    subscriptionTerms = SubscriptionTerm.CREATOR.createFromParcel(parcel),
                    status = CommunityStatus.valueOf(parcel.readString()!!),
                    boards = buildList {
                        val size = parcel.readInt()
                        // Boards are read with the parcelize creator for Board but written with
                        // Board.writeToParcel, so those two must stay compatible; the size read
                        // first sets the loop count.
                        for (i in 0 until size) add(parcelableCreator<Board>().createFromParcel(parcel))
                    },
                    memberCount = parcel.readInt(),
                    minMemberCount = parcel.readInt(),
                    joined = parcel.readInt() != 0,
                    type = CommunityType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Community?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int = 0

    /**
     * Each write here pairs with a read in createFromParcel at the same position, so adding or
     * reordering a field needs both sides changed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(description)
        subscriptionTerms.writeToParcel(dest, flags)
        dest.writeString(status.name)
        dest.writeInt(boards.size)
        boards.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(memberCount)
        dest.writeInt(minMemberCount)
        // The reader treats any nonzero int as true, so 1 and 0 round-trip to true and false.
        dest.writeInt(if (joined) 1 else 0)
        // The reader rebuilds the type with valueOf, which throws IllegalArgumentException for a
        // name missing from CommunityType.
        dest.writeString(type.name)
    }
}
