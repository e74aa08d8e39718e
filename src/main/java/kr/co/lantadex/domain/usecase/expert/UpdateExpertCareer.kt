/*
 * Declares an update that applies one Career to the profile given by profileId and returns the
 * resulting profile.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile

interface UpdateExpertCareer {
    data class Input(
        val profileId: Long,
        val career: Career,
    )

    data class Output(val profile: ExpertProfile)

    operator fun invoke(input: Input): Output
}
