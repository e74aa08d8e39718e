/*
 * One banner entry inside a performance batch: the banner id plus an optional ad space.
 */
package kr.co.lantadex.data.retrofit.ad

import com.google.gson.annotations.SerializedName

data class PerformancesInfoRequest(
        @SerializedName(value = "banner_id")
        val bannerId: Long,

        @SerializedName(value = "ad_space")
        val adSpace: String?
)
