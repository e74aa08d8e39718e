/*
 * Adds the feed position as its lowercase string, so JOB becomes job. A null position leaves out
 * the position key but keeps the entry key.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityFeedPositionPayload(private val position: CommunityFeedPosition?) : BaseCommunityPayload() {

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        position?.let {
            params["position"] = position.toPosition()
        }
    }
}
