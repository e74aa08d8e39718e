/*
 * Two-level job category from JSON; either level may be absent and stays null.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName

data class JobOfferJobCategory(
    @SerializedName("level1")
    val level1: String? = null,
    @SerializedName("level2")
    val level2: String? = null,
)
