/*
 * Gson-mapped community notice with badge text, title and action string; any field may be null.
 */
package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName

data class CommunityNotice(
    @SerializedName("badge_text")
    val badgeText: String?,
    @SerializedName("notice_title")
    val noticeTitle: String?,
    @SerializedName("action")
    val action: String?,
)
