/*
 * Holds a label's text and two color strings and makes it Parcelable by hand. writeToParcel and
 * the private Parcel constructor handle the same three strings in the same order.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable

data class Label(
    val text: String,
    val accentColor: String,
    val backgroundColor: String
) : Parcelable {

    /**
     * Each !! throws if a string comes back null, and the non-null properties ensure none is
     * written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(accentColor)
        dest.writeString(backgroundColor)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Label> {

        override fun createFromParcel(parcel: Parcel): Label {
            return Label(parcel)
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }
}
