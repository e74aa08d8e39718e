/*
 * Loads a page of job postings from CareerRepository. The optional order and status enums are
 * turned into their value fields before the call, and the returned list becomes Empty, Success or
 * Error.
 */
package kr.co.lantadex.domain.usecase.bookmark

import kr.co.lantadex.data.entity.career.JobPostingOrder
import kr.co.lantadex.data.entity.career.JobPostingStatus
import kr.co.lantadex.data.helper.career.CareerRepository
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.domain.usecase.bookmark.JobPostingListUseCase.JobPostingListResult

class JobPostingListImpl(
    private val bookmarkInteractor: CareerRepository
) : JobPostingListUseCase {
    override fun invoke(
        page: Int?,
        per: Int?,
        order: JobPostingOrder?,
        status: JobPostingStatus?
    ): JobPostingListResult {
        return try {
            // A null order or status is sent as null rather than being replaced by a default
            // value.
            val list = bookmarkInteractor.list(
                page = page,
                per = per,
                order = order?.value,
                status = status?.value
            )

            when (list.isEmpty()) {
                true -> JobPostingListResult.Empty
                false -> JobPostingListResult.Success(list)
            }
        } catch (e: ResponseException) {
            // Only ResponseException becomes Error; other exceptions reach the caller.
            JobPostingListResult.Error(e.message)
        }
    }
}
