/*
 * One job posting category: a string id and label that group several numeric job category ids
 * taken from "job_category_ids".
 */
package kr.co.lantadex.data.entity.career.response

import com.google.gson.annotations.SerializedName

data class JobPostingCategoryResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("job_category_ids")
    val categoryIds: List<Int>
)
