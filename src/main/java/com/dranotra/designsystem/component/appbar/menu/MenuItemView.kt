/*
 * A ConstraintLayout that inflates the text-menu layout and exposes setters for its single text
 * view.
 */
package com.dranotra.designsystem.component.appbar.menu

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R

class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView

    init {
        inflate(context, R.layout.view_text_menu, this)
        titleView = findViewById(R.id.txt_menu)
    }

    fun setText(text: String) {
        titleView.text = text
    }

    fun setText(@StringRes textId: Int) {
        titleView.setText(textId)
    }

    /**
     * Takes a color resource id and resolves it through the context, unlike `TextMenuItem`, whose
     * `textColor` is already a color int.
     */
    fun setTextColor(@ColorRes color: Int) {
        titleView.setTextColor(ContextCompat.getColor(context, color))
    }
}
