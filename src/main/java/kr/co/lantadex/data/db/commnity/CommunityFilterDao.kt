/*
 * Room data-access interface for the CommunityFilter table. A row with a null comment_id stands
 * for a post, and a row with a comment_id stands for a comment.
 */
package kr.co.lantadex.data.db.commnity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CommunityFilterDao {

    @Query("SELECT * FROM CommunityFilter")
    fun getAll(): List<CommunityFilterEntity>

    /**
     * IS NULL is needed here because comment_id = NULL matches no row in SQL.
     */
    @Query("SELECT * FROM communityfilter " +
            "WHERE communityId = :communityId " +
            "AND postId = :postId " +
            "AND comment_id IS NULL "
    )
    fun getPostFilterData(communityId: Long, postId: Long): CommunityFilterEntity?

    @Query("SELECT * FROM communityfilter " +
            "WHERE communityId = :communityId " +
            "AND postId = :postId " +
            "AND comment_id = :commentId"
    )
    /**
     * Returns null when no row matches. If several rows match, Room returns the first one.
     */
    fun getCommentFilterData(
            communityId: Long,
            postId: Long,
            commentId: Long
    ): CommunityFilterEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFilterData(vararg data: CommunityFilterEntity): List<Long>

    @Query("delete from communityfilter")
    fun clearAll()
}
