/*
 * Records a reward with a join date and creation time, and implements Parcelable by hand with the
 * writer and CREATOR mirroring each other.
 */
package kr.co.lantadex.data.entity.career

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class JobOfferReward(
    @SerializedName("id")
    val id: Long,
    @SerializedName("join_date")
    val joinDate: Date,
    @SerializedName("created_at")
    val createdAt: Date) : Parcelable {

  override fun describeContents() = 0

  /**
   * Writes id, then joinDate, then createdAt; createFromParcel reads them back in this same order,
   * so reordering one side alone mixes up the values.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeLong(id)
    writeSerializable(joinDate)
    writeSerializable(createdAt)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<JobOfferReward> {
      // Each readSerializable result is cast to Date, so a null or non-Date value throws here.
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        JobOfferReward(
            readLong(),
            readSerializable() as Date,
            readSerializable() as Date)
      }

      override fun newArray(size: Int): Array<out JobOfferReward?> = arrayOfNulls(size)
    }
  }
}
