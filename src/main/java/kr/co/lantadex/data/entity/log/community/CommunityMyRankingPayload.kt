/*
 * Builds ranking log parameters from two like counts, writing each as a raw Long and skipping it
 * when null; it implements Payload directly, so it adds no base community parameters.
 */
package kr.co.lantadex.data.entity.log.community

import kr.co.lantadex.data.entity.log.Payload

class CommunityMyRankingPayload(
    private val myNameLikeCnt: Long?,
    private val myNicknameLikeCnt: Long?,
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        myNameLikeCnt?.let { params["my_name_like_cnt"] = it }
        myNicknameLikeCnt?.let { params["my_nickname_like_cnt"] = it }
    }
}
