/*
 * Gson target for the unregister check, with nullable fields that UnregisterVerifyMapper
 * normalizes.
 */
package kr.co.lantadex.data.entity.user

import com.google.gson.annotations.SerializedName

data class UnregisterVerifyResponse(
    @SerializedName("valid") var valid: Boolean? = false,
    @SerializedName("invalid_reasons") var invalidReasons: List<String>? = emptyList()
)
