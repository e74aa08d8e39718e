/*
 * Copies grade and imageUrl one-to-one into ProfileBadge; JvmName fixes the Java-facing class
 * name.
 */
@file:JvmName("ProfileBadgeResponseKt")

package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.ProfileBadge

fun ProfileBadgeResponse.toProfileBadge() =
    ProfileBadge(
        grade = grade,
        imageUrl = imageUrl
    )
