/*
 * Contract for loading one career-description guide by its id.
 */
package kr.co.lantadex.data.helper.expert

import kr.co.lantadex.domain.entity.expert.ExpertCareerDescriptionGuide

interface CareerDescriptionGuideSource {
    fun get(id: Long): ExpertCareerDescriptionGuide
}
