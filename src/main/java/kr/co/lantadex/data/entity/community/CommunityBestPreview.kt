/*
 * Holds one best-post preview (its own id, the community id and the post) and makes it Parcelable
 * by hand. writeToParcel and the private Parcel constructor must stay in step: two longs, then the
 * post's own fields, in that order.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable

data class CommunityBestPreview(
    val id: Long,
    val communityId: Long,
    val post: Post
) : Parcelable {

    /**
     * The post is read back through Post.CREATOR directly because it was written inline, with no
     * null marker.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        Post.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(communityId)
        post.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommunityBestPreview> {

        override fun createFromParcel(parcel: Parcel): CommunityBestPreview {
            return CommunityBestPreview(parcel)
        }

        override fun newArray(size: Int): Array<CommunityBestPreview?> {
            return arrayOfNulls(size)
        }
    }
}
