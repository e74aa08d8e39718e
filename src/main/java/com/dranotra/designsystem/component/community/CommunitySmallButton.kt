/*
 * Custom ConstraintLayout that inflates a small button layout into itself and draws a title, an
 * optional icon and a background from a sealed ButtonArgument. The argument setter is the only
 * route to an update: it stores the value and passes it to updateView, which branches on the
 * Default or Icon case.
 */
package com.dranotra.designsystem.component.community

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R

class CommunitySmallButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        // This init block runs before the property initializers below it, so the findViewById
        // calls find the inflated children; placing it after them would leave the non-null fields
        // without views.
        inflate(context, R.layout.view_community_small_button, this)
    }

    private val container: ConstraintLayout = findViewById(R.id.box)
    private val title: TextView = findViewById(R.id.txt_title)
    private val icon: ImageView = findViewById(R.id.img_icon)

    var argument: ButtonArgument? = null
        set(value) {
            field = value
            // A null argument leaves the current view contents untouched
            updateView(value ?: return)
        }

    private fun updateView(argument: ButtonArgument) = when (argument) {
        is ButtonArgument.Default -> {
            title.setText(argument.title)
            // Default always hides the icon, so switching from an Icon argument to a Default one
            // removes any image shown earlier.
            icon.visibility = View.GONE
            container.setBackgroundResource(argument.background)
        }
        is ButtonArgument.Icon -> {
            title.setText(argument.title)
            val hasIcon = argument.icon != null
            // For example, Icon(title, background) with icon left null hides the image view; the
            // previous drawable is hidden rather than cleared.
            icon.visibility = if (hasIcon) View.VISIBLE else View.GONE
            argument.icon?.let { icon.setImageDrawable(AppCompatResources.getDrawable(context, it)) }
            container.setBackgroundResource(argument.background)
        }
    }

    sealed class ButtonArgument {
        data class Default(
            @StringRes
            val title: Int,
            @DrawableRes
            val background: Int,
        ) : ButtonArgument()

        data class Icon(
            @StringRes
            val title: Int,
            @DrawableRes
            val background: Int,
            @DrawableRes
            val icon: Int? = null,
        ) : ButtonArgument()
    }

}
