package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigProfileExcludeInduce(
    @SerializedName("jobCategoryIds") val excludeJobCategoryIds: List<Long> = emptyList()
) {
    /**
     * 전송할 직군 id 가 제외 검색 조건 요소에 포함되어용 제외 대상이되는지
     */
    fun shouldExclude(jobCategoryIds: List<Long>?): Boolean {
        // A null or empty list is never excluded.
        if (jobCategoryIds.isNullOrEmpty()) {
            return false
        }
        // Example: excluded ids [3, 7] and input [1, 7] gives true, because 7 overlaps.
        return jobCategoryIds.any { excludeJobCategoryIds.contains(it) }
    }
}
