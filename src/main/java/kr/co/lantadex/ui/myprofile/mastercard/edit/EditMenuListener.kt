package kr.co.lantadex.ui.myprofile.mastercard.edit

/**
 * 수정 옵션 메뉴 리스너
 */
interface EditMenuListener {

    /**
     * Callbacks for the two choices in the edit menu bottom sheet.
     */
    fun onClickReplaceFromEditMenuBottomSheet()

    fun onClickDeleteFromEditMenuBottomSheet()
}
