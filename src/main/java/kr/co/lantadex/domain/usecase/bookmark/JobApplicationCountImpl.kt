/*
 * Reads the job application count from JobApplicationCountSource and wraps it in an Output. A
 * default-constructed JobApplicationCount is used instead whenever the source returns null or
 * throws ResponseException or NetworkException.
 */
package kr.co.lantadex.domain.usecase.bookmark

import kr.co.lantadex.data.entity.career.JobApplicationCount
import kr.co.lantadex.data.exception.NetworkException
import kr.co.lantadex.data.helper.career.JobApplicationCountSource
import kr.co.lantadex.data.retrofit.ResponseException

class JobApplicationCountImpl(
    private val jobApplicationCountInteractor: JobApplicationCountSource
) : JobApplicationCountUseCase {
    override fun invoke(): JobApplicationCountUseCase.Output {
        return try {
            jobApplicationCountInteractor.get()
                ?.let { JobApplicationCountUseCase.Output(it) }
                ?: JobApplicationCountUseCase.Output(JobApplicationCount())
        } catch (e: ResponseException) {
            // Errors are not reported to the caller, so a failed request looks the same as a null
            // count.
            JobApplicationCountUseCase.Output(JobApplicationCount())
        } catch (e: NetworkException) {
            JobApplicationCountUseCase.Output(JobApplicationCount())
        }
    }
}
