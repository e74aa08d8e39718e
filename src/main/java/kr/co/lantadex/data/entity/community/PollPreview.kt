/*
 * Holds a poll's id with flags for whether the user took part and whether the poll is enabled, so
 * it can pass through an Android Parcel. writeToParcel writes the long and then two 0/1 ints.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable

data class PollPreview(
    val id: Long,
    val participated: Boolean,
    val enabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(if (participated) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PollPreview> {
            override fun createFromParcel(parcel: Parcel): PollPreview {
                // The fields must be read in write order: id, participated, enabled.
                return PollPreview(
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PollPreview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
