/*
 * Room row for one filtered post or comment; commentId is null for post-level entries.
 */
package kr.co.lantadex.data.db.commnity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CommunityFilter")
data class CommunityFilterEntity(
    val communityId: Long,
    val postId: Long,
    @ColumnInfo(name = "comment_id")
    val commentId: Long?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
