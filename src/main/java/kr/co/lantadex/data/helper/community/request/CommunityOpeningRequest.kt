/*
 * Describes a request to open a community: its subject, purpose and job category ids, serialized
 * by Gson.
 */
package kr.co.lantadex.data.helper.community.request

import com.google.gson.annotations.SerializedName

data class CommunityOpeningRequest(
    @SerializedName("subject") val subject: String,
    @SerializedName("purpose") val purpose: String,
    @SerializedName("job_category_ids") val jobCategories: List<Long>
)
