/*
 * Keeps the sync picker's choice in session preferences. The checkbox is hidden and its state is
 * not stored, while the checked and the unchecked accounts are saved as two separate lists.
 */
package kr.co.lantadex.ui.more.sync.dialog

import android.view.View
import android.widget.CheckBox
import kr.co.lantadex.data.entity.contact.ContactAccount
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.data.preferences.SessionPreferences

class SyncContactAccountStrategy : AbstractParcel(), AccountStrategy {

    override fun setCheckBox(box: CheckBox) {
        box.visibility = View.GONE
    }

    override fun getDefaultAccounts(): List<ContactAccount> =
        SessionPreferences.CONTACT_SYNC_DEFAULT_ACCOUNTS()

    override fun setSelectedEnabled(enabled: Boolean) {
        // sync에서는 안씀
    }

    override fun setDefaultAccounts(
        checkedAccounts: List<ContactAccount>,
        uncheckedAccounts: List<ContactAccount>
    ) {
        SessionPreferences.CONTACT_SYNC_DEFAULT_ACCOUNTS(checkedAccounts)
        SessionPreferences.CONTACT_SYNC_DEACTIVATE_ACCOUNTS(uncheckedAccounts)
    }

    companion object {
        /**
         * Exposed as a plain static field so Android's Parcelable machinery can find CREATOR and
         * rebuild this strategy.
         */
        @JvmField
        val CREATOR = GsonCreator(SyncContactAccountStrategy::class.java)
    }
}
