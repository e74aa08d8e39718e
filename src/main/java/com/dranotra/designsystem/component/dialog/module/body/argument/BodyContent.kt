/*
 * Models the three kinds of dialog body content: plain text, a drawable with optional size
 * resources and caption, or a Lottie file name.
 */
package com.dranotra.designsystem.component.dialog.module.body.argument

sealed class BodyContent {
    data class Text(val body: CharSequence) : BodyContent()

    data class ImageWithText(
        val drawableRes: Int,
        val drawableWidthRes: Int? = null,
        val drawableHeightRes: Int? = null,
        val body: CharSequence? = null
    ) : BodyContent()

    data class Lottie(val fileName: String) : BodyContent()
}
