/*
 * A generic Gson envelope pairing a typed data payload with paging meta. Both are null when
 * absent.
 */
package com.lantadex.data.remote.response

import com.google.gson.annotations.SerializedName

data class Response<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("meta")
    val meta: MetaResponse? = null
)
