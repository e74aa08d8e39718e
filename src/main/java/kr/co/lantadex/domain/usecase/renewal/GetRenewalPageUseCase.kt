/*
 * Contract for loading one page of Renewal records asynchronously. The caller's
 * CompositeDisposable owns the subscription, and the caller receives either the page with its
 * totals or the error.
 */
package kr.co.lantadex.domain.usecase.renewal

import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.lantadex.domain.entity.renewal.Renewal

interface GetRenewalPageUseCase {
    data class GetRenewalPageInput(
        val disposable: CompositeDisposable,
        val page: Int,
    )

    data class GetRenewalPageOutput(
        val onSuccess: (
            renewalList: List<Renewal>,
            totalCount: Int,
            totalPages: Int,
        ) -> Unit,
        val onFailure: (Throwable) -> Unit,
    )

    operator fun invoke(input: GetRenewalPageInput, output: GetRenewalPageOutput)
}
