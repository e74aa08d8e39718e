/*
 * Marks dialog modules, with a nested marker for their argument types.
 */
package com.dranotra.designsystem.component.dialog.module.button

interface DialogModule {
    interface ModuleArgument
}
