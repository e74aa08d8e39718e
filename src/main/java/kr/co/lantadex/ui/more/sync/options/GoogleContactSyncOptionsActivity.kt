/*
 * Google variant of the options screen, which builds its presenter from the contact helper and
 * closes without a success result when saving fails.
 */
package kr.co.lantadex.ui.more.sync.options

import kr.co.lantadex.data.helper.ContactHelper

class GoogleContactSyncOptionsActivity : ContactSyncOptionsActivity(), GoogleSyncOptionsPresenter.GoogleSyncOptionsView {
    lateinit var helper: ContactHelper

    override fun providePresenter(): SyncOptionsPresenter {
        return GoogleSyncOptionsPresenter(subscription, this, helper)
    }

    override fun onSaveFailed(){
        onFinish()
    }
}
