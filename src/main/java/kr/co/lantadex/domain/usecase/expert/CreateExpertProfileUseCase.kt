/*
 * Builds an ExpertProfile from the input and hands it to ExpertProfileService together with the
 * create source, then wraps the returned profile in Output.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileService

class CreateExpertProfileUseCase(
    private val expertInteractor: ExpertProfileService
) : CreateExpertProfile {
    override fun invoke(input: CreateExpertProfile.Input): CreateExpertProfile.Output {
        // Only the name is trimmed. The sub-category ids become jobCategories unchanged, and
        // careerYear stays null when the caller omitted it.
        val profile = expertInteractor.create(
            ExpertProfile(
                name = input.name.trim(),
                jobCategories = input.jobSubCategoryIds,
                jobSeekingStatus = input.jobSeekingStatus,
                careerYear = input.careerYear,
            ),
            input.source
        )
        return CreateExpertProfile.Output(profile = profile)
    }
}
