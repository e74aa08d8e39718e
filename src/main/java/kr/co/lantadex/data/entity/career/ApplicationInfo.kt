/*
 * Gson model holding one total count read from total_count.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName

data class ApplicationInfo (
    @SerializedName("total_count") val totalCount: Int,
)
