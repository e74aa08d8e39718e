/*
 * Logs the chosen job category id as a string and classifies how it relates to an estimated job
 * category. getJobCategoryBase compares the id with the keyword-based position id, then the
 * department id, then the network-based id list, and returns k1, k2, n or the string null under
 * jobmapselect.
 */
package kr.co.lantadex.data.entity.log.community

import kr.co.lantadex.data.entity.user.EstimatedJobCategory

class CommunitySelectedJobCategoryPayload(
    private val selectedJobCategoryId: Long,
    private val estimatedJobCategory: EstimatedJobCategory? = null
) : BaseCommunityPayload() {

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        params["selected_job_id"] = selectedJobCategoryId.toString()
        params["jobmapselect"] = getJobCategoryBase(selectedJobCategoryId, estimatedJobCategory)
    }

    private fun getJobCategoryBase(
        selectedJobCategoryId: Long,
        estimatedJobCategory: EstimatedJobCategory?
    ): String {
        // With no estimate nothing can be compared, so the result is the literal string null, the
        // same value an unmatched id gets.
        if (estimatedJobCategory == null) return "null"
        // Branches are checked top to bottom, so an id equal to both the position and department
        // ids yields k1; an id of 7 found only in the network list yields n.
        return when (selectedJobCategoryId) {
            estimatedJobCategory.keywordBasedJobCategory.positionBasedJobCategoryId -> "k1"
            estimatedJobCategory.keywordBasedJobCategory.departmentBasedJobCategoryId -> "k2"
            in estimatedJobCategory.networkBasedJobCategoryIds -> "n"
            else -> "null"
        }
    }
}
