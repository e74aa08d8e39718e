/*
 * Adds the location's string value, and the post id as a raw Long when one is given, after the
 * base community parameters.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityLocationPayload(private val location: CommunityLocation, private val postId: Long? = null) : BaseCommunityPayload() {
    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        params["location"] = location.value
        postId?.let { params["post_id"] = it }
    }
}
