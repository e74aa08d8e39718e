/*
 * Holds one ranking entry's monthly reaction count plus an optional nickname, profile, badge and
 * insighter flag; memberProfile is read from the open_profile key.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class RankingProfileResponse(
    @SerializedName("monthly_reaction_count") val monthlyReactionCount: Long,
    @SerializedName("nickname") val nickname: NicknameResponse?,
    @SerializedName("open_profile") val memberProfile: MemberProfileResponse?,
    @SerializedName("profile_badge") val profileBadge: ProfileBadgeResponse?,
    @SerializedName("insighter") val insighter: Boolean?
)
