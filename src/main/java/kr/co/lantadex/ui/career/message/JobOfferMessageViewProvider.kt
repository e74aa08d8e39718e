/*
 * Supplies the presenter's view by casting the activity, which must implement JobOfferMessageView
 * or a ClassCastException is thrown.
 */
package kr.co.lantadex.ui.career.message

import kr.co.lantadex.dagger.injection.InjectionActivity

class JobOfferMessageViewProvider {
    fun provideView(activity: InjectionActivity): JobOfferMessagePresenter.JobOfferMessageView =
            activity as JobOfferMessagePresenter.JobOfferMessageView
}
