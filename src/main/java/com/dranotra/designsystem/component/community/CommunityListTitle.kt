/*
 * A title row view that inflates a fixed layout with a title, a subtitle, a left icon, a right
 * text and a right icon, then shows or hides these according to two sealed-class arguments.
 * Assigning leftArgument or rightArgument stores the value and at once rewrites the visibility and
 * content of that side. Assigning null stores null but leaves the views as they were. The view
 * lookups in init come before any setter can run, because the property initializers write the
 * backing fields directly.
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
import androidx.core.view.isVisible
import com.dranotra.designsystem.R

class CommunityListTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val subTitleView: TextView
    private val leftIconView: ImageView
    private val rightTextView: TextView
    private val rightIconView: ImageView

    var leftArgument: LeftArgument? = null
        set(value) {
            field = value
            value?.let { applyLeftArgument(it) }
        }

    var rightArgument: RightArgument? = null
        set(value) {
            field = value
            value?.let { applyRightArgument(it) }
        }

    init {
        // The inflated layout must hold all five ids looked up below, and lookups work only after
        // this inflation.
        inflate(context, R.layout.view_community_list_title, this)

        titleView = findViewById(R.id.txt_title)
        subTitleView = findViewById(R.id.txt_sub_title)
        leftIconView = findViewById(R.id.img_left_icon)
        rightTextView = findViewById(R.id.txt_right_text)
        rightIconView = findViewById(R.id.img_right_icon)
    }

    private fun applyRightArgument(rightArgument: RightArgument) {
        when (rightArgument) {
            is RightArgument.Icon -> {
                applyRightIcon(rightArgument.icon)
            }
            is RightArgument.TextIcon -> {
                applyRightIcon(rightArgument.icon)
                // Text visibility is decided apart from the icon, so TextIcon(text = null, icon =
                // someIcon) shows only the icon.
                rightTextView.isVisible = rightArgument.text != null
                rightArgument.text?.let { rightTextView.setText(it) }
            }
            is RightArgument.None -> {
                // Both the icon and the text are hidden.
                rightIconView.visibility = View.GONE
                rightTextView.visibility = View.GONE
            }
        }
    }

    private fun applyRightIcon(@DrawableRes icon: Int?) {
        // A null icon hides the view but keeps its earlier drawable, which shows again if a later
        // argument only changes visibility.
        rightIconView.isVisible = icon != null
        icon?.let { rightIconView.setImageDrawable(AppCompatResources.getDrawable(context, it)) }
    }

    private fun applyLeftArgument(leftArgument: LeftArgument) {
        when (leftArgument) {
            is LeftArgument.SubTitle -> {
                titleView.isVisible = false
                subTitleView.isVisible = true
                leftIconView.isVisible = false
                // A null title keeps whatever text the subtitle view held from an earlier argument
                // while still making it visible.
                leftArgument.title?.let { subTitleView.text = it }
            }
            is LeftArgument.Title -> {
                titleView.isVisible = true
                subTitleView.isVisible = false
                leftIconView.isVisible = false
                leftArgument.title?.let { titleView.text = it }
            }
            is LeftArgument.IconTitle -> {
                // IconTitle shows titleView and hides subTitleView.
                titleView.isVisible = true
                subTitleView.isVisible = false
                leftIconView.isVisible = leftArgument.icon != null
                // IconTitle carries a string resource id resolved through setText(Int), whereas
                // Title and SubTitle carry ready Strings.
                leftArgument.title?.let { titleView.setText(it) }
                leftArgument.icon?.let {
                    leftIconView.setImageDrawable(AppCompatResources.getDrawable(context, it))
                }
            }
        }
    }

    sealed class RightArgument {
        object None : RightArgument()
        data class Icon(@DrawableRes val icon: Int? = null) : RightArgument()
        data class TextIcon(@StringRes var text: Int? = null, @DrawableRes val icon: Int? = null) : RightArgument()
    }

    /**
     * Each variant sets the visibility of all three left views, so switching variants never leaves
     * a stale view shown.
     */
    sealed class LeftArgument {
        data class IconTitle(@DrawableRes val icon: Int? = null, @StringRes val title: Int? = null) : LeftArgument()
        data class Title(val title: String? = null) : LeftArgument()
        data class SubTitle(val title: String? = null) : LeftArgument()
    }
}
