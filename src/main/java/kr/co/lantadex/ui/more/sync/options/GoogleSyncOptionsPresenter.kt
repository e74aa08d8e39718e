/*
 * Presenter for the Google options screen that loads and stores options through ContactHelper's
 * observables. setOptions hides the view, fetches the settings list and builds the ContactOption
 * that the view then shows and edits. save turns that option into three named Setting entries,
 * sends them, and reports back through onSaved or onSaveFailed.
 */
package kr.co.lantadex.ui.more.sync.options

import kr.co.lantadex.data.entity.user.Setting
import kr.co.lantadex.data.helper.ContactHelper
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.more.sync.entity.ContactOption
import rx.subscriptions.CompositeSubscription

class GoogleSyncOptionsPresenter(
        subscription: CompositeSubscription,
        val view: GoogleSyncOptionsView,
        private val contactSyncHelper: ContactHelper
) : BasePresenter(subscription, view), SyncOptionsPresenter {
    /**
     * Starts as a default option so view edits have a target before the loaded one replaces it.
     */
    private var contactOption: ContactOption = ContactOption()
    override fun contactOption(): ContactOption {
        return contactOption
    }
    var isSaving = false

    interface GoogleSyncOptionsView : SyncOptionsPresenter.SyncOptionsView {
        fun onSaveFailed()
    }

    override fun setOptions() {
        // Get settings
        view.offView()
        subscriptions.add(
                contactSyncHelper.options()
                        .subscribe({ list ->
                            view.onView()
                            contactOption = ContactOption.newGoogleContactOption(list)

                            view.initView(contactOption)
                        }, {
                            // Load errors go to fail; this branch does not call onView itself.
                            fail(it)
                        })
        )
    }

    override fun save() {
        // The flag drops repeated save taps while a request is in flight; both outcomes clear it.
        if(isSaving) return
        isSaving = true

        view.offView()
        // The hashmark flag is sent as the text true or false.
        val optionHashmark = Setting("google_hashmark_prefix", contactOption.hashmark.toString())
        val optionImage = Setting("google_image_type", contactOption.toImageOptionGoogle())
        val optionNamePattern = Setting("google_designation_pattern", contactOption.toNamePatternGoogle())

        val list = listOf(optionHashmark, optionImage, optionNamePattern)
        subscriptions.add(
                contactSyncHelper.setOptions(list)
                        .subscribe({
                            isSaving = false
                            view.onView()
                            view.onSaved()
                        }, {
                            it.printStackTrace()

                            isSaving = false
                            view.onView()
                            view.onSaveFailed()
                        })
        )
    }
}
