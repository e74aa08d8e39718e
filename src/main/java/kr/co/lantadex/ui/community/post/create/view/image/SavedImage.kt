/*
 * Writes a bitmap to an internal file as a JPEG at quality 80 and keeps the file's absolute path.
 */
package kr.co.lantadex.ui.community.post.create.view.image

import android.graphics.Bitmap
import kr.co.lantadex.util.media.BitmapUtil

class SavedImage(val path: String) {
    companion object {
        fun newInstance(bitmap: Bitmap): SavedImage? {
            // Any exception is caught and printed, and null is returned, so callers must handle
            // the null case.
            return try {
                val path = BitmapUtil.saveBitmapInternalFile(bitmap, Bitmap.CompressFormat.JPEG, 80).absolutePath
                SavedImage(path)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

}
