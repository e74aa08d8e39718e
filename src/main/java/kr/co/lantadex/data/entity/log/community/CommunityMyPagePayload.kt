/*
 * Logs a my page view with a total count and optional post and comment ids, added after the base
 * community parameters.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityMyPagePayload (
    private val total: Int,
    private val postId: Long? = null,
    private val postCommentId: Long? = null
) : BaseCommunityPayload() {
    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        // All three values are stored as strings, and each null id is left out of the map.
        params["total"] = total.toString()
        postId?.let { params["post_id"] = it.toString() }
        postCommentId?.let { params["post_comment_id"] = it.toString() }
    }
}
