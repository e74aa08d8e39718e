/*
 * Names the confirmation dialogs; toTag turns CONFIRM_SKIP into "confirm_skip".
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription

enum class ExpertEnhancementMainCareerDescriptionDialogType {

    CONFIRM_CANCEL,
    CONFIRM_SKIP;

    fun toTag() = name.lowercase()
}
