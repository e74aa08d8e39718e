/*
 * Declares a lookup of the career description guide for one expert profile id.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.domain.entity.expert.ExpertCareerDescriptionGuide

interface GetExpertCareerDescriptionGuide {
    operator fun invoke(profileId: Long): ExpertCareerDescriptionGuide
}
