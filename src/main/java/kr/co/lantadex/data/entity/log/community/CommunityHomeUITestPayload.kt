/*
 * Adds the home UI test campaign under homeuitest when one is given; otherwise only the entry key
 * is written.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityHomeUITestPayload(private val campaign: String?): BaseCommunityPayload(){

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        campaign?.let { params["homeuitest"] = it }
    }
}
