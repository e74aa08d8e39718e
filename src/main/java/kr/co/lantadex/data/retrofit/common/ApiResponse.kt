/*
 * Generic wrapper for a typed data payload and a meta object; either one is null when missing.
 */
package kr.co.lantadex.data.retrofit.common

import com.google.gson.annotations.SerializedName

class ApiResponse<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("meta")
    val meta: ApiUtils? = null,
)
