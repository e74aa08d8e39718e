/*
 * Carries a community id and an optional active flag both into log parameters and across Android
 * parcels. parameterize turns the flag into the string apply or noapply under the cmapply key and
 * skips either field when it is null. writeToParcel writes each nullable field as a presence int
 * followed by its value, and CREATOR reads them back in the same order, so the two must always
 * change together.
 */
package kr.co.lantadex.data.entity.log.community

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.data.entity.log.ParcelablePayload

class CommunityPayload(private val communityId: Long?, private val isActive: Boolean? = null) : BaseCommunityPayload(), ParcelablePayload {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommunityPayload> {
            // For isActive the first int read is the presence marker and the second is the flag
            // itself, so the ints 1, 1 give true, 1, 0 give false and a lone 0 gives null.
            override fun createFromParcel(parcel: Parcel) = CommunityPayload(
                communityId = if (parcel.readInt() == 0) null else parcel.readLong(),
                isActive = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            )

            override fun newArray(size: Int): Array<CommunityPayload?> = arrayOfNulls(size)
        }
    }

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        communityId?.let { params["community_id"] = it.toString() }
        isActive?.let { params["cmapply"] = if (it) "apply" else "noapply" }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null field costs one int of 0, while a present one writes 1 and then its value; for
        // example id 42 becomes 1, 42.
        if (communityId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(communityId)
        }
        if (isActive == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isActive) 1 else 0)
        }
    }
}
