/*
 * Vertical quick-action button with an image above a label. Init inflates the layout and finds
 * both views. Setting text updates the label directly. Setting imageInfo sends the string through
 * applyImageInfo, which loads a URL or one of three bundled icons.
 */
package com.dranotra.designsystem.component.home.module

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dranotra.designsystem.R

class QuickButtonVertical @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val imageView: ImageView

    private val textView: TextView

    /**
     * An unrecognised string loads nothing, so the last image shown stays.
     */
    var imageInfo: String = ""
        set(value) {
            field = value
            applyImageInfo(value)
        }

    var text: String = ""
        set(value) {
            field = value
            textView.text = value
        }

    init {
        inflate(context, R.layout.home_module_quick_button_vertical, this)
        imageView = findViewById(R.id.img_quick_button)
        textView = findViewById(R.id.txt_quick_button)
    }

    // Loads a remote image for URLs, otherwise maps a known icon key to a local drawable.
    private fun applyImageInfo(imageInfo: String) {
        when {
            imageInfo.contains("https://") || imageInfo.contains("http://") ->
                loadImageUrl(imageInfo)
            // The match is exact: an "_m" key selects the "_s" drawable, and any other text falls
            // through with no load.
            imageInfo == "icon_search_m" ->
                loadIcon(R.drawable.icon_search_s)
            imageInfo == "icon_namecard_m" ->
                loadIcon(R.drawable.icon_namecard_s)
            imageInfo == "icon_camera_m" ->
                loadIcon(R.drawable.icon_camera_s)
        }
    }

    private fun loadImageUrl(url: String) {
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * Icons are loaded through Glide rather than set directly, so a newer icon or URL request
     * replaces the pending one on imageView.
     */
    private fun loadIcon(@DrawableRes drawableRes: Int) {
        Glide.with(context)
            .load(drawableRes)
            .into(imageView)
    }
}
