/*
 * Article text block with title, description and date lines. Init inflates the layout, looks up
 * the three TextViews and sets a minimum height. Each property setter hides its line with GONE
 * when given an empty string; otherwise it shows the line with the new text.
 */
package com.dranotra.designsystem.component.home.module

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R

class TextArticle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val titleView: TextView

    private val descriptionView: TextView

    private val dateView: TextView

    /**
     * The empty default does not run the setter, so each line keeps the layout's own visibility
     * and text until it is assigned.
     */
    var title: String = ""
        set(value) {
            field = value
            // Only an exactly empty string hides the line; a blank value such as " " is still
            // shown. GONE also frees the line's space in the layout, unlike INVISIBLE.
            if (value.isEmpty()) {
                titleView.visibility = View.GONE
            } else {
                titleView.visibility = View.VISIBLE
                titleView.text = value
            }
        }

    var description: String = ""
        set(value) {
            field = value
            if (value.isEmpty()) {
                descriptionView.visibility = View.GONE
            } else {
                descriptionView.visibility = View.VISIBLE
                descriptionView.text = value
            }
        }

    var date: String = ""
        set(value) {
            field = value
            if (value.isEmpty()) {
                dateView.visibility = View.GONE
            } else {
                dateView.visibility = View.VISIBLE
                dateView.text = value
            }
        }

    init {
        inflate(context, R.layout.home_module_article_text, this)

        titleView = findViewById(R.id.txt_title)
        descriptionView = findViewById(R.id.txt_description)
        dateView = findViewById(R.id.txt_date)

        // The minimum height stops the block from shrinking below this dimen, for example when all
        // three lines are set empty and hidden.
        minHeight = resources.getDimensionPixelSize(R.dimen.home_article_min_height)
    }
}
