/*
 * Profile image module whose shape is chosen on each assignment. The argument property bundles an
 * image string with a shape. Its setter builds one Glide request, applies either a rounded-square
 * crop or a circle crop, and loads the result into the ImageView that init found after inflating
 * the layout.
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
import com.dranotra.designsystem.component.home.state.ImageShapeType

class ImageProfile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val imageView: ImageView

    /**
     * Both fields have defaults, so Argument() means an empty square image. The property's initial
     * value uses it without running the setter.
     */
    data class Argument(
        val image: String = "",
        val imageShape: ImageShapeType = ImageShapeType.SQUARE
    )

    var argument: Argument = Argument()
        set(value) {
            field = value
            val request = Glide.with(context)
                .load(value.image)
            /**
             * This when is used as an expression with no else branch, so it covers every
             * ImageShapeType constant. Its result is the transformed request that is then passed
             * to into.
             */
            when (value.imageShape) {
                ImageShapeType.SQUARE ->
                    request.transform(
                        CenterCrop(),
                        RoundedCorners(
                            resources.getDimensionPixelSize(R.dimen.home_image_radius)
                        )
                    )
                // circleCrop takes the place of the square branch's CenterCrop plus
                // RoundedCorners, so the radius dimen is not read for circles.
                ImageShapeType.CIRCLE -> request.circleCrop()
            }.into(imageView)
        }

    init {
        inflate(context, R.layout.home_module_image_profile, this)

        imageView = findViewById(R.id.img_module_profile)
    }
}
