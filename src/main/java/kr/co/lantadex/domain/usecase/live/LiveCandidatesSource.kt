/*
 * Contract for loading one page of candidates: the input gives the subscription container, page
 * number and page size, and the output splits results into success with total count and pages,
 * empty, and failure.
 */
package kr.co.lantadex.domain.usecase.live

import kr.co.lantadex.data.entity.live.Candidate
import rx.subscriptions.CompositeSubscription

interface LiveCandidatesSource {
    data class LiveCandidatesInput(
            val subscription: CompositeSubscription,
            val page: Int,
            val per: Int
    )

    data class LiveCandidatesOutput(
            val onSuccess: (candidates: List<Candidate>, totalCount: Int, totalPages: Int) -> Unit,
            val onEmpty: () -> Unit,
            val onFailure: (Throwable) -> Unit
    )

     operator fun invoke(input: LiveCandidatesInput, output: LiveCandidatesOutput)
}
