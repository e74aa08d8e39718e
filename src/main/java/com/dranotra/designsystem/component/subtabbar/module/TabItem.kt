/*
 * Custom view for a single sub-tab that inflates a title, a nudge image and an indicator, and
 * applies the given text appearance to the title. Its title and nudge setters push values straight
 * into those views. Selection goes through setSelected, which switches the title colour and shows
 * the indicator only while selected.
 */
package com.dranotra.designsystem.component.subtabbar.module

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.dranotra.designsystem.R

class TabItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @StyleRes style: Int,
) : ConstraintLayout(context, attrs, 0, style) {

    /**
     * The initial value is written to the backing field directly, so this setter and titleView are
     * not touched before init runs.
     */
    var title: String = ""
        set(value) {
            field = value
            titleView.text = value
        }

    var nudgeVisible: Boolean = false
        set(value) {
            field = value
            nudgeImageView.isVisible = value
        }

    private val titleView: TextView
    private val nudgeImageView: AppCompatImageView
    private val indicator: View

    init {
        inflate(context, R.layout.module_tab_item, this)
        titleView = findViewById(R.id.txt_title)
        nudgeImageView = findViewById(R.id.img_nudge)
        indicator = findViewById(R.id.indicator)

        TextViewCompat.setTextAppearance(titleView, style)
    }

    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        titleView.apply {
            setTextColor(
                    if (this@TabItem.isSelected) {
                        ContextCompat.getColor(this@TabItem.context, R.color.contents000)
                    } else {
                        ContextCompat.getColor(this@TabItem.context, R.color.contents200)
                    }
            )
        }
        indicator.isVisible = isSelected
    }
}
