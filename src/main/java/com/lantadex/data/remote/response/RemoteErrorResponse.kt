/*
 * A Gson model of an error body in which only meta.message is read. Both meta and message may be
 * null.
 */
package com.lantadex.data.remote.response

import com.google.gson.annotations.SerializedName

data class RemoteErrorResponse(
    @SerializedName("meta")
    val meta: Meta?,
) {
    data class Meta(
        @SerializedName("message")
        val message: String?,
    )
}
