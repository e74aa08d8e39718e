/*
 * Contract through which the name-edit bottom sheet hands the entered name back to its host.
 */
package kr.co.lantadex.ui.myprofile.name

interface EditNameBottomSheetListener {
    fun onClickSaveFromEditNameBottomSheet(name: String?)
}
