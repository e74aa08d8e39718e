/*
 * Dialog title arguments, one per alignment, each with a required title and an optional tag and
 * description that both default to null.
 */
package com.dranotra.designsystem.component.dialog.module.title.argument

sealed class TitleArgument {

    data class Left(
        val title: CharSequence,
        val tag: CharSequence? = null,
        val description: CharSequence? = null
    ) : TitleArgument()

    data class Center(
        val title: CharSequence,
        val tag: CharSequence? = null,
        val description: CharSequence? = null
    ) : TitleArgument()
}
