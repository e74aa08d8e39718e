/*
 * Account picker for saving contacts, using the save strategy with the contact-selection title and
 * a save button.
 */
package kr.co.lantadex.ui.more.sync.dialog

import kr.co.lantadex.R

class SaveContactAccountDialog : ContactAccountDialog() {

    override fun provideStrategy(): SaveContactAccountStrategy =
        SaveContactAccountStrategy()

    override val titleRes: Int = R.string.segment_select_contact

    override val confirmRes: Int = R.string.word_save
}
