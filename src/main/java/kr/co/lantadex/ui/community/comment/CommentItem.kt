/*
 * Packs one comment's display state (flags, counters, texts and the nested Comment and
 * MemberProfileItem) into a Parcelable by hand. writeToParcel writes the fields in constructor
 * order, and CREATOR reads them back in that same order. The two lists must stay aligned field for
 * field: adding, removing or reordering one side shifts every later read. Booleans travel as 1 or
 * 0 ints, and the reaction type travels as its enum name.
 */
package kr.co.lantadex.ui.community.comment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.ui.community.member.MemberProfileItem

/**
 * As a data class, equals and hashCode cover every constructor field, including the var ones.
 * Mutating isDeleted or reactionCount therefore changes the item's hash and equality.
 */
data class CommentItem(
    val comment: Comment,
    var isDeletable: Boolean,
    val isActive: Boolean,
    val deleteConfirmMessage: String,
    val id: Long,
    var text: String,
    val memberItem: MemberProfileItem,
    val memberName: String,
    val memberDescription: String,
    var childCommentCount: Int,
    val isParentComment: Boolean,
    var isUpdated: Boolean,
    val isUpdatable: Boolean,
    var isDeleted: Boolean,
    var isBlocked: Boolean,
    val isContextMenuAvailable: Boolean,
    val isNewBadgeVisible: Boolean,
    val isPostWriter: Boolean,
    var reactionCount: Int,
    var myReactionType: ReactionType,
    val isLeave: Boolean,
    val createdAt: String,
    val showReactionAnimation: Boolean,
    var isBest: Boolean = false,
    var parentText: String?,
    val isReportable: Boolean,
    val isUserBlockable: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentItem> = object : Parcelable.Creator<CommentItem> {
            // Each readString()!! throws if the stored string was null, and any nonzero int reads
            // as true. ReactionType.valueOf throws if the stored name matches no constant.
            override fun createFromParcel(parcel: Parcel) = CommentItem(
                Comment.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcelableCreator<MemberProfileItem>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                ReactionType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            // The array starts all null and is filled by the Parcel framework.
            override fun newArray(size: Int) = arrayOfNulls<CommentItem?>(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nested objects have no length prefix, so Comment.CREATOR must consume exactly the
        // bytes written here.
        comment.writeToParcel(out, flags)
        out.writeInt(if (isDeletable) 1 else 0)
        out.writeInt(if (isActive) 1 else 0)
        out.writeString(deleteConfirmMessage)
        out.writeLong(id)
        out.writeString(text)
        memberItem.writeToParcel(out, flags)
        out.writeString(memberName)
        out.writeString(memberDescription)
        out.writeInt(childCommentCount)
        out.writeInt(if (isParentComment) 1 else 0)
        out.writeInt(if (isUpdated) 1 else 0)
        out.writeInt(if (isUpdatable) 1 else 0)
        out.writeInt(if (isDeleted) 1 else 0)
        out.writeInt(if (isBlocked) 1 else 0)
        out.writeInt(if (isContextMenuAvailable) 1 else 0)
        out.writeInt(if (isNewBadgeVisible) 1 else 0)
        out.writeInt(if (isPostWriter) 1 else 0)
        out.writeInt(reactionCount)
        // Because the name is written, renaming a constant breaks valueOf on the read side.
        out.writeString(myReactionType.name)
        out.writeInt(if (isLeave) 1 else 0)
        out.writeString(createdAt)
        out.writeInt(if (showReactionAnimation) 1 else 0)
        // Despite its default, isBest is always written, since the reader passes every argument by
        // position.
        out.writeInt(if (isBest) 1 else 0)
        // May be null. It pairs with the one readString call that has no !!.
        out.writeString(parentText)
        out.writeInt(if (isReportable) 1 else 0)
        out.writeInt(if (isUserBlockable) 1 else 0)
    }
}
