/*
 * Sends a create-gathering request for a name and reports the outcome to its view. When offline it
 * skips the request, calls onView and shows the offline toast. Otherwise the created gathering
 * goes to moveToGatheringMemberListView, and any error goes to fail.
 */
package kr.co.lantadex.ui.gathering.create

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.helper.gathering.GatheringRepository
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.validation.NetworkUtils
import rx.subscriptions.CompositeSubscription

class GatheringCreatePresenter(
    subscription: CompositeSubscription,
    private val view: GatheringCreateView,
    private val gatheringHelper: GatheringRepository
) : BasePresenter(subscription, view) {

    fun create(gatheringName: String) {
        if (!NetworkUtils.isOnline()) {
            view.onView()
            view.showToast(R.string.alert_offline_mode)
            return
        }

        // The result is asserted non-null before navigating.
        subscriptions.add(
            gatheringHelper.create(gatheringName)
                .subscribe(
                    { view.moveToGatheringMemberListView(it!!) },
                    ::fail
                )
        )
    }

    interface GatheringCreateView : BasePresenter.BaseView2 {

        fun moveToGatheringMemberListView(gathering: Gathering)
    }
}
