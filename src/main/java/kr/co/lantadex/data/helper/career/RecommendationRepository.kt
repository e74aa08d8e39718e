package kr.co.lantadex.data.helper.career

import com.lantadex.domain.entity.career.JobPosting
import kr.co.lantadex.data.entity.career.request.RecommendationJobPostingTraceRequest

/**
 * 추천 공고 Repository
 */
interface RecommendationRepository {
    /**
     * 추천 공고 목록 조회
     */
    fun list(page: Int?, perPage: Int?): List<JobPosting>

    /**
     * 추천 공고 이력 전송
     */
    fun trace(request: RecommendationJobPostingTraceRequest)
}
