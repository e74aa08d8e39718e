/*
 * Models a dialog button row as either a side-by-side positive/negative pair or a stacked positive
 * button with an optional neutral one.
 */
package com.dranotra.designsystem.component.dialog.module.button.area

sealed class ButtonArea {

    data class Horizontal(
        val positiveButtonText: CharSequence,
        val negativeButtonText: CharSequence
    ) : ButtonArea()

    data class Vertical(
        val positiveButtonText: CharSequence,
        val neutralButtonText: CharSequence?
    ) : ButtonArea()
}
