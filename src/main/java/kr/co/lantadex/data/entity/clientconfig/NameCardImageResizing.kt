/*
 * Resizing switch and shorter-side length; all-default parameters let Gson keep false and 416 when
 * keys are absent.
 */
package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName

data class NameCardImageResizing(
    @SerializedName("is_on")
    val isOn: Boolean = false,
    @SerializedName("shorter_side_length")
    val shorterSideLength: Long = 416L
)
