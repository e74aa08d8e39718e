/*
 * Sends a gathering rename request for the edit-name screen and drives its view. The view is
 * switched off while the request runs. On success it is switched back on, shown a confirmation
 * toast and closed, and the change is logged to analytics.
 */
package kr.co.lantadex.ui.gathering.edit

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.helper.gathering.GatheringRepository
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.validation.NetworkUtils

class GatheringEditNamePresenter(
    subscription: rx.subscriptions.CompositeSubscription,
    private val view: GatheringEditNameView,
    private val gatheringHelper: GatheringRepository
) : BasePresenter(subscription, view) {

    interface GatheringEditNameView : BasePresenter.BaseView2

    fun editName(id: Long, name: String) {
        // When offline, no request is made; the view is switched back on and an offline toast is
        // shown instead.
        if (!NetworkUtils.isOnline()) {
            view.onView()
            view.showToast(R.string.alert_offline_mode)
            return
        }

        view.offView()
        subscriptions.add(gatheringHelper.update(id, name)
            .subscribe({ onEditNameSuccess(it) },this::fail))
    }

    private fun onEditNameSuccess(gathering: Gathering?) {
        view.onView()
        view.showToast(R.string.gathering_edit_name_success)
        view.onFinish()

        AnalyticsLogger.log("gatheringSettings", "nameChange")
    }
}
