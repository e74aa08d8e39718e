/*
 * Receives positive and negative clicks from ButtonAreaHorizontalModule, each with the dialog
 * passed to setButtonListener.
 */
package com.dranotra.designsystem.component.dialog.module.button

import android.app.Dialog
import com.dranotra.designsystem.component.dialog.AlertDialogButtonListener

interface HorizontalButtonAreaListener : AlertDialogButtonListener {
    fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog)
    fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog)
}
