/*
 * Lets one shared account-picker dialog vary how it shows its checkbox, where it reads the saved
 * selection and how it stores a new one.
 */
package kr.co.lantadex.ui.more.sync.dialog

import android.widget.CheckBox
import kr.co.lantadex.data.entity.contact.ContactAccount

interface AccountStrategy {
    fun setCheckBox(box: CheckBox)

    fun setSelectedEnabled(enabled: Boolean)

    fun getDefaultAccounts(): List<ContactAccount>

    fun setDefaultAccounts(
        checkedAccounts: List<ContactAccount>,
        uncheckedAccounts: List<ContactAccount>
    )
}
