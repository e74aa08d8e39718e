/*
 * Holds like and total counts and writes them to a Parcel as two ints, likeCount and then
 * totalCount. CREATOR reads them back in that order, and Reaction embeds this same layout inside
 * its own.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable

data class ReactionCount(
    val likeCount: Int,
    val totalCount: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(likeCount)
        out.writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReactionCount> {
        override fun createFromParcel(parcel: Parcel): ReactionCount {
            return ReactionCount(
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ReactionCount?> {
            return arrayOfNulls(size)
        }
    }
}
