/*
 * Profile text block with company name, title and description lines. Init inflates the layout and
 * finds the three TextViews. Each setter either hides its line when given an empty string or shows
 * it with the new text, so callers can leave out any subset of the lines.
 */
package com.dranotra.designsystem.component.home.module

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R

class TextProfile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val companyNameView: TextView

    private val titleView: TextView

    private val descriptionView: TextView

    /**
     * The empty defaults are stored without calling the setters, so until a value is assigned each
     * line keeps the visibility and text the layout gave it.
     */
    var companyName: String = ""
        set(value) {
            field = value
            // Only an empty string triggers GONE. In that case the previous text stays in the
            // hidden view, and it is replaced the next time a non-empty value is assigned.
            if (value.isEmpty()) {
                companyNameView.visibility = View.GONE
            } else {
                companyNameView.visibility = View.VISIBLE
                companyNameView.text = value
            }
        }

    var title: String = ""
        set(value) {
            field = value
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

    init {
        // Unlike TextArticle, no minimum height is set here, so the block's size depends entirely
        // on the layout and on which lines are visible.
        inflate(context, R.layout.home_module_profile_text, this)

        companyNameView = findViewById(R.id.txt_company_name)
        titleView = findViewById(R.id.txt_title)
        descriptionView = findViewById(R.id.txt_description)
    }
}
