/*
 * Runs an attachment edit for an expert profile through the network observable helper, broadcasts
 * the returned profile on DataBus as an updated result, and then wraps it as the PortfolioUpdate
 * output.
 */
package kr.co.lantadex.ui.expert.update.portfolio

import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.expert.update.portfolio.PortfolioUpdate.Input
import kr.co.lantadex.ui.expert.update.portfolio.PortfolioUpdate.Output
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class ExpertPortfolioUpdater(private val schedulerProvider: SchedulerProvider, private val expertInteractor: ExpertProfileService) : PortfolioUpdate {
    override fun update(input: Input): Observable<Output> {
        // fromCallable defers the service call until subscription, and doOnNext runs before map,
        // so DataBus listeners get the profile before the caller's Output is emitted.
        return Observable.fromCallable { expertInteractor.updateAttachment(input.profileId, input.attachmentEditRequest) }
                .toNetworkObservable(schedulerProvider)
                .doOnNext { response -> DataBus.broadcast(DataResult.updated(response)) }
                .map { response -> Output(response) }
    }
}
