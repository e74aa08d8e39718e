/*
 * Converts a decoded profile into the domain Profile.
 */
package com.lantadex.data.remote.response.profile

import com.lantadex.domain.entity.profile.Profile

/**
 * Copies fields one for one.
 */
fun ProfileResponse.toEntity() = Profile(
    id = id,
    name = name,
    jobCategories = jobCategories,
    careerYear = careerYear,
    introduction = introduction,
    jobSeekingStatus = jobSeekingStatus,
    `public` = `public`,
    createdAt = createdAt
)

/**
 * Wraps the top-level extension as an ordinary function that takes the response as its argument.
 * The call inside resolves to the extension because this member takes a parameter and the call
 * passes none.
 */
object ProfileMapper {
    fun toEntity(response: ProfileResponse) = response.toEntity()
}
