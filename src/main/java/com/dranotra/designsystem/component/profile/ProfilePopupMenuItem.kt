/*
 * A popup menu row with a title, a subtitle and an icon, first filled from XML attributes at
 * inflation and then optionally overwritten through the argument property. Each non-null argument
 * field replaces only its own view, so null fields keep whatever the XML or an earlier argument
 * set. The XML icon is a local drawable resource, while the argument icon is fetched from a URL
 * through Glide.
 */
package com.dranotra.designsystem.component.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dranotra.designsystem.R

class ProfilePopupMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val subTitleView: TextView
    private val iconView: ImageView

    init {
        View.inflate(context, R.layout.view_profile_popup_menu_item, this)
        titleView = findViewById(R.id.txt_title)
        subTitleView = findViewById(R.id.txt_sub_title)
        iconView = findViewById(R.id.img_icon)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProfilePopupMenuItem,
            defStyleAttr,
            0
        ).run {
            try {
                getString(
                    R.styleable.ProfilePopupMenuItem_title
                )?.let { title ->
                    titleView.text = title
                }
                getString(
                    R.styleable.ProfilePopupMenuItem_sub_title
                )?.let { subTitle ->
                    subTitleView.text = subTitle
                }
                // A missing icon attribute yields the -1 default, which takeIf filters out,
                // leaving the icon view untouched.
                getResourceId(
                    R.styleable.ProfilePopupMenuItem_icon, -1
                ).takeIf { it >= 0 }?.let { iconRes ->
                    iconView.setImageDrawable(AppCompatResources.getDrawable(context, iconRes))
                }
            } finally {
                // Runs in finally so the TypedArray is returned even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    data class Argument(
        val title: String? = null,
        val subTitle: String? = null,
        val iconUrl: String? = null,
    )

    var argument: Argument? = null
        set(value) {
            field = value
            // Null is stored but nothing is cleared; the views keep their last text and image.
            value ?: return
            bindArgument(value)
        }

    private fun bindArgument(argument: Argument) {
        argument.title?.let { title ->
            titleView.text = title
        }
        argument.subTitle?.let { subTitle ->
            subTitleView.text = subTitle
        }
        // Blank or null URLs skip the load and keep the current icon; Glide fills the image view
        // asynchronously.
        argument.iconUrl?.takeIf { it.isNotBlank() }?.let { iconUrl ->
            Glide.with(context).load(iconUrl).into(iconView)
        }
    }
}
