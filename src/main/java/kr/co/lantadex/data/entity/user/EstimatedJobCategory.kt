/*
 * Combines job category ids estimated from keywords with ids estimated from the network, and
 * parcels them by hand field by field.
 */
package kr.co.lantadex.data.entity.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EstimatedJobCategory(
    @SerializedName("keyword_based") val keywordBasedJobCategory: KeywordBasedJobCategory,
    @SerializedName("network_based") val networkBasedJobCategoryIds: List<Long>,
) : Parcelable {
    /**
     * Drops null keyword-based ids and puts position before department, so both null gives an
     * empty list.
     */
    val keywordBasedCategoryIds: List<Long>
        get() = listOfNotNull(
            keywordBasedJobCategory.positionBasedJobCategoryId,
            keywordBasedJobCategory.departmentBasedJobCategoryId
        )

    /**
     * Keyword ids come first and repeats are removed, keeping the first occurrence. For example,
     * keyword [3, 5] and network [5, 7] give [3, 5, 7].
     */
    fun allIds() = (keywordBasedCategoryIds + networkBasedJobCategoryIds).distinct()

    override fun describeContents(): Int = 0

    /**
     * The layout is the nested keyword category, then the count, then each id as a long, and
     * createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        keywordBasedJobCategory.writeToParcel(out, flags)
        out.writeInt(networkBasedJobCategoryIds.size)
        for (networkBasedJobCategoryId in networkBasedJobCategoryIds) {
            out.writeLong(networkBasedJobCategoryId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EstimatedJobCategory> {

            override fun createFromParcel(parcel: Parcel): EstimatedJobCategory {

                val keywordBasedJobCategory = KeywordBasedJobCategory.CREATOR.createFromParcel(parcel)

                // The count tells how many longs follow, and a zero count yields an empty list.
                val networkBasedJobCategoryIdsSize = parcel.readInt()
                val networkBasedJobCategoryIds = mutableListOf<Long>()
                for (i in 0 until networkBasedJobCategoryIdsSize) {
                    networkBasedJobCategoryIds.add(parcel.readLong())
                }

                return EstimatedJobCategory(
                    keywordBasedJobCategory = keywordBasedJobCategory,
                    networkBasedJobCategoryIds = networkBasedJobCategoryIds
                )
            }

            override fun newArray(size: Int): Array<EstimatedJobCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
