/*
 * Wraps the count into ProfilePostsCount unchanged, so a null total stays null in the entity.
 */
@file:JvmName("ProfilePostsCountResponseKt")

package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.ProfilePostsCount

fun ProfilePostsCountResponse.toEntity() =
    ProfilePostsCount(
        totalCount = this.totalCount
    )
