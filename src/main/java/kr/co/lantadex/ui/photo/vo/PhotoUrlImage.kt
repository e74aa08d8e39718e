/*
 * Describes a photo addressed by a URL string, with an optional name and a rotation that defaults
 * to 0. For display the URL goes through Image.asRemoteImage. The shareable bitmap form uses a
 * PathRequest on the same URL instead, and both forms carry load options from newImageOption. The
 * object is written to a Parcel and read back field by field.
 */
package kr.co.lantadex.ui.photo.vo

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.data.entity.card.Image
import kr.co.lantadex.ui.photo.request.ImageRenderer
import kr.co.lantadex.ui.photo.request.PathRequest

class PhotoUrlImage @JvmOverloads constructor(
    val url: String,
    override val name: String? = null,
    override val rotation: Int = 0
) : PhotoImage() {

    override fun asRenderImage(): ImageRenderer {
        return Image(url = url).asRemoteImage().apply {
            option = newImageOption()
        }
    }

    override fun asBitmapImage(): ImageRenderer {
        return PathRequest(
            path = url
        ).apply {
            option = newImageOption()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeString(url)
            writeString(name)
            writeInt(rotation)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoUrlImage> {
            override fun createFromParcel(source: Parcel): PhotoUrlImage {
                // Reads positionally, in the order writeToParcel wrote the fields: url, name,
                // rotation. A null url throws at the !!.
                return PhotoUrlImage(
                    source.readString()!!,
                    source.readString(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PhotoUrlImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
