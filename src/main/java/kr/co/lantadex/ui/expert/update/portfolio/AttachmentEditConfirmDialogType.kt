/*
 * Names the two confirm dialogs for attachment edits and their tags.
 */
package kr.co.lantadex.ui.expert.update.portfolio

import java.util.Locale

enum class AttachmentEditConfirmDialogType {
    CANCEL,
    DELETE;


    /**
     * DELETE gives "delete"; Locale.US keeps this independent of device locale.
     */
    fun toTag() = name.lowercase(Locale.US)
}
