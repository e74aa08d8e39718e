/*
 * Turns each ButtonArea shape into the Argument of its matching button module, passing the texts
 * by position in declared order.
 */
package com.dranotra.designsystem.component.dialog.module.button.area

import com.dranotra.designsystem.component.dialog.module.button.ButtonAreaHorizontalModule
import com.dranotra.designsystem.component.dialog.module.button.ButtonAreaVerticalModule

fun ButtonArea.Horizontal.toParcelable() = ButtonAreaHorizontalModule.Argument(
    positiveButtonText,
    negativeButtonText
)

/**
 * A null neutral text is passed through as is.
 */
fun ButtonArea.Vertical.toParcelable() = ButtonAreaVerticalModule.Argument(
    positiveButtonText,
    neutralButtonText
)
