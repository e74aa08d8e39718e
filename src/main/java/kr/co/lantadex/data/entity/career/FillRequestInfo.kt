/*
 * Gson-mapped fill-request counts: new items mean unread above zero, and a null accumulated count
 * reads as zero.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName

data class FillRequestInfo(
    @SerializedName("accumulated")
    val count: Int?,
    @SerializedName("unread")
    val unread: Int
) {

    fun hasNewItems(): Boolean {
        return unread > 0
    }

    fun countOrZero() = count ?: 0

}
