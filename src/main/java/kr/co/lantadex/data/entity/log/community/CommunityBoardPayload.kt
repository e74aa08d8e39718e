/*
 * Adds the non-null board type under boardtype, after the entry key written by the base class.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityBoardPayload(private val boardType: String) : BaseCommunityPayload() {

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        params["boardtype"] = boardType
    }
}
