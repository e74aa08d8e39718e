package com.dranotra.designsystem.component.dialog

/** Marker type for listeners handed to [AlertDialogView.setButtonListener]. */
interface AlertDialogButtonListener
