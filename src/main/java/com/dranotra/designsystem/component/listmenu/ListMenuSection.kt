/*
 * Section header for list menus: a single-line text view themed with the Body1 text appearance,
 * with a muted text color, spacing_12 padding on top and spacing_8 on the bottom.
 */
package com.dranotra.designsystem.component.listmenu

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R

class ListMenuSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(
    ContextThemeWrapper(context, R.style.TextAppearance_DesignSystem_Body1),
    attrs
) {
    init {
        setPadding(
            paddingLeft,
            resources.getDimensionPixelSize(R.dimen.spacing_12),
            paddingRight,
            resources.getDimensionPixelSize(R.dimen.spacing_8)
        )
        setTextColor(ContextCompat.getColor(context, R.color.contents200))
        // Together with the ellipsize setting, a long header stays on one line and is cut with an
        // ellipsis at its end.
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
}
