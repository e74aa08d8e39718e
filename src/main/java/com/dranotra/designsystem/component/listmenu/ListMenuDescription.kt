/*
 * Secondary description line for list menus: a text view themed with the Subtitle2 text
 * appearance, given a muted text color and spacing_12 padding on both top and bottom when it is
 * constructed.
 */
package com.dranotra.designsystem.component.listmenu

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R

class ListMenuDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(
    ContextThemeWrapper(context, R.style.TextAppearance_DesignSystem_Subtitle2),
    attrs
) {
    init {
        // Keeps whatever horizontal padding came from attributes and replaces only the top and
        // bottom values.
        setPadding(
            paddingLeft,
            resources.getDimensionPixelSize(R.dimen.spacing_12),
            paddingRight,
            resources.getDimensionPixelSize(R.dimen.spacing_12)
        )
        setTextColor(ContextCompat.getColor(context, R.color.contents200))
    }
}
