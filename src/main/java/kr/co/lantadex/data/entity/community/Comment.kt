/*
 * Holds one comment and its nested replies, and copies it to and from an Android Parcel by hand.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so any change to one must be mirrored in the other. A nullable number or
 * badge is preceded by an int flag: 0 means absent, and 1 means the value follows. Replies are
 * written as a count followed by each reply, serialized recursively.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * 설명 : Comment 데이터클래스
 */
data class Comment(
    val id: Long,
    val postId: Long,
    val parentId: Long?,
    val parentText: String?,
    val text: String,
    val profileVisibility: ProfileVisibility = ProfileVisibility.PARTIAL,
    val author: Boolean,
    val postAuthor: Boolean,
    val member: Member,
    val reaction: Reaction,
    val childComments: List<Comment>,
    val childCommentSize: Int?,
    val createdAt: Date = Date(),
    val updatedAt: Date = Date(),
    val deletedAt: Date? = null,
    val userBlockedAt: Date? = null,
    val profileBadge: ProfileBadge?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Comment> {
            override fun createFromParcel(parcel: Parcel): Comment = Comment(
                id = parcel.readLong(),
                postId = parcel.readLong(),
                parentId = if (parcel.readInt() == 0) null else {
                    // The flag written by writeToParcel is 1 here, so the long that follows is the
                    // parent id; with flag 0, no long was written.
                    parcel.readLong()
                },
                parentText = parcel.readString(),
                text = parcel.readString()!!,
                profileVisibility = ProfileVisibility.valueOf(parcel.readString()!!),
                author = parcel.readInt() != 0,
                postAuthor = parcel.readInt() != 0,
                member = Member.CREATOR.createFromParcel(parcel),
                reaction = Reaction.CREATOR.createFromParcel(parcel),
                childComments = ArrayList<Comment>().also { comments ->
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // Each reply is rebuilt by this same creator, so a reply's own replies are
                        // read depth-first, matching the forEach order in writeToParcel.
                        comments.add(createFromParcel(parcel))
                    }
                },
                childCommentSize = if (parcel.readInt() == 0) null else parcel.readInt(),
                createdAt = parcel.readSerializable() as Date,
                updatedAt = parcel.readSerializable() as Date,
                deletedAt = parcel.readSerializable() as Date?,
                userBlockedAt = parcel.readSerializable() as Date?,
                profileBadge = if (parcel.readInt() == 0) null
                else ProfileBadge.CREATOR.createFromParcel(parcel)
            )

            // Returns an empty array of the requested length, filled with nulls, as the Parcelable
            // contract requires.
            override fun newArray(size: Int): Array<Comment?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeLong(id)
        writeLong(postId)
        // An id of null writes only the 0 flag, so the reader consumes one int and no long.
        if (parentId == null) writeInt(0) else {
            writeInt(1)
            writeLong(parentId)
        }
        writeString(parentText)
        writeString(text)
        writeString(profileVisibility.name)
        writeInt(if (author) 1 else 0)
        writeInt(if (postAuthor) 1 else 0)
        member.writeToParcel(this, flags)
        reaction.writeToParcel(this, flags)
        writeInt(childComments.size)
        // The count goes first so the reader knows how many recursive reads to make; an empty list
        // writes just 0.
        childComments.forEach { it.writeToParcel(this, flags) }
        // For example, a count of 3 is written as the ints 1 then 3, while null is written as a
        // single 0.
        if (childCommentSize == null) writeInt(0) else {
            writeInt(1)
            writeInt(childCommentSize)
        }
        writeSerializable(createdAt)
        writeSerializable(updatedAt)
        // The nullable dates are not flagged; null is written as a serializable null and read back
        // through a cast to Date?.
        writeSerializable(deletedAt)
        writeSerializable(userBlockedAt)
        if (profileBadge == null) writeInt(0) else {
            writeInt(1)
            // The badge appends its own fields only after the 1 flag, and the reader calls
            // ProfileBadge.CREATOR only in that case.
            profileBadge.writeToParcel(this, flags)
        }
    }

}

/**
 * PARTIAL is also the default visibility when none is passed to the constructor.
 */
fun Comment.isPartial(): Boolean = profileVisibility == ProfileVisibility.PARTIAL

fun Comment.isPublic(): Boolean = profileVisibility == ProfileVisibility.PUBLIC
