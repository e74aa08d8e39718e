/*
 * Loads the profile on subscribeScheduler and reports it on observeScheduler. getProfile turns the
 * repository value into a Result, handleResult sends it to onSuccess or onEmpty, and handleError
 * sends any thrown error to onFailure. The subscription is added to the caller's
 * CompositeDisposable, which controls its lifetime.
 */
package com.lantadex.domain.profile

import com.lantadex.domain.entity.profile.Profile
import com.lantadex.domain.repository.account.AccountRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class ProfileInteractor(
    private val repository: AccountRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : ProfileUseCase {

    override fun invoke(input: ProfileUseCase.Input, output: ProfileUseCase.Output) {
        input.disposable.add(
            Single.fromCallable { getProfile() }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                    { result -> handleResult(result, output) },
                    { error -> handleError(error, output) }
                )
        )
    }

    private fun getProfile(): Result {
        val profile = repository.get()
        // RxJava's fromCallable treats a null return as an error, so a missing profile is wrapped
        // as Empty instead of returned as null.
        return if (profile == null) {
            Result.Empty
        } else {
            Result.Success(profile)
        }
    }

    private fun handleResult(
        result: Result,
        output: ProfileUseCase.Output
    ) {
        when (result) {
            is Result.Empty -> output.onEmpty()
            is Result.Success -> output.onSuccess(result.profile)
        }
    }

    private fun handleError(
        error: Throwable,
        output: ProfileUseCase.Output
    ) {
        // Only the message is passed on, and it can be null, which is why onFailure takes String?.
        output.onFailure(error.message)
    }

    // Wraps the repository lookup so a missing profile can pass through the Single
    private sealed class Result {
        class Success(val profile: Profile) : Result()
        object Empty : Result()
    }
}
