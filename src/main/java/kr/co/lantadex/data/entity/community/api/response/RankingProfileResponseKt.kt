/*
 * Maps a ranking response to RankingProfile, converting each nested object through its own mapper
 * only when it is present and treating a missing insighter flag as false.
 */
@file:JvmName("RankingProfileResponseKt")

package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.RankingProfile

fun RankingProfileResponse.toRankingProfile() = RankingProfile(
    monthlyReactionCount = monthlyReactionCount,
    nickname = nickname?.toNickname(),
    memberProfile = memberProfile?.toMemberProfile(),
    profileBadge = profileBadge?.toProfileBadge(),
    insighter = insighter ?: false
)
