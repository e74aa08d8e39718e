/*
 * Sets up the completion screen once its view exists: it fills the message with the profile name,
 * wires the button, and then logs an entry event through the logger.
 */
package kr.co.lantadex.ui.career.offer.reward.completed

import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.ui.base.presenter.BasePresenter
import rx.subscriptions.CompositeSubscription

class JobOfferRewardCompletedPresenter(
    subscription: CompositeSubscription,
    private val view: JobOfferRewardCompletedView,
    private val logger: Logger
    ) : BasePresenter(subscription, view) {

    fun onViewCreated(profileName: String) {
        view.initView(profileName)
        view.initButtonListeners()

        logger.log("entry", "applicationCompletePage")
    }

    interface JobOfferRewardCompletedView : BasePresenter.BaseView2 {
        fun initView(profileName: String)
        fun initButtonListeners()
    }
}
