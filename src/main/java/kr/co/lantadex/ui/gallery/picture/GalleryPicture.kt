package kr.co.lantadex.ui.gallery.picture

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.util.media.BitmapUtil
import java.io.File
import java.util.Date

/**
 * One picture of the device gallery. Pictures are the same when their ids are, so a picture
 * parcelled to another screen still matches the one in the list. The natural order is newest
 * first.
 * @param orientation : rotation in degrees (0, 90, 180, 270)
 */
@Parcelize
class GalleryPicture @JvmOverloads constructor(
    val id: Long,
    val name: String?,
    val uri: Uri?,
    val date: Date,
    val size: Long,
    val orientation: Int,
    var folderName: String? = null,
    var width: Int = 0,
    var height: Int = 0
) : Parcelable, Comparable<GalleryPicture> {

    /**
     * A picture found on the file system; the id comes from its path and the rotation from its EXIF
     * data.
     */
    constructor(file: File) : this(
        file.absolutePath.hashCode().toLong(),
        file.name,
        Uri.fromFile(file),
        Date(file.lastModified()),
        file.length(),
        BitmapUtil.getExifOrientation(file.absolutePath),
        file.parentFile?.name
    )

    val rotation: Int
        get() = orientation

    /**
     * Keeps the size of the loaded bitmap.
     */
    fun setDimensions(bitmap: Bitmap) {
        width = bitmap.width
        height = bitmap.height
    }

    override fun compareTo(other: GalleryPicture) = other.date.compareTo(date)

    override fun equals(other: Any?) = other is GalleryPicture && other.id == id

    override fun hashCode() = id.hashCode()
}
