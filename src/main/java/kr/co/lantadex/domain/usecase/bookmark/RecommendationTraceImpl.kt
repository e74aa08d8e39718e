/*
 * Sends a trace record for a set of job postings to RecommendationRepository. The request is built
 * from the input's ids, action and screen plus fields filled in here, and the result only says
 * whether the call returned or threw ResponseException.
 */
package kr.co.lantadex.domain.usecase.bookmark

import java.util.Date
import kr.co.lantadex.data.entity.career.request.RecommendationJobPostingTraceRequest
import kr.co.lantadex.data.helper.career.RecommendationRepository
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.util.DeviceInfo
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceUseCase.RecommendationTraceInput
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceUseCase.RecommendationTraceResult

class RecommendationTraceImpl(
    private val interactor: RecommendationRepository
) : RecommendationTraceUseCase {
    override fun invoke(input: RecommendationTraceInput): RecommendationTraceResult {
        // The input's action becomes traceAction and its screen becomes source in the request;
        // action may be null.
        return try {
            // Platform is fixed to "android", trackingCode comes from DeviceInfo.getRandomUUID(), and
            // occurredAt is the time this use case runs, not a caller-supplied time.
            interactor.trace(
                RecommendationJobPostingTraceRequest(
                    jobPostingIds = input.jobPostingIds,
                    traceAction = input.action,
                    source = input.screen,
                    platform = "android",
                    trackingCode = DeviceInfo.getRandomUUID(),
                    occurredAt = Date()
                )
            )

            // Success means trace returned without throwing, and any value it returns is ignored.
            RecommendationTraceUseCase.RecommendationTraceResult.Success
        } catch (e: ResponseException) {
            // Failure carries no message, so the error details are dropped; exceptions other than
            // ResponseException reach the caller.
            RecommendationTraceUseCase.RecommendationTraceResult.Failure
        }
    }
}
