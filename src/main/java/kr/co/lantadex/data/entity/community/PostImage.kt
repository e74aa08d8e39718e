/*
 * Holds one image attached to a post: its URL, thumbnail URL, thumbnail width and height, and a
 * size. writeToParcel writes these six fields as a flat sequence, and CREATOR reads them back in
 * the same order. Post embeds these records inline, after writing their count.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable

data class PostImage(
    val id: Long,
    val url: String,
    val thumbnailUrl: String,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val size: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(url)
        out.writeString(thumbnailUrl)
        out.writeInt(thumbnailWidth)
        out.writeInt(thumbnailHeight)
        out.writeInt(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostImage> = object : Parcelable.Creator<PostImage> {
            override fun createFromParcel(parcel: Parcel): PostImage {
                // Both URL strings are read with !!, so a null string in the parcel throws
                // NullPointerException.
                return PostImage(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PostImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
