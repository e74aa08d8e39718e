/*
 * Wrapper for the list of job posting categories found under the "categories" key.
 */
package kr.co.lantadex.data.entity.career.response

import com.google.gson.annotations.SerializedName

data class JobPostingCategoriesResponse(
    @SerializedName("categories")
    val categories: List<JobPostingCategoryResponse>
)
