/*
 * Marker interfaces that tag dialog body views and their parcelable argument types.
 */
package com.dranotra.designsystem.component.dialog.module.body

interface DialogBodyModule {

    interface DialogBodyArgument {
    }

}
