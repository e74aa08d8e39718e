/*
 * Fetches the career description guide by passing the profile id straight to
 * CareerDescriptionGuideSource.get. It returns whatever that call yields, with no mapping or
 * caching here.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.helper.expert.CareerDescriptionGuideSource
import kr.co.lantadex.domain.entity.expert.ExpertCareerDescriptionGuide

class GetExpertCareerDescriptionGuideUseCase(
    private val expertCareerDescriptionGuideInteractor: CareerDescriptionGuideSource
) : GetExpertCareerDescriptionGuide {
    override fun invoke(profileId: Long): ExpertCareerDescriptionGuide {
        return expertCareerDescriptionGuideInteractor.get(profileId)
    }
}
