/*
 * Keeps the save picker's choice in app preferences. The checkbox is shown and mirrors
 * PREF_ACCOUNT_ENABLE, which setSelectedEnabled writes back, and the pre-checked accounts come
 * from ContactSyncUtil.defaultAccounts.
 */
package kr.co.lantadex.ui.more.sync.dialog

import android.view.View
import android.widget.CheckBox
import kr.co.lantadex.data.entity.contact.ContactAccount
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.AppPreferences
import kr.co.lantadex.util.contact.ContactSyncUtil

class SaveContactAccountStrategy : AccountStrategy {

    override fun setCheckBox(box: CheckBox) {
        box.visibility = View.VISIBLE
        box.isChecked = AppPreferences.PREF_ACCOUNT_ENABLE()
    }

    override fun setSelectedEnabled(enabled: Boolean) {
        AppPreferences.PREF_ACCOUNT_ENABLE(enabled)
    }

    override fun getDefaultAccounts(): List<ContactAccount> =
        ContactSyncUtil.defaultAccounts

    override fun setDefaultAccounts(
        checkedAccounts: List<ContactAccount>,
        uncheckedAccounts: List<ContactAccount>
    ) {
        // Only the checked accounts are stored, as JSON; the unchecked list is ignored here.
        AppPreferences.PREF_ACCOUNT(GsonHolder.gson.toJson(checkedAccounts))
    }
}
