/*
 * Mutable paging metadata for community responses, filled by Gson through the snake_case names. It
 * carries page counts, cursors, neighbouring posts, and the message that CommunityExecutor reports
 * for failed calls.
 */
package kr.co.lantadex.data.retrofit.community

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.OtherPost

class CommunityMetaInfo {
    var page: Int = 0
    var per: Int = 0
    @SerializedName("total_count")
    var totalCount: Int = 0
    @SerializedName("total_comment_count")
    var totalCommentCount: Int? = 0
    @SerializedName("total_pages")
    var totalPages: Int = 0
    @SerializedName("previous_cursor")
    var previousCursor: String? = null
    @SerializedName("next_cursor")
    var nextCursor: String? = null
    @SerializedName("newer_post")
    var newerPost: OtherPost? = null
    @SerializedName("older_post")
    var olderPost: OtherPost? = null
    var message: String? = null


    constructor()

    /**
     * A call of CommunityMetaInfo() with no arguments resolves to the no-argument constructor,
     * because Kotlin prefers it over using the default. This constructor runs only when a cursor
     * is passed.
     */
    constructor(nextCursor: String? = null) {
        this.nextCursor = nextCursor
    }

    /**
     * The text leaves out message and totalCommentCount.
     */
    override fun toString(): String {
        return "MetaInfo(page=$page, per=$per, previousCursor='$previousCursor', nextCursor='$nextCursor', totalPages=$totalPages, totalCount=$totalCount" +
                " ,newerPost='$newerPost', olderPost='$olderPost', )"
    }
}
