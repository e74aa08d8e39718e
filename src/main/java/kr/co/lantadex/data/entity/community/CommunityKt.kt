/*
 * Holds a zero community-id constant and two CommunityType extensions that choose color and
 * best-badge resources. Both check isBest first, so a best item gets the insight look whatever its
 * type.
 */
@file:JvmName("CommunityKt")

package kr.co.lantadex.data.entity.community

import kr.co.lantadex.R

const val NULL_COMMUNITY_ID = 0L

/**
 * 커뮤니티 컬러
 */
@Suppress("LocalVariableName")
fun CommunityType?.getTypeColorResourceId(isBest: Boolean): Int {
    val color_accent100 = R.color.community_accent100
    val color_accent200 = R.color.community_accent200
    val color_accent300 = R.color.community_accent300
    val color_contents150 = R.color.contents150
    // The first match wins, so a best JOB post gets accent200, not accent100. A null type with
    // isBest false falls to contents150.
    return when {
        isBest || this == CommunityType.INSIGHT -> color_accent200
        this == CommunityType.JOB -> color_accent100
        this == CommunityType.SUBJECT -> color_accent300
        else -> color_contents150
    }
}

fun CommunityType?.getBestBadgeResourceId(isBest: Boolean): Int {
    val drawable_community_insight_best_badge = R.drawable.icon_community_insight_best_badge
    val drawable_community_job_best_badge = R.drawable.icon_community_job_best_badge
    val drawable_community_subject_best_badge = R.drawable.icon_community_subject_best_badge
    // The else branch is reached only by a null receiver with isBest false, and it gets the
    // subject badge here, unlike the color, which falls back to contents150.
    return when {
        isBest || this == CommunityType.INSIGHT -> drawable_community_insight_best_badge
        this == CommunityType.JOB -> drawable_community_job_best_badge
        this == CommunityType.SUBJECT -> drawable_community_subject_best_badge
        else -> drawable_community_subject_best_badge
    }
}
