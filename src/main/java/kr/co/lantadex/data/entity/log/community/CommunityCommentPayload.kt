/*
 * Writes the comment id as a string, so 42L becomes "42", under post_comment_id after the entry
 * key.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityCommentPayload(private val commentId: Long) : BaseCommunityPayload() {

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        params["post_comment_id"] = commentId.toString()
    }
}
