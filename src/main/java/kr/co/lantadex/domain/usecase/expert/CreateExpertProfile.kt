/*
 * Declares the contract for creating an expert profile. An Input holds the name, job sub-category
 * ids, status, create source and an optional career year, and the Output returns the created
 * profile.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource

interface CreateExpertProfile {
    data class Input(
        val name: String,
        val jobSubCategoryIds: List<Long>,
        val jobSeekingStatus: String,
        val source: ExpertProfileCreateSource,
        val careerYear: Int? = null,
    )

    data class Output(val profile: ExpertProfile)

    operator fun invoke(input: Input): Output
}
