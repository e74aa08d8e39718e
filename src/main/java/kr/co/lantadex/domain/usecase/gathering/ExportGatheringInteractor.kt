/*
 * Runs the repository's export of a gathering's members on the subscribe scheduler, then reports
 * the outcome through the caller's callbacks on the observe scheduler.
 */
package kr.co.lantadex.domain.usecase.gathering

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kr.co.lantadex.data.helper.gathering.GatheringRepository

class ExportGatheringInteractor(
    private val gatheringHelper: GatheringRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
): ExportGatheringUseCase {

    override fun invoke(input: ExportGatheringUseCase.Input, output: ExportGatheringUseCase.Output) {
        // Adding the subscription to the caller's CompositeDisposable lets the caller cancel it,
        // after which neither callback runs.
        input.disposable.add(
            Single.fromCallable {
                exportToMyBook(input)
            }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe(
                { result -> notifySuccess(output, result) },
                { error -> notifyError(output, error) }
            )
        )
    }

    private fun exportToMyBook(input: ExportGatheringUseCase.Input): Boolean {
        return gatheringHelper.exportMembersToMyBook(input.gatheringId)
    }

    /**
     * The Boolean from the repository is not passed on, so onSuccess fires for true and false
     * alike and only a thrown error reaches onError.
     */
    private fun notifySuccess(output: ExportGatheringUseCase.Output, result: Boolean) {
        output.onSuccess()
    }

    private fun notifyError(output: ExportGatheringUseCase.Output, e: Throwable) {
        output.onError(e)
    }
}
