/*
 * Shows one image in a small home module. Init inflates the layout and looks up its ImageView.
 * Each image assignment loads the string through Glide, with a center-crop and corners rounded to
 * the home image radius.
 */
package com.dranotra.designsystem.component.home.module

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dranotra.designsystem.R

class ImageSmall @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val imageView: ImageView

    /**
     * Only an assignment starts a load. The initial empty value is stored directly, so the
     * ImageView keeps whatever the layout gave it until a caller sets image.
     */
    var image: String = ""
        set(value) {
            field = value
            Glide.with(context)
                .load(value)
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        resources.getDimensionPixelSize(R.dimen.home_image_radius)
                    )
                )
                .into(imageView)
        }

    init {
        // Inflation has to run before the lookup below, because img_module_small only exists as a
        // child of this view after inflate.
        inflate(context, R.layout.home_module_image_small, this)
        imageView = findViewById(R.id.img_module_small)
    }
}
