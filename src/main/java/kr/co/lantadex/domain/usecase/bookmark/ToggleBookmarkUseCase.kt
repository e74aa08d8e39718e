/*
 * Contract for toggling a bookmark by id given its current state; Failure carries an optional
 * message and Success carries nothing.
 */
package kr.co.lantadex.domain.usecase.bookmark

interface ToggleBookmarkUseCase {
    operator fun invoke(id: Int, isBookmarked: Boolean): ToggleBookmarkResult

    sealed class ToggleBookmarkResult {
        class Failure(val message: String?): ToggleBookmarkResult()
        object Success: ToggleBookmarkResult()
    }
}
