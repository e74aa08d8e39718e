/*
 * Holds a popup's campaign, image and action strings, mapped by Gson and writable to an Android
 * Parcel.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteConfigAppNoticePopup(
        @SerializedName("campaign") val campaign: String?,
        @SerializedName("img") val img: String,
        @SerializedName("action") val action: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel, because a parcel is read
     * back in sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(campaign)
        writeString(img)
        writeString(action)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteConfigAppNoticePopup> {
            // Only campaign may be null. img and action are asserted non-null, so a null in either
            // slot throws here.
            override fun createFromParcel(source: Parcel) = RemoteConfigAppNoticePopup(source.readString(), source.readString()!!, source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RemoteConfigAppNoticePopup>(size)
        }
    }
}
