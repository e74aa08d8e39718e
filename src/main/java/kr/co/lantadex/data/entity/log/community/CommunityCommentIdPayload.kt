/*
 * Writes the comment id as a string under comment_id, whereas CommunityCommentPayload uses
 * post_comment_id.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityCommentIdPayload(private val commentId: Long) : BaseCommunityPayload() {

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        params["comment_id"] = commentId.toString()
    }
}
