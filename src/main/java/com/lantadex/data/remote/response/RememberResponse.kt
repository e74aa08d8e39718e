/*
 * A generic Gson envelope holding a status code, a typed data payload, raw error JSON and a
 * message. Every field is nullable and has no default.
 */
package com.lantadex.data.remote.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class RememberResponse<T>(
    @SerializedName("code")
    val code: String?,
    @SerializedName("data")
    val data: T?,
    @SerializedName("errors")
    val errors: JsonElement?,
    @SerializedName("message")
    val message: String?,
)
