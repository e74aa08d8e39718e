/*
 * Account picker for contact sync, using the sync strategy with the account-selection title and a
 * confirm button.
 */
package kr.co.lantadex.ui.more.sync.dialog

import kr.co.lantadex.R

class SyncContactAccountDialog : ContactAccountDialog() {

    override fun provideStrategy(): SyncContactAccountStrategy =
        SyncContactAccountStrategy()

    override val titleRes: Int = R.string.contact_sync_select_account

    override val confirmRes: Int = R.string.word_confirm
}
