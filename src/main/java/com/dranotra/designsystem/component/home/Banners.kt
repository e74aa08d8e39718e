/*
 * Home banner that inflates its layout, finds an image and a divider, and loads the argument's URL
 * into the image through Glide each time argument is assigned. The divider's visibility is set
 * separately from the argument, and the default Argument is never loaded because assigning the
 * initial value skips the setter.
 */
package com.dranotra.designsystem.component.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dranotra.designsystem.R

class Banners @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // LIFECYCLE

    init {
        inflate(context, R.layout.home_banners, this)
        findViews()
    }

    // VIEW

    private lateinit var image: ImageView
    private lateinit var divider: View

    private fun findViews() {
        image = findViewById(R.id.img_banners)
        divider = findViewById(R.id.divider)
    }

    /**
     * GONE removes the divider from layout instead of only hiding it, so the space it takes is
     * freed.
     */
    fun isDividerVisible(visible: Boolean) {
        divider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // ARGUMENT

    var argument: Argument = Argument()
        set(value) {
            field = value
            setBanners(value)
        }

    /**
     * Glide is tied to this view's context, and each new argument starts a new load into the same
     * ImageView.
     */
    private fun setBanners(argument: Argument) {
        Glide.with(context)
            .load(argument.imgUrl)
            .into(image)
    }

    data class Argument(
        val imgUrl: String = "",
    )

}
