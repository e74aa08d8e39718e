/*
 * Builds a custom app bar: it inflates its layout once, caches the child views, and is set up
 * through chained calls that each return the same AppBar. The text title and the image logo take
 * turns: `title` hides the logo and shows the title box, and `setImageTitle` does the reverse. The
 * navigation icon's visibility sets the title box's left margin, and `setImageTitle` reads that
 * visibility, so set the navigation icon before the image title. Menu items go through a
 * `ToolbarMenu` that writes into the inner toolbar's menu.
 */
package com.dranotra.designsystem.component.appbar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.appbar.menu.MenuItemAppender
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu

class AppBar : RelativeLayout {

    private val toolbarTitleBox: ViewGroup
    private val titleView: TextView
    private val subtitleView: TextView
    private val logoView: ImageView
    private val iconView: ImageView
    private val borderView: View
    private val menuController: ToolbarMenu

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    /**
     * Runs once per instance, because the one-argument constructor delegates to the two-argument
     * one. Every later call relies on these ids existing in the inflated layout.
     */
    init {
        inflate(context, R.layout.view_app_bar, this)

        toolbarTitleBox = findViewById(R.id.toolbar_title_box)
        titleView = findViewById(R.id.toolbar_title)
        subtitleView = findViewById(R.id.toolbar_subtitle)
        logoView = findViewById(R.id.toolbar_logo)
        iconView = findViewById(R.id.toolbar_icon)
        borderView = findViewById(R.id.border)

        val toolbar: Toolbar = findViewById(R.id.toolbar)

        menuController = ToolbarMenu(toolbar)
        // The border starts hidden until `showBorder` is called.
        borderView.setVisibility(View.GONE)
    }

    fun title(textId: Int): AppBar {
        return title(context.getString(textId))
    }

    fun title(text: String?): AppBar {
        // A null or blank title hides only the text view. The title box is still made visible and
        // the logo is still hidden.
        titleView.setVisibility(if (text.isNullOrBlank()) View.GONE else View.VISIBLE)
        titleView.setText(text)
        logoView.setVisibility(View.GONE)
        toolbarTitleBox.setVisibility(View.VISIBLE)
        return this
    }

    fun titleTextSize(textSize: Int): AppBar {
        // The size is read as raw pixels, not sp. For example, 48 means 48 px on every screen
        // density, so pass a value from `getDimensionPixelSize`.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        return this
    }

    /**
     * Bold comes from the style argument applied to the regular font resource.
     */
    fun titleBold(): AppBar {
        val font =
            ResourcesCompat.getFont(context, R.font.pretendard_regular)

        titleView.setTypeface(
            font,
            Typeface.BOLD
        )
        return this
    }

    fun subTitle(textId: Int): AppBar {
        return subTitle(context.getString(textId))
    }

    fun subTitle(text: String): AppBar {
        // Unlike `title`, this leaves the title box's visibility alone. After `setImageTitle` the
        // box stays gone, so the subtitle is not seen.
        subtitleView.setVisibility(if (text.isNotBlank()) View.VISIBLE else View.GONE)
        subtitleView.setText(text)
        logoView.setVisibility(View.GONE)
        return this
    }

    fun hideNavigation(): AppBar {
        iconView.setVisibility(View.GONE)
        // Dropping the listener stops any handler set earlier by `onNavigate` from firing.
        iconView.setOnClickListener(null)

        // The cast requires the title box's parent to be a RelativeLayout. The new margin only
        // shows after `requestLayout`.
        val layoutParams = toolbarTitleBox.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin =
            context.resources.getDimensionPixelSize(R.dimen.spacing_16)

        toolbarTitleBox.requestLayout()

        return this
    }

    fun navigationIcon(
        @DrawableRes iconRes: Int,
        @ColorRes colorRes: Int? = null
    ): AppBar {
        iconView.setVisibility(View.VISIBLE)
        iconView.setImageResource(iconRes)
        // With no color, any earlier color filter stays on the icon.
        if (colorRes != null) iconView.setColorFilter(ContextCompat.getColor(context, colorRes))

        val layoutParams = toolbarTitleBox.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = context.resources
            .getDimensionPixelSize(R.dimen.app_bar_navigation_icon_left_margin)

        toolbarTitleBox.requestLayout()

        return this
    }

    fun changeNavigationIconColor(@ColorRes colorRes: Int): AppBar {
        iconView.setColorFilter(ContextCompat.getColor(context, colorRes))
        return this
    }

    fun onNavigate(onClick: () -> Unit): AppBar {
        // Each call replaces the previous listener, so only the latest handler runs. `runClick`
        // ignores the view.
        iconView.setOnClickListener { view: View -> runClick(onClick, view) }
        return this
    }

    private fun runClick(onClick: () -> Unit, view: View) {
        onClick()
    }

    fun setImageTitle(@DrawableRes imageRes: Int): AppBar {
        logoView.setVisibility(View.VISIBLE)
        toolbarTitleBox.setVisibility(View.GONE)
        logoView.setImageResource(imageRes)

        // The logo margin is adjusted only when no navigation icon is visible. Showing the icon
        // later does not reset this margin.
        if (iconView.visibility != View.VISIBLE) {
            val layoutParams = logoView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin =
                context.resources.getDimensionPixelSize(R.dimen.spacing_24)
            logoView.requestLayout()
        }

        return this
    }

    fun showBorder(
        visible: Boolean = true,
        @ColorRes colorRes: Int = R.color.contents300
    ): AppBar {
        borderView.setVisibility(if (visible) View.VISIBLE else View.GONE)
        // The color is set even when `visible` is false, so it is already in place when the border
        // is shown later.
        borderView.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        return this
    }

    fun appendMenu(item: MenuItemAppender): AppBar {
        menuController.append(item)
        return this
    }

    /**
     * Removes only the menu items. The title, icon and border keep their state.
     */
    fun clear(): AppBar {
        menuController.clear()
        return this
    }
}
