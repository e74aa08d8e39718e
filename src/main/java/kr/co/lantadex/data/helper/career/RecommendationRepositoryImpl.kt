/*
 * Loads recommended job postings and reports recommendation traces, both through one executor
 * typed to the raw response type. The list path maps each response to a domain entity, and the
 * trace path ignores the response.
 */
package kr.co.lantadex.data.helper.career

import com.lantadex.data.remote.response.career.JobPostingMapper
import com.lantadex.data.remote.response.career.JobPostingResponse
import com.lantadex.domain.entity.career.JobPosting
import kr.co.lantadex.data.entity.career.request.RecommendationJobPostingTraceRequest
import kr.co.lantadex.data.retrofit.career.CareerExecutor
import kr.co.lantadex.data.retrofit.service.career.RecommendationJobPostingApi

class RecommendationRepositoryImpl(
    private val api: RecommendationJobPostingApi,
) : RecommendationRepository {

    /**
     * Both list and trace share this executor, so both parse with the same response type.
     */
    private val executor = CareerExecutor(JobPostingResponse::class.java)
    override fun list(
        page: Int?,
        perPage: Int?
    ): List<JobPosting> {
        // The arguments go as perPage then page, the reverse of this method's parameter order, and
        // only the list part of the paged result is kept.
        val responses = executor.list(
            api.list(perPage, page)
        ).list
        // Each JobPostingResponse is converted on its own, so an empty page gives an empty list.
        return responses.map(JobPostingMapper::toDomainEntity)
    }

    override fun trace(
        request: RecommendationJobPostingTraceRequest
    ) {
        // The parsed result is thrown away; the call is made only for its side effect and for any
        // failure the executor raises.
        executor.single(
            api.trace(request)
        )
    }
}
