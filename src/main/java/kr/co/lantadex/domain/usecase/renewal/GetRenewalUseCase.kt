/*
 * Contract for fetching one Renewal by user id asynchronously; the caller's CompositeDisposable
 * owns the subscription, and the result arrives through one of two callbacks.
 */
package kr.co.lantadex.domain.usecase.renewal

import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.lantadex.domain.entity.renewal.Renewal

interface GetRenewalUseCase {
    data class GetRenewalInput(
        val disposable: CompositeDisposable,
        val userId: Long,
    )

    data class GetRenewalOutput(
        val onSuccess: (Renewal) -> Unit,
        val onFailure: (Throwable) -> Unit,
    )

    operator fun invoke(input: GetRenewalInput, output: GetRenewalOutput)
}
