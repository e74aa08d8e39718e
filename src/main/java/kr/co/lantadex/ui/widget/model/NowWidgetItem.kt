/*
 * Flattened widget row that can be passed through a Parcel; its fields are written and read in the
 * same fixed order.
 */
package kr.co.lantadex.ui.widget.model

import android.os.Parcel
import android.os.Parcelable

data class NowWidgetItem(
    val title: String,
    val excerpt: String?,
    val thumbnailUrl: String?,
    val deepLink: String?
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(excerpt)
        dest.writeString(thumbnailUrl)
        dest.writeString(deepLink)
    }

    companion object CREATOR: Parcelable.Creator<NowWidgetItem> {
        override fun createFromParcel(source: Parcel): NowWidgetItem = with(source) {
            // title is non-null, so a null read throws NullPointerException.
            NowWidgetItem(readString()!!, readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<out NowWidgetItem?> = arrayOfNulls(size)
    }

}
