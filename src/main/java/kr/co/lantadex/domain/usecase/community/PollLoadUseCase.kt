/*
 * Loads one poll by id without blocking the caller and reports the result through the Output
 * callbacks. The read runs on subscribeScheduler and the callbacks run on observeScheduler. The
 * subscription joins the caller's CompositeSubscription, so unsubscribing it cancels a pending
 * load.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.helper.community.PollContract
import rx.Scheduler
import rx.Single

class PollLoadUseCase(
    private val pollInteractor: PollContract,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : PollLoader {

    override operator fun invoke(
        input: PollLoader.Input,
        output: PollLoader.Output
    ) {
        input.subscription.add(
            Single.fromCallable { pollInteractor.get(input.pollId) }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                    { poll ->
                        if (poll == null) output.onEmpty() else output.onSuccess(
                            poll
                        )
                    },
                    { output.onFailure(it.message) }
                )
        )
    }
}
