/*
 * Describes a card image by its original, preview and square locations, plus an orientation and an
 * empty flag, and turns it into request data. It is parcelable through AbstractParcel and compares
 * by value over all five properties. It can be sent wrapped in a CardImageRequest, or appended as
 * multipart parts by toParam, which chooses between a URL field and a file upload.
 */
package kr.co.lantadex.data.entity.card

import java.io.File

import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia
import kr.co.lantadex.ui.photo.request.CardImageRequest
import kr.co.lantadex.util.url.UrlUtils
import kr.co.lantadex.util.text.StringUtils

import okhttp3.MultipartBody

open class Image : AbstractParcel {

    var original: String? = null
    var orientation: Orientation? = null
    var preview: String? = null
    var square: String? = null
    /**
     * The getter also reports empty when StringUtils.isEmpty finds original empty, so the stored
     * flag alone does not decide the result.
     */
    var empty: Boolean = false
        get() {
            return field || StringUtils.isEmpty(original)
        }

    constructor() {}

    constructor(url: String) {
        this.original = url
        this.preview = url
        this.square = url
    }

    constructor(original: String?, preview: String?, square: String?) {
        this.original = original
        this.preview = preview
        this.square = square
    }

    constructor(original: String?, preview: String?, square: String?, orientation: Orientation?) {
        this.original = original
        this.preview = preview
        this.square = square
        this.orientation = orientation
    }

    constructor(original: String?, preview: String?, square: String?, orientation: Orientation?,
                         empty: Boolean) {
        this.original = original
        this.preview = preview
        this.square = square
        this.orientation = orientation
        this.empty = empty
    }

    /**
     * Reads empty through its getter, so emptiness derived from a blank original becomes a stored
     * true in the copy.
     */
    constructor(image: Image) {
        original = image.original
        preview = image.preview
        orientation = image.orientation
        square = image.square
        empty = image.empty
    }

    /**
     * Converts the text form with Orientation.findByValue; orientationValue below gives the
     * reverse mapping and returns null when no orientation is set.
     */
    fun setOrientation(value: String?) {
        orientation = Orientation.findByValue(value)
    }

    val orientationValue: String?
        get() = if (orientation == null) {
            null
        } else orientation!!.value()

    /**
     * Always returns a plain Image, even when called on a subclass.
     */
    fun copy(): Image {
        return Image(this)
    }

    open fun asRemoteImage(): CardImageRequest {
        return CardImageRequest(this)
    }

    /**
     * Compares empty through the getter, so an image with an empty original matches one whose flag
     * was set explicitly, provided the other fields agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Image)
            return false

        return other.original == original
                && other.preview == preview
                && other.square == square
                && other.orientation == orientation
                && other.empty == empty
    }

    fun isLandscape(): Boolean {
        return Orientation.LANDSCAPE == orientation
    }

    fun isPortrait(): Boolean {
        return Orientation.PORTRAIT == orientation
    }

    /**
     * Only original and orientation change; preview and square keep their earlier values.
     */
    fun read(image: LocalMedia.Internal) {
        this.original = image.path
        this.orientation = image.orientation
    }

    /**
     * A null original adds nothing. An empty original sends the bare field with an empty value and
     * no orientation.
     */
    fun toParam(output: MutableList<MultipartBody.Part>, field: String) {
        if (original == null) {
            return
        }

        if ("" == original) {
            output.add(MultipartBody.Part.createFormData(field, ""))
            return
        }

        if (orientation != null) {
            output.add(MultipartBody.Part.createFormData(field + "[orientation]", orientation!!.value()))
        }

        if (original != null) {
            // A value that UrlUtils.isHttpUrl accepts is sent as text, so field "image" gives
            // "image[url]". Anything else is treated as a local path and uploaded as
            // "image[file]".
            if (UrlUtils.isHttpUrl(original)) {
                output.add(MultipartBody.Part.createFormData(field + "[url]", original!!))
            } else {
                output.add(ApiClient.getImagePart(field + "[file]", File(original!!)))
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = GsonCreator(Image::class.java)
    }

}
