/*
 * Flips a bookmark by id. isBookmarked is the current state, so true removes the bookmark and
 * false adds it.
 */
package kr.co.lantadex.domain.usecase.bookmark

import kr.co.lantadex.data.helper.career.CareerRepository
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase.ToggleBookmarkResult

class ToggleBookmarkImpl(
    private val bookmarkInteractor: CareerRepository
) : ToggleBookmarkUseCase {
    override fun invoke(id: Int, isBookmarked: Boolean): ToggleBookmarkResult {
        return try {
            when (isBookmarked) {
                // 북마크된 상태 => 북마크 해제
                true -> bookmarkInteractor.bookmarkOff(id)
                // 북마크되지 않은 상태 => 북마크
                false -> bookmarkInteractor.bookmark(id)
            }
            ToggleBookmarkResult.Success
        } catch (e: ResponseException) {
            // A not-found response still counts as Success, so the caller treats it like a
            // finished toggle. Other ResponseExceptions give Failure with the exception message.
            if (e.isNotFound()) ToggleBookmarkResult.Success
            else ToggleBookmarkResult.Failure(e.message)
        }
    }
}
