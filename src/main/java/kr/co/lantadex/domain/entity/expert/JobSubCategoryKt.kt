package kr.co.lantadex.domain.entity.expert

import kr.co.lantadex.data.entity.expert.JobSubCategory

/**
 * The result always has an empty skills list; only id and name carry over.
 */
fun EstimatedJobCategory.toJobSubCategory(): JobSubCategory =
        JobSubCategory(id = this.id, name = this.name, skills = listOf())
