/*
 * Career description guide text, optionally tied to a job category name.
 */
package kr.co.lantadex.domain.entity.expert

data class ExpertCareerDescriptionGuide(
    val jobCategoryName: String?,
    val description: String
)
