/*
 * Saves images to MediaStore and lists them back. Saving inserts a row with name, MIME type and
 * timestamps, places it under Pictures/Remember, then writes the compressed bitmap through the URI
 * the insert returns. The folder is set by relative path on Android Q and later and by an absolute
 * DATA path before that. Listing queries the external images table newest first and turns each
 * cursor row into a GalleryPicture with folder, size, orientation and dimensions. Any exception
 * while saving is caught, and null is returned.
 */
package kr.co.lantadex.util.media

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Environment
import android.os.Environment.DIRECTORY_PICTURES
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import androidx.core.content.contentValuesOf
import com.lantadex.util.CursorUtils
import java.io.File
import java.util.Date
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.ui.gallery.picture.GalleryPicture

/**
 * MediaStore에 이미지를 저장하고 갤러리 이미지 목록을 조회한다.
 */
object MediaStoreHelper {

    /**
     * 비트맵을 갤러리에 새 이미지로 저장하고 그 URI 문자열을 돌려준다.
     * bitmap이 null이면 만든 항목을 곧바로 삭제한다.
     */
    fun saveBitmapFileToGallery(
        context: Context,
        bitmap: Bitmap?,
        fileName: String,
        format: CompressFormat = CompressFormat.JPEG,
        quality: Int = 100,
    ): String? {
        val resolver: ContentResolver = context.contentResolver
        val currentTimeMillis = System.currentTimeMillis()

        // The MIME type follows the compress format: PNG and JPEG map directly, and any other
        // format is labelled WebP. DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds,
        // matching MediaStore's column units.
        val values = contentValuesOf(
            MediaStore.Images.ImageColumns.TITLE to fileName,
            MediaStore.Images.ImageColumns.DISPLAY_NAME to fileName,
            MediaStore.Images.ImageColumns.MIME_TYPE to when (format) { CompressFormat.PNG -> "image/png"; CompressFormat.JPEG -> "image/jpeg"; else -> "image/webp" },
            MediaStore.Images.ImageColumns.DATE_ADDED to currentTimeMillis / 1000,
            MediaStore.Images.ImageColumns.DATE_TAKEN to currentTimeMillis,
        )

        // From Q on, RELATIVE_PATH decides the folder. Earlier versions need the directory to
        // exist and a full file path in DATA.
        if (SDK_INT >= VERSION_CODES.Q) {
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "${DIRECTORY_PICTURES}${File.separator}Remember")
        } else {
            val externalPath =
                Environment.getExternalStoragePublicDirectory(DIRECTORY_PICTURES).path + File.separator + "Remember"
            val file = File(externalPath)
            if (!file.exists()) {
                file.mkdir()
            }

            values.put(MediaStore.Images.ImageColumns.DATA, "$externalPath${File.separator}$fileName")
        }

        val stringUri: Uri? = try {
            // A null insert result leaves stringUri null. With a null bitmap, the new row is
            // deleted but its URI is still returned.
            resolver.insert(Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                if (bitmap == null) {
                    resolver.delete(uri, null, null)
                } else {
                    // use closes the output stream once compress finishes.
                    resolver.openOutputStream(uri).use { outputStream ->
                        bitmap.compress(format, quality, outputStream)
                    }
                }
                uri
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // The result is a content URI string, not a file path. Null means the insert returned
        // nothing or a step threw.
        return stringUri?.toString()
    }

    /**
     * Selection and selectionArgs pass straight through as the query filter. A null cursor yields
     * an empty list.
     */
    fun findImages(selection: String?, selectionArgs: Array<String>?): List<GalleryPicture> {
        val images = ArrayList<GalleryPicture>()

        queryImages(selection, selectionArgs).use { cursor ->
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val id = CursorUtils.getLong(cursor, Media._ID)
                    // Each picture's URI is the external images table URI with the row id
                    // appended.
                    val uri = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, id)
                    val fileName = CursorUtils.getString(cursor, Media.DISPLAY_NAME)
                    // DATE_ADDED is in seconds, so it is multiplied by 1000 for Date; for example,
                    // 60 becomes 60,000 ms.
                    val date = Date(CursorUtils.getLong(cursor, Media.DATE_ADDED) * 1000)
                    val size = CursorUtils.getLong(cursor, Media.SIZE)
                    // A missing orientation defaults to 1, while missing width and height below
                    // default to 0.
                    val orientation = CursorUtils.getIntOrNull(cursor, Media.ORIENTATION) ?: 1

                    val picture = GalleryPicture(id, fileName, uri, date, size, orientation)

                    picture.folderName = CursorUtils.getString(cursor, Media.BUCKET_DISPLAY_NAME)
                    picture.width = CursorUtils.getIntOrNull(cursor, Media.WIDTH) ?: 0
                    picture.height = CursorUtils.getIntOrNull(cursor, Media.HEIGHT) ?: 0
                    images.add(picture)
                }
            }
        }

        return images
    }

    private fun queryImages(selection: String?, selectionArgs: Array<String>?): Cursor? {
        val projections: MutableList<String> = ArrayList<String>()
        projections.add(Media._ID)
        projections.add(Media.DISPLAY_NAME)
        projections.add(Media.BUCKET_DISPLAY_NAME)
        projections.add(Media.DATE_ADDED)
        projections.add(Media.SIZE)
        projections.add(Media.ORIENTATION)
        projections.add(Media.WIDTH)
        projections.add(Media.HEIGHT)

        // The application's resolver is used, so no caller context is needed. Rows come back
        // sorted by DATE_ADDED descending, newest first.
        val contentResolver = BaseApplication.get().contentResolver
        return contentResolver.query(
            Media.EXTERNAL_CONTENT_URI,
            projections.toTypedArray(),
            selection,
            selectionArgs,
            Media.DATE_ADDED + " DESC",
        )
    }
}
