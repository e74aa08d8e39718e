/*
 * Adds a single optional job category id under job_category_id, after the entry key from the base
 * class.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityJobCategoriesIdPayload(private val jobCategoryId: Long?) : BaseCommunityPayload() {

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        jobCategoryId?.let { params["job_category_id"] = it }
    }
}
