/*
 * Empty marker interfaces implemented by both title views and their Argument classes.
 */
package com.dranotra.designsystem.component.dialog.module.title

interface TitleModule {

    interface TitleArgument
}
