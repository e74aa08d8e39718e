/*
 * Contract for loading estimated job categories, which may return null.
 */
package kr.co.lantadex.data.helper.expert

import kr.co.lantadex.domain.entity.expert.EstimatedJobCategory

interface ExpertJobCategorySource {
    fun list(): List<EstimatedJobCategory>?
}
