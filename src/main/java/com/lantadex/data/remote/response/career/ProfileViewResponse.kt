/*
 * Gson-parsed count of profile views between startedAt and endedAt, plus lastViewedAt, which may
 * be null.
 */
package com.lantadex.data.remote.response.career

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
    val lastViewedAt: Date?
)
