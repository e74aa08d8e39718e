package kr.co.lantadex.data.repository.recruiter

import kr.co.lantadex.data.entity.career.response.toEntity
import kr.co.lantadex.data.retrofit.service.career.RecruiterApi
import kr.co.lantadex.domain.ad.recruiter.RecruiterRepository
import kr.co.lantadex.domain.entity.Recruiter
import rx.Observable

/**
 * The user's own recruiter record; a user who is no recruiter gets null.
 */
class RecruiterRepositoryImpl(private val api: RecruiterApi) : RecruiterRepository {

    override fun getRecruiter(): Observable<Recruiter> =
        api.get().map<Recruiter> { it.recruiter?.toEntity() }
}
