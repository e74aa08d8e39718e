/*
 * Adds the write location's string value under location after the base parameters, and leaves the
 * key out when the location is null.
 */
package kr.co.lantadex.data.entity.log.community

/**
 * of(location): mainfeed | home
 */
class CommunityWriteLocationPayload(private val location: CommunityWriteLocation?) : BaseCommunityPayload() {
    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        location?.let { params["location"] = it.value }
    }
}
