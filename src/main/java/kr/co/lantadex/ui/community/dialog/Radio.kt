/*
 * Radio pairs a name and checked flag with optional RadioData and parcels them by hand in a fixed
 * order: the name string, the flag as 1 or 0, then the nested parcelable.
 */
package kr.co.lantadex.ui.community.dialog

import android.os.Parcel
import android.os.Parcelable

data class Radio(val name: String,
                 val check: Boolean,
                 val data: RadioData? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (check) 1 else 0)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<Radio> {
        /**
         * Reads in exactly the order written; the flag is true for any nonzero int.
         */
        override fun createFromParcel(parcel: Parcel) = Radio(parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readParcelable(Radio::class.java.classLoader))
        override fun newArray(size: Int): Array<Radio?> { return arrayOfNulls(size) }
    }
}
