/*
 * Puts the whole id list as one value under jobids, with no entry key. An empty list is still
 * written.
 */
package kr.co.lantadex.data.entity.log.community

import kr.co.lantadex.data.entity.log.Payload

class CommunityJobCategoryIdsPayload(private val jobCategoryIdsIds: List<Long>) : Payload {

    override fun parameterize(params: MutableMap<String, Any?>) {
        params["jobids"] = jobCategoryIdsIds
    }
}
