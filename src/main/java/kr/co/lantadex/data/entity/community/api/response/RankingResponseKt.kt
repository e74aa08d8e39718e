/*
 * Maps a parsed RankingResponse to the Ranking entity, converting each nested response through its
 * own mapper.
 */
@file:JvmName("RankingResponseKt")

package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.Ranking

/**
 * Null fields get defaults: visibility falls back to ProfileVisibility.PRIVATE, insighter to false
 * and labels to an empty list, while a null nickname, profile or badge stays null.
 */
fun RankingResponse.toRanking() = Ranking(
    ranking = ranking,
    monthlyReactionCount = monthlyReactionCount,
    nickname = nickname?.toNickname(),
    rankingUserProfileData = openProfile?.toRankingUserProfileData(),
    profileBadge = profileBadge?.toProfileBadge(),
    profileVisibility = profileVisibility?.let { ProfileVisibility.getVisibility(it) } ?: ProfileVisibility.PRIVATE,
    insighter = insighter ?: false,
    labels = labels?.map { it.toEntity() } ?: emptyList(),
)
