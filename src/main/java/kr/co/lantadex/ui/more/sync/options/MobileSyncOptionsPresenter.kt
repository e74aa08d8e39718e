/*
 * Presenter for the mobile options screen that works synchronously with local preferences and
 * contact accounts. setOptions builds the option and hands it to the view. save writes the option
 * and the account states to SessionPreferences and the account repository, then resets the
 * accounts and starts a sync before telling the view it is saved.
 */
package kr.co.lantadex.ui.more.sync.options

import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.repository.stack.ContactAccountRepository
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.more.sync.entity.ContactOption
import kr.co.lantadex.util.contact.ContactAccounts
import kr.co.lantadex.util.contact.ContactSyncUtil
import rx.subscriptions.CompositeSubscription

class MobileSyncOptionsPresenter(
        subscription: CompositeSubscription,
        val view: MobileSyncOptionsView
) : BasePresenter(subscription, view), SyncOptionsPresenter {
    /**
     * Being lateinit, contactOption() throws until setOptions has run, which the activity does
     * right after creating the presenter.
     */
    lateinit var contactOption: ContactOption
    override fun contactOption(): ContactOption {
        return contactOption
    }

    interface MobileSyncOptionsView : SyncOptionsPresenter.SyncOptionsView

    override fun setOptions(){
        contactOption = ContactOption.newMobileContactOption()
        view.initView(contactOption)
    }

    override fun save(){
        saveOptions()

        applySyncOptions()
        view.onSaved()
    }

    private fun saveOptions(){
        SessionPreferences.CONTACT_SYNC_UPDATED(true)
        SessionPreferences.CONTACT_SYNC_HASHMARK_OPTION(contactOption.hashmark)
        SessionPreferences.CONTACT_SYNC_PHOTO_OPTION(contactOption.imageOption.toString())
        SessionPreferences.CONTACT_SYNC_NAME_OPTION(contactOption.namePattern)

        val defaultAccounts = SessionPreferences.CONTACT_SYNC_DEFAULT_ACCOUNTS()
        ContactAccountRepository.activateAccounts(defaultAccounts, true)

        // Deactivation runs after activation, so an account in both lists gets false last.
        val deactivateAccounts = SessionPreferences.CONTACT_SYNC_DEACTIVATE_ACCOUNTS()
        ContactAccountRepository.activateAccounts(deactivateAccounts, false)
    }

    private fun applySyncOptions(){
        // Runs after saveOptions within save, and onSaved follows only once these calls return.
        ContactAccountRepository.initAll()
        ContactAccounts.addAccountIfNotExist()
        ContactSyncUtil.requestSync()
        ContactSyncUtil.syncContact(true)
    }
}
