/*
 * Holds one ranking entry and makes it Parcelable. writeToParcel writes the fields in a fixed
 * order, putting an int flag (0 absent, 1 present) before each nullable one and the list size
 * before the labels. CREATOR reads them back in exactly that order, so both sides must change
 * together.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable

data class Ranking(
    val ranking: Long?,
    val monthlyReactionCount: Long,
    val nickname: Nickname?,
    val rankingUserProfileData: RankingUserProfileData?,
    val profileBadge: ProfileBadge?,
    val profileVisibility: ProfileVisibility,
    val insighter: Boolean,
    val labels: List<Label>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Example: a null ranking writes only 0, while a ranking of 5 writes 1 and then 5L.
            if (ranking == null) writeInt(0) else {
                writeInt(1)
                writeLong(ranking)
            }
            writeLong(monthlyReactionCount)
            if (nickname == null) writeInt(0) else {
                writeInt(1)
                nickname.writeToParcel(this, flags)
            }
            if (rankingUserProfileData == null) writeInt(0) else {
                writeInt(1)
                rankingUserProfileData.writeToParcel(this, flags)
            }
            if (profileBadge == null) writeInt(0) else {
                writeInt(1)
                profileBadge.writeToParcel(this, flags)
            }
            // Visibility is written as its enum constant name to match valueOf on read, not as the
            // lowercase toParam form.
            writeString(profileVisibility.name)
            // The boolean is stored as an int, and any nonzero value reads back as true.
            writeInt(if (insighter) 1 else 0)
            // The size goes first so the reader knows how many labels to build; an empty list
            // writes 0 and reads back empty.
            writeInt(labels.size)
            labels.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ranking> {
            override fun createFromParcel(parcel: Parcel): Ranking = Ranking(
                ranking = if (parcel.readInt() == 0) null else parcel.readLong(),
                monthlyReactionCount = parcel.readLong(),
                nickname = if (parcel.readInt() == 0) null else Nickname.CREATOR.createFromParcel(parcel),
                rankingUserProfileData = if (parcel.readInt() == 0) null else RankingUserProfileData.CREATOR.createFromParcel(parcel),
                profileBadge = if (parcel.readInt() == 0) null else ProfileBadge.CREATOR.createFromParcel(parcel),
                profileVisibility = ProfileVisibility.valueOf(parcel.readString()!!),
                insighter = parcel.readInt() != 0,
                labels = MutableList(parcel.readInt()) { Label.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<Ranking?> = arrayOfNulls(size)
        }
    }
}
