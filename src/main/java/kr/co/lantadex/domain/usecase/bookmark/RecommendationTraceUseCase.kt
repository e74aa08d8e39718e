package kr.co.lantadex.domain.usecase.bookmark

interface RecommendationTraceUseCase {
    operator fun invoke(input: Input): RecommendationTraceResult

    data class Input(
        val jobPostingIds: List<Int>,
        val traceAction: String?,
        val source: String
    )

    sealed class RecommendationTraceResult {
        object Success: RecommendationTraceResult()
        /**
         * Failure carries no message; callers only learn whether the trace call threw a
         * ResponseException.
         */
        object Failure: RecommendationTraceResult()
    }
}
