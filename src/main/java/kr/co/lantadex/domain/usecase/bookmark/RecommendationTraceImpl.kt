package kr.co.lantadex.domain.usecase.bookmark

import java.util.Date
import kr.co.lantadex.data.entity.career.request.RecommendationJobPostingTraceRequest
import kr.co.lantadex.data.helper.career.RecommendationRepository
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.util.DeviceInfo

class RecommendationTraceImpl(
    private val interactor: RecommendationRepository
) : RecommendationTraceUseCase {
    override fun invoke(input: Input): RecommendationTraceResult {
        return try {
            // Device is fixed to "android", deviceId comes from DeviceInfo.getRandomUUID(), and
            // createdAt is the time this use case runs, not a caller-supplied time.
            interactor.trace(
                RecommendationJobPostingTraceRequest(
                    jobPostingIds = input.jobPostingIds,
                    traceAction = input.traceAction,
                    source = input.source,
                    device = "android",
                    deviceId = DeviceInfo.getRandomUUID(),
                    createdAt = Date()
                )
            )

            RecommendationTraceUseCase.RecommendationTraceResult.Success
        } catch (e: ResponseException) {
            // The exception is dropped; only Failure is returned.
            RecommendationTraceUseCase.RecommendationTraceResult.Failure
        }
    }
}
