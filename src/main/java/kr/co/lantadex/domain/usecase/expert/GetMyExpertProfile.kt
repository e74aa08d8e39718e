/*
 * Declares a query whose Output holds a nullable profile, so callers must handle absence.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile

interface GetMyExpertProfile {
    data class Output(val profile: ExpertProfile?)

    operator fun invoke(): Output
}
