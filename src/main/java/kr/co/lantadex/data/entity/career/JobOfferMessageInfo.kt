package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName

/**
 * The dashboard's message section.
 */
data class JobOfferMessageInfo(
    @SerializedName("accumulated")
    val count: Int?,
    @SerializedName("unread")
    val unread: Int
) {

    /**
     * New items means unread messages.
     */
    fun hasNewItems(): Boolean {
        return unread > 0
    }

    fun countOrZero() = count ?: 0
}
