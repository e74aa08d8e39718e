package com.lantadex.data.remote.response.career

import com.google.gson.annotations.SerializedName
import java.util.Date

data class JobPostingResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("application_type") val postType: String,
    @SerializedName("status") val status: String,
    @SerializedName("address") val address: String?,
    @SerializedName("address_level1") val addressLevel1: String?,
    @SerializedName("address_level2") val addressLevel2: String?,
    @SerializedName("job_description") val jobDescription: String,
    @SerializedName("job_rank_category") val jobRankCategory: String?,
    @SerializedName("job_rank") val jobRank: String?,
    @SerializedName("min_salary") val minSalary: Int?,
    @SerializedName("max_salary") val maxSalary: Int?,
    @SerializedName("qualifications") val qualifications: String?,
    @SerializedName("introduction") val introduction: String?,
    @SerializedName("preferred_qualifications") val preferred: String?,  // 우대사항
    @SerializedName("min_experience") val minExperience: Int?,  // 경력 최소
    @SerializedName("max_experience") val maxExperience: Int?,  // 경력 최대
    @SerializedName("recruiting_process") val recruitingProcess: String?,
    @SerializedName("additional_information") val additional: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("starts_at") val startsAt: Date?,  // 시작일
    @SerializedName("ends_at") val endsAt: Date?,  // 마감일
    @SerializedName("explicit_due") val explicitDue: Boolean?,  // ends_at 사용 여부
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("thumbnail_url") val thumbnailIUrl: String?,  // 공고 썸네일 이미지
    @SerializedName("job_category_ids") val jobCategoryIds: List<Int>,
    @SerializedName("organization") val organization: OrganizationResponse?,
    @SerializedName("application_requirements") val requirement: RequirementResponse?,
    @SerializedName("starred_job_posting") val starredJobPosting: StarredJobPostingResponse?,
    @SerializedName("application") val application: JobApplicationResponse?,
    @SerializedName("normalized_address") val normalizedAddress: NormalizedAddress?,
) {
    // level1 and level2 become normalizedAddress1 and normalizedAddress2. An object whose levels
    // are both null gives the same two nulls as a missing normalized_address.
    data class NormalizedAddress(
        @SerializedName("level1") val level1: String?,
        @SerializedName("level2") val level2: String?,
    )

    data class RequirementResponse(
        @SerializedName("language") val language: Boolean,
        @SerializedName("eligibility_for_veterans_compensation") val eligibilityForVeteransCompensation: Boolean,
        @SerializedName("impairment_type") val impairmentType: Boolean,
        @SerializedName("military_service_status") val militaryServiceStatus: Boolean,
        @SerializedName("current_salary") val currentSalary: Boolean,
        @SerializedName("certificate") val certificate: Boolean,
        @SerializedName("portfolio") val portfolio: Boolean,
    )

    // Only presence matters when mapping. Any object, whatever its id or createdAt, sets
    // isBookmark to true, while a null or absent starred_job_posting sets it to false.
    data class StarredJobPostingResponse(
        @SerializedName("id") val id: Int,
        @SerializedName("created_at") val createdAt: Date,
    )
}
