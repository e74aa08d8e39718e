/*
 * Holds one ranking entry as Gson reads it from JSON, each property bound to its snake_case key;
 * toRanking then turns it into a Ranking entity.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

/**
 * Only monthlyReactionCount is declared non-nullable, so toRanking has to supply defaults or pass
 * nulls for the rest.
 */
data class RankingResponse(
    @SerializedName("ranking")
    val ranking: Long?,
    @SerializedName("monthly_reaction_count")
    val monthlyReactionCount: Long,
    @SerializedName("nickname")
    val nickname: NicknameResponse?,
    @SerializedName("open_profile")
    val openProfile: RankingUserProfileDataResponse?,
    @SerializedName("profile_badge")
    val profileBadge: ProfileBadgeResponse?,
    @SerializedName("profile_visibility")
    val profileVisibility: String?,
    @SerializedName("insighter")
    val insighter: Boolean?,
    @SerializedName("labels")
    val labels: List<LabelResponse>?,
)
