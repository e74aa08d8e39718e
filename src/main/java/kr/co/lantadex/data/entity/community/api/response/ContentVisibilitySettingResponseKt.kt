/*
 * Builds a ContentVisibilitySetting from the two flags, treating a missing flag as false and
 * dropping the id.
 */
@file:JvmName("ContentVisibilitySettingResponseKt")

package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.ContentVisibilitySetting

fun ContentVisibilitySettingResponse.toEntity() = ContentVisibilitySetting(
    this.publicPost ?: false,
    this.partialPost ?: false
)
