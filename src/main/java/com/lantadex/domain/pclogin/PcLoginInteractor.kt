/*
 * Checks a login code off the calling thread: the repository call runs on subscribeScheduler, and
 * its CertificationResult reaches exactly one Output callback on observeScheduler.
 */
package com.lantadex.domain.pclogin

import com.lantadex.domain.entity.certification.PcLoginResult
import com.lantadex.domain.repository.certification.PcLoginCodeRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

class PcLoginInteractor(
    private val repository: PcLoginCodeRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : PcLoginUseCase {

    override fun invoke(
        input: PcLoginUseCase.Input,
        output: PcLoginUseCase.Output
    ) {

        val disposable: Disposable =
        Single
            .fromCallable {
                repository.requestPcLoginCode(input.code)
            }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe(
                { result ->
                    when (result.pcLoginResult) {
                        // Only SUCCESS goes to onSuccess; every other pcLoginResult goes to
                        // onFailure, and exceptions from the repository go to onError.
                        PcLoginResult.SUCCESS -> output.onSuccess(result)
                        else -> output.onFailure(result)
                    }
                },
                { error -> output.onError(error) }
            )

        // The caller's CompositeDisposable owns the subscription, so disposing it stops any
        // pending callback.
        input.disposable.add(disposable)
    }
}
