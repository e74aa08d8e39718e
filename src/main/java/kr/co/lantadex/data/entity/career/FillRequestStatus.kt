/*
 * Gson maps the JSON strings read and unread onto these two constants.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName

enum class FillRequestStatus {
    @SerializedName("read")
    READ,

    @SerializedName("unread")
    UNREAD,
}
