/*
 * Declares the count use case, called like a function, whose Output wraps a single
 * JobApplicationCount.
 */
package kr.co.lantadex.domain.usecase.bookmark

import kr.co.lantadex.data.entity.career.JobApplicationCount

interface JobApplicationCountUseCase {
    operator fun invoke(): Output
    data class Output(val jobApplicationCount: JobApplicationCount)
}
