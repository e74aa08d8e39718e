/*
 * Home article row that inflates its layout, then fills a text block and at most one image from an
 * Argument. The init block finds the child views, and every later assignment to argument pushes
 * all of its fields onto those views. The initial default Argument is stored without running the
 * setter, so nothing is bound until a caller assigns one.
 */
package com.dranotra.designsystem.component.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.home.module.ImageSmall
import com.dranotra.designsystem.component.home.module.TextArticle
import com.dranotra.designsystem.component.home.state.ImagePositionType

class Article @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // LIFECYCLE

    init {
        inflate(context, R.layout.home_article, this)
        findViews()
    }

    // VIEW

    private lateinit var textArticle: TextArticle
    private lateinit var leadingImage: ImageSmall
    private lateinit var trailingImage: ImageSmall

    private fun findViews() {
        textArticle = findViewById(R.id.box_text_article)
        leadingImage = findViewById(R.id.img_small_leading)
        trailingImage = findViewById(R.id.img_small_trailing)
    }

    // ARGUMENT

    var argument: Argument = Argument()
        set(value) {
            // The field is stored before binding, so reading argument later returns the value that
            // was last shown.
            field = value
            setArticle(value)
        }

    private fun setArticle(argument: Argument) {

        textArticle.title = argument.title
        textArticle.description = argument.description
        textArticle.date = argument.date

        // An empty URL hides both image slots whatever imgPosition says. Otherwise only the chosen
        // slot is shown and given the URL, and the hidden slot keeps any image it had before.
        if (argument.imgUrl.isEmpty()) {
            leadingImage.visibility = View.GONE
            trailingImage.visibility = View.GONE
        } else if (argument.imgPosition == ImagePositionType.LEADING) {
            leadingImage.visibility = View.VISIBLE
            trailingImage.visibility = View.GONE

            leadingImage.image = argument.imgUrl
        } else if (argument.imgPosition == ImagePositionType.TRAILING) {
            leadingImage.visibility = View.GONE
            trailingImage.visibility = View.VISIBLE

            trailingImage.image = argument.imgUrl
        }
    }

    /**
     * All fields default to empty strings and LEADING, so a bare Argument() shows blank text and
     * no image.
     */
    data class Argument(
        val title: String = "",
        val description: String = "",
        val date: String = "",
        val imgUrl: String = "",
        val imgPosition: ImagePositionType = ImagePositionType.LEADING,
    )

}
