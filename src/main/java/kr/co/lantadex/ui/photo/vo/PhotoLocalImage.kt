/*
 * Describes a photo backed by a LocalMedia item, with an optional name and a rotation that
 * defaults to 0. Both the render form and the bitmap form build the same LocalMediaRequest, which
 * carries load options from newImageOption. The class writes itself to a Parcel and is rebuilt by
 * CREATOR, so it can travel in Intents and Bundles.
 */
package kr.co.lantadex.ui.photo.vo

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia
import kr.co.lantadex.ui.photo.request.ImageRenderer
import kr.co.lantadex.ui.photo.request.LocalMediaRequest

class PhotoLocalImage @JvmOverloads constructor(
    val media: LocalMedia,
    override val name: String? = null,
    override val rotation: Int = 0
) : PhotoImage() {

    override fun asRenderImage(): ImageRenderer {
        return LocalMediaRequest(media).apply {
            option = newImageOption()
        }
    }

    override fun asBitmapImage(): ImageRenderer {
        return asRenderImage()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel: media, then name, then rotation.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeParcelable(media, flags)
            writeString(name)
            writeInt(rotation)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoLocalImage> {

            override fun newArray(size: Int): Array<PhotoLocalImage?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): PhotoLocalImage {
                // The !! throws if the parcel held no media, because media cannot be null.
                return PhotoLocalImage(
                    media = source.readParcelable(PhotoLocalImage::class.java.classLoader)!!,
                    name = source.readString(),
                    rotation = source.readInt()
                )
            }
        }
    }
}
