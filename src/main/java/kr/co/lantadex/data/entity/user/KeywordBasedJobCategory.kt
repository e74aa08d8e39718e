/*
 * Holds two optional job-category ids that Gson reads and writes under the keys k1 and k2, and
 * that pass between Android components as a Parcelable. writeToParcel and createFromParcel must
 * follow the same layout: for each id in turn, an int flag (0 for null, 1 for present), then the
 * long only when the id is present.
 */
package kr.co.lantadex.data.entity.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KeywordBasedJobCategory(@SerializedName("k1") var positionBasedJobCategoryId: Long? = null,
                                   @SerializedName("k2") var departmentBasedJobCategoryId: Long? = null) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<KeywordBasedJobCategory> = object : Parcelable.Creator<KeywordBasedJobCategory> {
            // The named arguments are evaluated in the order written, so the position id's flag
            // and value are read before the department id's, matching the write order.
            override fun createFromParcel(source: Parcel): KeywordBasedJobCategory =
                KeywordBasedJobCategory(positionBasedJobCategoryId = if (source.readInt() == 0) null else source.readLong(),
                                        departmentBasedJobCategoryId = if (source.readInt() == 0) null else source.readLong())
            override fun newArray(size: Int): Array<KeywordBasedJobCategory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only the 0 flag, so (null, 7) becomes int 0, int 1, long 7.
        when(positionBasedJobCategoryId == null) {
            true -> dest.writeInt(0)
            false -> {
                dest.writeInt(1)
                dest.writeLong(positionBasedJobCategoryId ?: 0)
            }
        }

        when(departmentBasedJobCategoryId == null) {
            true -> dest.writeInt(0)
            false -> {
                dest.writeInt(1)
                dest.writeLong(departmentBasedJobCategoryId ?: 0)
            }
        }
    }
}
