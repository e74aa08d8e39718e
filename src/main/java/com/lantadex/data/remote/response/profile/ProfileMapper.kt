package com.lantadex.data.remote.response.profile

import com.lantadex.domain.entity.a.Profile2

/**
 * Copies fields one for one; only the `public` flag is renamed, to isPublic.
 */
fun ProfileResponse.toEntity() = Profile2(
    id = id,
    name = name,
    jobCategories = jobCategories,
    careerYear = careerYear,
    introduction = introduction,
    jobSeekingStatus = jobSeekingStatus,
    isPublic = `public`,
    createdAt = createdAt
)
