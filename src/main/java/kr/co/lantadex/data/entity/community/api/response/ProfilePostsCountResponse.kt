/*
 * Holds a nullable post total read from the total_count key.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class ProfilePostsCountResponse(
    @SerializedName("total_count") val totalCount: Long?
)
