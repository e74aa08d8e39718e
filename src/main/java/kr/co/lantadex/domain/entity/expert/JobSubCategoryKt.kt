package kr.co.lantadex.domain.entity.expert

import kr.co.lantadex.data.entity.expert.JobSubCategory

/**
 * The result always has an empty jobs list; only id and name carry over.
 */
fun EstimatedJobCategory.toJobSubCategory(): JobSubCategory =
        JobSubCategory(id = this.id, name = this.name, jobs = listOf())
