/*
 * Wraps a community and one of its best-preview posts as a parcelable list row, and copies post
 * fields into flat properties during construction. Parceling writes only the five constructor
 * values. Restoring reads them back in the same order and recomputes every derived property.
 * previewIndex, showLine and any reassigned title are not parceled, so a restored item has 0, true
 * and the post's own title.
 */
package kr.co.lantadex.ui.community.list.item

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityBestPreview

data class CommunityBestPreviewItem(
    val community: Community,
    private val communityBestPreview: CommunityBestPreview,
    val formatPostViewCount: String,
    val formatPostCommentCount: String,
    val formatPostLikeCount: String,
) : Parcelable {
    /**
     * Each property below is read once from the constructor objects at construction time, not
     * looked up on each access.
     */
    val communityBestPreviewId: Long = communityBestPreview.id
    val communityId: Long = communityBestPreview.communityId
    val communityName: String = community.name
    val boardId: Long = communityBestPreview.post.boardId
    val postId: Long = communityBestPreview.post.id
    var title: String = communityBestPreview.post.title
    val viewCount: Int = communityBestPreview.post.viewCount
    val commentCount: Int = communityBestPreview.post.commentCount
    val viewedAt: Date? = communityBestPreview.post.viewedAt
    val isActive: Boolean = community.isActive
    /**
     * Takes the post's hasNewComments flag as it stands at construction.
     */
    val isCommentNewBadgeVisible: Boolean = formatIsCommentNewBadgeVisible()
    val preface: String = communityBestPreview.post.preface

    /**
     * Display state set after construction, starting at 0 and true. It is excluded from equals,
     * hashCode and the parcel because it is declared outside the constructor.
     */
    var previewIndex: Int = 0
    var showLine: Boolean = true

    private fun formatIsCommentNewBadgeVisible(): Boolean {
        return communityBestPreview.post.hasNewComments
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is community, preview, then the three count strings, and createFromParcel
     * must read back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        community.writeToParcel(dest, flags)
        communityBestPreview.writeToParcel(dest, flags)
        dest.writeString(formatPostViewCount)
        dest.writeString(formatPostCommentCount)
        dest.writeString(formatPostLikeCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityBestPreviewItem> = object : Parcelable.Creator<CommunityBestPreviewItem> {
            // Each !! throws if a count string comes back null. writeToParcel cannot write null
            // here because the constructor types are non-null.
            override fun createFromParcel(source: Parcel): CommunityBestPreviewItem {
                return CommunityBestPreviewItem(
                    community = Community.CREATOR.createFromParcel(source),
                    communityBestPreview = CommunityBestPreview.CREATOR.createFromParcel(source),
                    formatPostViewCount = source.readString()!!,
                    formatPostCommentCount = source.readString()!!,
                    formatPostLikeCount = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<CommunityBestPreviewItem?> = arrayOfNulls(size)
        }
    }
}
