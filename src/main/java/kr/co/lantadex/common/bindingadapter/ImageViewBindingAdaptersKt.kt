/*
 * Binds image content and tint to ImageView from layout attributes. A URL is loaded through Glide,
 * with an optional circle crop and an error drawable. When isError is set, the error drawable is
 * shown without any load. A color resource can be applied as tint, and a bitmap can be set
 * directly.
 */
@file:JvmName("ImageViewBindingAdaptersKt")

package kr.co.lantadex.common.bindingadapter

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

/**
 * Any subset of these attributes may be set, and unset ones arrive as null or false.
 */
@BindingAdapter("url", "error", "isError", "isCircle", requireAll = false)
fun ImageView.setCircleImageUrl(
    url: String?,
    error: Drawable?,
    isError: Boolean = false,
    isCircle: Boolean = false,
) {
    // When isError is true, any url is ignored and no Glide request is made.
    if (isError) {
        setImageDrawable(error)
    } else {
        Glide.with(context)
            .load(url)
            .error(error)
            .apply {
                if (isCircle) circleCrop()
            }
            .into(this)
    }
}

// tint is a color resource id.
@BindingAdapter("tint")
fun ImageView.setTint(tint: Int?) {
    // A null tint leaves the existing tint as it is.
    tint ?: return
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, tint))
}

@BindingAdapter("bitmap")
fun ImageView.setBitmap(
    bitmap: Bitmap?,
) {
    // A null bitmap leaves the image currently shown.
    bitmap ?: return
    setImageBitmap(bitmap)
}
