/*
 * A name and count pair made Parcelable by writing the name and then the count, and reading them
 * back in the same order.
 */
package kr.co.lantadex.ui.community.post

import android.os.Parcel
import android.os.Parcelable

data class PollResultItem(val name: String, val count: Long) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeLong(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollResultItem> = object : Parcelable.Creator<PollResultItem> {

            override fun createFromParcel(parcel: Parcel): PollResultItem {
                // A null name read from the parcel becomes an empty string instead of failing.
                return PollResultItem(name = parcel.readString() ?: "", count = parcel.readLong())
            }

            override fun newArray(size: Int): Array<PollResultItem?> = arrayOfNulls(size)
        }
    }
}
