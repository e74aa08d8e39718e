/*
 * Describes a community post and lets it travel between Android components as a Parcelable.
 * writeToParcel writes every field in one fixed order, and CREATOR.createFromParcel reads them
 * back in exactly that order. Nested objects write and read their own fields inline at their
 * position in the stream. Each nullable nested object is preceded by an int flag, 0 for absent and
 * 1 for present. Any added, removed or reordered field must be changed identically in both
 * methods, or every later field is read from the wrong position.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Post(
    val id: Long,
    val boardId: Long,
    val boardName: String,
    val communityId: Long,
    val profileVisibility: ProfileVisibility = ProfileVisibility.PARTIAL,
    val author: Boolean,
    val member: Member,
    val title: String,
    val text: String,
    val images: List<PostImage> = arrayListOf(),
    val viewCount: Int = 0,
    var commentCount: Int = 0,
    val reaction: Reaction,
    val hasNewComments: Boolean = false,
    val viewedAt: Date? = null,
    val createdAt: Date = Date(),
    val updatedAt: Date = Date(),
    val newerPost: OtherPost? = null,
    val olderPost: OtherPost? = null,

    val profileBadge: ProfileBadge?,
    val preface: String,

    val pollPreview: PollPreview?,

    val pollData: PollData?
) : Parcelable {

    /**
     * PARTIAL is the constructor default, so a post built without an explicit visibility reports
     * isPartial() as true.
     */
    fun isPartial() = profileVisibility == ProfileVisibility.PARTIAL
    fun isPublic() = profileVisibility == ProfileVisibility.PUBLIC

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeLong(id)

        out.writeLong(boardId)

        out.writeString(boardName)

        out.writeLong(communityId)

        // Visibility is stored by enum constant name and restored with valueOf, which throws
        // IllegalArgumentException if the name matches no constant.
        out.writeString(profileVisibility.name)

        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (author) 1 else 0)

        // Member is written without a presence flag, which works because the property is non-null.
        member.writeToParcel(out, flags)

        out.writeString(title)

        out.writeString(text)

        // The count comes first so the reader knows how many image records follow; for two images
        // this writes 2 and then two PostImage records.
        out.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(out, flags)
        }

        out.writeInt(viewCount)

        // commentCount is a var, so the parcel holds whatever value it has at the moment of
        // writing.
        out.writeInt(commentCount)

        reaction.writeToParcel(out, flags)

        out.writeInt(if (hasNewComments) 1 else 0)

        // viewedAt may be null and is read back as Date?, while createdAt and updatedAt are cast
        // to non-null Date.
        out.writeSerializable(viewedAt)

        out.writeSerializable(createdAt)

        out.writeSerializable(updatedAt)


        // A null writes only the 0 flag with no payload. Otherwise it writes 1 followed by the
        // object, and the four fields below follow the same pattern.
        if (newerPost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            newerPost.writeToParcel(out, flags)
        }

        if (olderPost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            olderPost.writeToParcel(out, flags)
        }

        if (profileBadge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            profileBadge.writeToParcel(out, flags)
        }

        out.writeString(preface)

        if (pollPreview == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pollPreview.writeToParcel(out, flags)
        }

        if (pollData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pollData.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = object : Parcelable.Creator<Post> {
            override fun createFromParcel(parcel: Parcel): Post {
                // Arguments are positional and are evaluated left to right. Their order must match
                // both the constructor parameters and the write order above.
                return Post(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    ProfileVisibility.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    Member.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ArrayList<PostImage>().also { images ->
                        (0 until parcel.readInt()).forEach { _ ->
                            images.add(PostImage.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    Reaction.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    if (parcel.readInt() == 0) null else OtherPost.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else OtherPost.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ProfileBadge.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else PollPreview.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PollData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Post?> {
                return arrayOfNulls(size)
            }
        }
    }
}
