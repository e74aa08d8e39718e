/*
 * Receives positive and neutral clicks from ButtonAreaVerticalModule, each with the dialog passed
 * to setButtonListener.
 */
package com.dranotra.designsystem.component.dialog.module.button

import android.app.Dialog
import com.dranotra.designsystem.component.dialog.AlertDialogButtonListener

interface VerticalButtonAreaListener : AlertDialogButtonListener {
    fun onClickPositiveFromVerticalModuleDialog(dialog: Dialog)
    fun onClickNeutralFromVerticalModuleDialog(dialog: Dialog)
}
