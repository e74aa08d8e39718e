/*
 * Shows a person card: the constructor inflates the name-card layout into this view and finds the
 * image and three text views, and each assignment of argument pushes the image URL, title,
 * responsibility and company into them.
 */
package com.dranotra.designsystem.component.home

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.home.module.ImageNameCard

class ImageCardNameCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * The default value is stored without running the setter, so the children keep whatever the
     * layout gives them until a caller first assigns argument.
     */
    var argument: Argument = Argument()
        set(value) {
            field = value
            image.image = value.imgUrl
            setArticleText(field)
        }

    private val image: ImageNameCard
    private val titleText: TextView
    private val responsibilityText: TextView
    private val companyText: TextView

    data class Argument(
        val imgUrl: String = "",
        val title: String = "",
        val company: String = "",
        val responsibility: String = ""
    )

    init {
        inflate(context, R.layout.home_image_card_name_card, this)

        image = findViewById(R.id.img_name_card)
        titleText = findViewById(R.id.txt_name)
        responsibilityText = findViewById(R.id.txt_responsibility)
        companyText = findViewById(R.id.txt_company)
    }

    private fun setArticleText(argument: Argument) {
        // Argument.title is the value that fills the txt_name view.
        titleText.text = argument.title
        responsibilityText.text = argument.responsibility
        companyText.text = argument.company
    }
}
