/*
 * Carries the job category ids that a subscription term covers. Gson parses it, and it is passed
 * between Android components as a Parcelable.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lantadex.util.ListUtils

data class SubscriptionTerm(
  @SerializedName("job_categories")
  val jobCategories: List<Long>,
) : Parcelable {
  /**
   * A null list yields false; otherwise ListUtils.intersects decides.
   */
  fun canSubscribe(interestedJobCategories: List<Long>?): Boolean {
    return interestedJobCategories?.let {
      ListUtils.intersects(interestedJobCategories, jobCategories)
    } ?: false
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.run {
      // The count goes first so createFromParcel knows how many longs follow.
      writeInt(jobCategories.size)
      jobCategories.forEach { writeLong(it) }
    }
  }

  companion object CREATOR : Parcelable.Creator<SubscriptionTerm> {
    override fun createFromParcel(parcel: Parcel): SubscriptionTerm = SubscriptionTerm(
      parcel.let {
        // Reads must mirror writeToParcel: the count first, then that many longs.
        it.readInt().let { n ->
          mutableListOf<Long>().apply {
            repeat(n) { index -> add(it.readLong()) }
          }
        }
      }
    )

    override fun newArray(size: Int): Array<SubscriptionTerm?> = arrayOfNulls(size)
  }
}
