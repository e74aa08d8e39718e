/*
 * Shows a text label on a rounded box whose text and fill colors arrive as color strings in an
 * Argument. Assigning argument binds the text first, then parses and applies both colors.
 */
package com.dranotra.designsystem.component.community

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R
import com.dranotra.designsystem.util.DrawableBuilder

class CommunityLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val labelView: TextView
    private val backgroundView: View

    /**
     * The value is stored before the null check, so null clears the field but keeps the label
     * already shown.
     */
    public var argument: Argument? = null
        set(value) {
            field = value
            if (value ?: return == null) return
            bindLabel(value!!)
        }

    init {
        inflate(context, R.layout.view_community_label, this)

        labelView = findViewById(R.id.txt_label)
        backgroundView = findViewById(R.id.box_background)

    }

    class Argument(
        val text: String,
        val accentColor: String,
        val backgroundColor: String
    )

    private fun bindLabel(argument: Argument) {
        labelView.text = argument.text

        /**
         * Color.parseColor throws IllegalArgumentException for a string it cannot parse. The catch
         * keeps the text that was already set, and if the accent color fails, the background is
         * left as it was.
         */
        try {
            labelView.setTextColor(Color.parseColor(argument.accentColor))

            // Clears any tint on the box so it cannot recolor the newly built background drawable.
            backgroundView.backgroundTintList = null
            backgroundView.background = DrawableBuilder().setCornerRadius(100)
                .setColor(Color.parseColor(argument.backgroundColor)).build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
