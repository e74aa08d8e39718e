/*
 * Gson body for the job posting search POST: paging and sort at the top level, filter criteria
 * under "search", and device logging data under "meta". Each JSON key comes from its
 * SerializedName, so renaming a Kotlin property does not change the wire format.
 */
package com.lantadex.data.remote.career.search

import com.google.gson.annotations.SerializedName

data class JobPostingSearchRequest(
        @SerializedName("page")
        val page: Int?,

        @SerializedName("per")
        val per: Int?,

        @SerializedName("sort")
        val sort: String,

        @SerializedName("search")
        val search: Body,

        @SerializedName("meta")
        val meta: Meta
) {
    /**
     * Sent as "meta"; it carries the device identifier and whether the search should be logged.
     */
    data class Meta(
            @SerializedName("device_uid")
            val deviceUid: String,

            @SerializedName("logging")
            val logging: Boolean
    )

    /**
     * Filter criteria: every list and string field must be non-null, while careerYear and both
     * experience bounds may be null.
     */
    data class Body(
            @SerializedName("job_category_ids")
            val jobCategoryIds: List<Int>,

            @SerializedName("job_category_names")
            val jobCategoryNames: List<JobCategoryName>,

            @SerializedName("keywords")
            val keywords: List<String>,

            @SerializedName("skills")
            val skills: List<String>,

            @SerializedName("organization_type")
            val organizationType: String,

            @SerializedName("career_year")
            val careerYear: Int?,

            @SerializedName("min_experience")
            val minExperience: Int?,

            @SerializedName("max_experience")
            val maxExperience: Int?,

            @SerializedName("application_type")
            val applicationType: String,

            @SerializedName("addresses")
            val addresses: List<List<String>>,

            @SerializedName("company_sizes")
            val companySizes: List<String>
    )

    /**
     * A job category given by its level1 name, with an optional level2 name.
     */
    data class JobCategoryName(
            @SerializedName("level1")
            val level1: String,

            @SerializedName("level2")
            val level2: String?
    )
}
