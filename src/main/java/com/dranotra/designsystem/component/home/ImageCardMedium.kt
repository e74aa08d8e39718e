/*
 * Shows an article card: the constructor inflates the medium-image layout into this view and finds
 * its two children, and each assignment of argument pushes the image URL and the texts into them.
 */
package com.dranotra.designsystem.component.home

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.home.module.ImageMedium
import com.dranotra.designsystem.component.home.module.TextArticle

class ImageCardMedium @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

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

    private val image: ImageMedium
    private val articleText: TextArticle

    data class Argument(
        val imgUrl: String = "",
        val title: String = "",
        val description: String = "",
        val date: String = ""
    )

    init {
        /**
         * Inflation must come first, because both lookups below search the child views this call
         * attaches.
         */
        inflate(context, R.layout.home_image_card_medium, this)

        image = findViewById(R.id.img_medium)
        articleText = findViewById(R.id.box_text_article)
    }

    private fun setArticleText(argument: Argument) {
        articleText.title = argument.title
        articleText.description = argument.description
        articleText.date = argument.date
    }
}
