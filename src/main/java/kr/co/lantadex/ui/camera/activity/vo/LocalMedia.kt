/*
 * Media for one card side, held either as a JPEG in internal storage (Internal, by path) or as a
 * gallery picture (External, by uri). Both kinds carry width, height and rotation, and both are
 * Parcelable so they can travel in intents. Orientation is derived only from rotation.
 */
package kr.co.lantadex.ui.camera.activity.vo

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.IOException
import kr.co.lantadex.data.entity.card.Orientation
import kr.co.lantadex.ui.camera.capture.rotation.RotationTracker
import kr.co.lantadex.ui.gallery.picture.GalleryPicture
import kr.co.lantadex.util.media.BitmapUtil

sealed class LocalMedia : Parcelable {
	
	companion object {
		
		@JvmStatic
		fun newInternal(bitmap: Bitmap, rotation: Int): Internal? {
			try {
				return Internal(
					BitmapUtil.saveBitmapInternalFile(bitmap, Bitmap.CompressFormat.JPEG, 80).absolutePath,
					bitmap.width,
					bitmap.height,
					rotation
				)
			} catch (e: IOException) {
				e.printStackTrace()
			}
			
			return null
		}
		
		@JvmStatic
		fun from(picture: GalleryPicture): LocalMedia {
			// A null uri is kept as is, and isEmpty then reports true.
			return External(picture.uri, picture.width, picture.height, picture.rotation)
		}
	}
	
	abstract fun isEmpty(): Boolean
	abstract val width: Int
	abstract val height: Int
	abstract val rotation: Int
	
	/**
	 * For example, rotation 0 or 180 gives LANDSCAPE, and 90 or 270 gives PORTRAIT. -90 also gives
	 * PORTRAIT, since -90 % 180 is -90. Width and height are not consulted.
	 */
	val orientation: Orientation
		get() = if (rotation % 180 == 0) Orientation.LANDSCAPE else Orientation.PORTRAIT
	
	val isLandscape: Boolean
		get() = Orientation.LANDSCAPE == orientation
	
	val isPortrait: Boolean
		get() = !isLandscape
	
	/**
	 * The setter stores a new RotationTracker built from the argument, not the argument itself.
	 * The tracker is not written to the parcel, so it is lost after parcelling.
	 */
	var tracker: RotationTracker? = null
		set(tracker) { field = RotationTracker(tracker) }
	
	class Internal(val path: String, override val width: Int, override val height: Int, override val rotation: Int) : LocalMedia() {
		override fun isEmpty() = path.isEmpty()
		
		override fun describeContents(): Int {
			return 0
		}
		
		override fun writeToParcel(out: Parcel, flags: Int) {
			// The write order must match the read order in CREATOR.
			out.writeString(path)
			out.writeInt(width)
			out.writeInt(height)
			out.writeInt(rotation)
		}
		
		companion object {
			@JvmField val CREATOR: Parcelable.Creator<Internal> = object : Parcelable.Creator<Internal> {
				// The path is read with !!, so a null string in the parcel throws.
				override fun createFromParcel(parcel: Parcel): Internal = Internal(parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt())
				override fun newArray(size: Int): Array<Internal?> = arrayOfNulls(size)
			}
		}
	}
	
	class External(val uri: Uri?, override val width: Int, override val height: Int, override val rotation: Int) : LocalMedia() {
		override fun isEmpty() = uri == null
		
		override fun describeContents(): Int {
			return 0
		}
		
		override fun writeToParcel(out: Parcel, flags: Int) {
			// A null uri is written and read back as null.
			out.writeParcelable(uri, flags)
			out.writeInt(width)
			out.writeInt(height)
			out.writeInt(rotation)
		}
		
		companion object {
			@JvmField val CREATOR: Parcelable.Creator<External> = object : Parcelable.Creator<External> {
				override fun createFromParcel(parcel: Parcel): External = External(parcel.readParcelable<Uri>(External::class.java.classLoader), parcel.readInt(), parcel.readInt(), parcel.readInt())
				override fun newArray(size: Int): Array<External?> = arrayOfNulls(size)
			}
		}
	}
}
