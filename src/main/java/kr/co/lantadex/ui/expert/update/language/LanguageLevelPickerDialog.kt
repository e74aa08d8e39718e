/*
 * Builds a picker dialog of LanguageLevelItem entries by storing the list in the fragment
 * arguments.
 */
package kr.co.lantadex.ui.expert.update.language

import android.os.Bundle
import kr.co.lantadex.ui.common.dialog.picker.SimplePickerDialog

class LanguageLevelPickerDialog: SimplePickerDialog<LanguageLevelItem>() {

    companion object {
        fun newInstance(items: List<LanguageLevelItem>): LanguageLevelPickerDialog {
            return LanguageLevelPickerDialog().apply {
                arguments = Bundle().apply {
                    // The items are copied into an ArrayList because putParcelableArrayList takes
                    // that type.
                    putParcelableArrayList("PICKER_ITEM_LIST_KEY", ArrayList(items))
                }
            }
        }
    }
}
