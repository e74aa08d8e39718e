/*
 * Describes a comment editor: the entry, the comment id as a string, the parent id as a Long when
 * present, and a nicktf visibility flag.
 */
package kr.co.lantadex.data.entity.log.community

import kr.co.lantadex.data.entity.community.ProfileVisibility

class CommunityCommentEditorPayload(
    private val commentId: Long,
    private val parentId: Long?,
    private val profileVisibility: ProfileVisibility
) : BaseCommunityPayload() {

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        params["post_comment_id"] = commentId.toString()
        parentId?.let { params["parent_comment_id"] = it }
        // True only for PARTIAL visibility; every other ProfileVisibility value yields false.
        params["nicktf"] = profileVisibility == ProfileVisibility.PARTIAL
    }
}
