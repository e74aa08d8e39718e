/*
 * Maps a category response into the JobPostingCategory entity, passing the id, label and id list
 * across unchanged.
 */
@file:JvmName("JobPostingCategoryResponseKt")

package kr.co.lantadex.data.entity.career.response

import kr.co.lantadex.data.entity.career.JobPostingCategory

fun JobPostingCategoryResponse.toEntity(): JobPostingCategory =
    JobPostingCategory(
        id = this.id,
        label = this.label,
        categoryIds = this.categoryIds
    )
