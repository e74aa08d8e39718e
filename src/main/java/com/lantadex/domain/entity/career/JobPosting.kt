package com.lantadex.domain.entity.career

import java.util.Date

/**
 * min and max experience may each be null independently; status is a plain string, not an enum.
 */
data class JobPosting(
    val id: Int,
    val title: String?,
    val status: String,
    val endsAt: Date?,
    // 위치 정보
    val normalizedAddress1: String?,
    val normalizedAddress2: String?,
    // 경력, 신입 여부
    val minExperience: Int?, // 경력 최소 몇년 이상
    val maxExperience: Int?, // 경력 최대 몇년 이하
    // 채용공고 북마크, 지원 여부
    val isBookmark: Boolean,
    val organization: Organization?,
    val application: JobApplication?,
)
