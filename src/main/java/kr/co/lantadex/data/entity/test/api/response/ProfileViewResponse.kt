/*
 * Profile-view count with a started/ended window. lastViewedAt is the only nullable Date; toEntity
 * keeps count and lastViewedAt only.
 */
package kr.co.lantadex.data.entity.test.api.response

import com.google.gson.annotations.SerializedName

import java.util.Date

data class ProfileViewResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("started_at")
    val startedAt: Date,
    @SerializedName("ended_at")
    val endedAt: Date,
    @SerializedName("last_viewed_at")
    val lastViewedAt:Date?
)
