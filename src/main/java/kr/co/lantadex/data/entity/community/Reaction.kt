/*
 * Pairs a ReactionCount with the viewer's own reaction name. Both are parceled in order: the
 * count's two ints first, then the string, which may be null.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults give zero counts and NONE's typeName, which is null.
 */
data class Reaction(
    val count: ReactionCount = ReactionCount(0, 0),
    val myReaction: String? = ReactionType.NONE.typeName
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        count.writeToParcel(parcel, flags)
        parcel.writeString(myReaction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reaction> {
        override fun createFromParcel(parcel: Parcel): Reaction {
            return Reaction(
                ReactionCount.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Reaction?> {
            return arrayOfNulls(size)
        }
    }
}
