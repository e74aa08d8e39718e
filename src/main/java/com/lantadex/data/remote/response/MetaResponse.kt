/*
 * Holds paging metadata that Gson reads from a response's meta object, with each field bound to
 * its snake_case JSON key.
 */
package com.lantadex.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent numbers read as 0.
 */
data class MetaResponse(
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("per")
    val per: Int = 0,
    @SerializedName("previous_cursor")
    val previousCursor: String? = null,
    @SerializedName("next_cursor")
    val nextCursor: String? = null,
    @SerializedName("total_pages")
    val totalPages: Int = 0,
    @SerializedName("total_count")
    val totalCount: Int = 0,
    @SerializedName("message")
    val message: String? = null
)
