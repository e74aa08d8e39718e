/*
 * Contract for recording a trace event for job postings. The input lists posting ids, an optional
 * action and the screen, and the result reports only success or failure.
 */
package kr.co.lantadex.domain.usecase.bookmark

interface RecommendationTraceUseCase {
    operator fun invoke(input: RecommendationTraceInput): RecommendationTraceResult

    data class RecommendationTraceInput(
        val jobPostingIds: List<Int>,
        val action: String?,
        val screen: String
    )

    sealed class RecommendationTraceResult {
        object Success: RecommendationTraceResult()
        object Failure: RecommendationTraceResult()
    }
}
