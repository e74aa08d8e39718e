/*
 * Loads one career-description guide by id through the injected service, hands the raw result to
 * an ItemListLoader built for ExpertCareerDescriptionGuideResponse, and converts what it returns
 * into the domain entity.
 */
package kr.co.lantadex.data.helper.expert

import kr.co.lantadex.data.entity.expert.api.response.ExpertCareerDescriptionGuideResponse
import kr.co.lantadex.data.entity.expert.api.response.toEntity
import kr.co.lantadex.data.retrofit.openprofile.CareerDescriptionGuideService
import kr.co.lantadex.domain.entity.expert.ExpertCareerDescriptionGuide
import kr.co.lantadex.ui.community.common.ItemListLoader

class CareerDescriptionGuideHelper(
    private val api: CareerDescriptionGuideService
) : CareerDescriptionGuideSource {

    private val guideParser = ItemListLoader(ExpertCareerDescriptionGuideResponse::class.java)

    override fun get(id: Long): ExpertCareerDescriptionGuide {
        val response = api.get(id)
        // The loader gets the raw response and the "career_description_guide" key, and toEntity
        // then maps its result to the domain type.
        val entity = guideParser.execute(response, "career_description_guide")
        return entity.toEntity()
    }
}
