/*
 * Holds a badge grade and image URL and makes them Parcelable: grade then image URL are written,
 * and CREATOR reads them back in that order.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable

data class ProfileBadge(val grade: String, val imageUrl: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(grade)
            writeString(imageUrl)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileBadge> {
            // A null string read from the parcel fails the !! check.
            override fun createFromParcel(parcel: Parcel) = ProfileBadge(
                grade = parcel.readString()!!,
                imageUrl = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ProfileBadge?> = arrayOfNulls(size)
        }
    }
}
