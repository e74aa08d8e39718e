/*
 * Carries the optional id and title of another post and writes them into an Android Parcel by
 * hand, so both fields may be null.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OtherPost(

    @SerializedName(value = "id")
    val id: Long?,

    @SerializedName(value = "title")
    val title: String?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a leading 0/1 flag marks whether the id is present
        if (id==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherPost> {
        override fun createFromParcel(parcel: Parcel): OtherPost {
            return OtherPost(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OtherPost?> {
            return arrayOfNulls(size)
        }
    }
}
