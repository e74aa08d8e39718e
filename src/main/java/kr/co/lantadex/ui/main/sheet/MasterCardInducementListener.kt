/*
 * Callbacks a host activity implements to receive MasterCardInducementBottomSheet's button and
 * upload outcomes.
 */
package kr.co.lantadex.ui.main.sheet

interface MasterCardInducementListener {
    fun onClickConfirmFromMasterCardBottomSheet()
    fun onClickLaterFromMasterCardBottomSheet()
    fun onCardUploadedFromMasterCardBottomSheet()
}
