/*
 * Carries a search keyword, result count and post id into log parameters and through Android
 * parcels. parameterize adds each field only when it is non-null. writeToParcel and CREATOR must
 * keep the same field order: the keyword as a nullable string, then the count and the post id,
 * each as a presence int followed by its value.
 */
package kr.co.lantadex.data.entity.log.community

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.data.entity.log.ParcelablePayload

class CommunitySearchPostPayload(
    private val keyword: String? = null,
    private val searchPostCount: Int? = null,
    private val postId: Long? = null
) : BaseCommunityPayload(), ParcelablePayload {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommunitySearchPostPayload> {
            // Fields are read in the order they were written: the keyword, then a 0 or 1 marker
            // before the count, then another marker before the post id.
            override fun createFromParcel(parcel: Parcel) = CommunitySearchPostPayload(
                keyword = parcel.readString(),
                searchPostCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                postId = if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int): Array<CommunitySearchPostPayload?> = arrayOfNulls(size)
        }
    }

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        keyword?.let { params["keyword"] = it }
        // The count and the post id go in as raw numbers rather than strings.
        searchPostCount?.let { params["searchpostcount"] = it }
        postId?.let { params["post_id"] = it }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(keyword)
        // A count of 5 writes 1 and then 5, while a null count writes only 0, which the reader
        // turns back into null.
        if (searchPostCount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(searchPostCount)
        }
        if (postId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(postId)
        }
    }
}
