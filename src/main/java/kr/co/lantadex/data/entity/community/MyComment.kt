/*
 * Holds one comment along with its post's title and its board and community ids, plus author,
 * reaction, replies and a profile visibility setting; the dates default to the time the object is
 * built.
 */
package kr.co.lantadex.data.entity.community

import java.util.Date

data class MyComment(

        val id: Long,

        val postId: Long,

        val postTitle: String,

        val boardId: Long,

        val communityId: Long,

        val parentId: Long?,

        val text: String,

        val profileVisibility: ProfileVisibility = ProfileVisibility.PARTIAL,

        val member: Member,

        val reaction: Reaction,

        val childComments: List<Comment>,

        val createdAt: Date = Date(),

        val updatedAt: Date = Date(),

        val deletedAt: Date? = null,

        val profileBadge: ProfileBadge?,

        val preface: String,


) {
        /**
         * Visibility defaults to PARTIAL, so a comment built without one returns true from
         * isPartial and false here.
         */
        fun isPublic() : Boolean = (profileVisibility == ProfileVisibility.PUBLIC)
        fun isPartial() : Boolean = (profileVisibility == ProfileVisibility.PARTIAL)
}
