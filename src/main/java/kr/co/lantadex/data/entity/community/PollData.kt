/*
 * Carries a poll's title, choices, duplicate-choice flag, length in days, and optional id and end
 * time, so it can cross an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PollData(
    val id: Long? = null,
    val title: String,
    val choices: List<String>,
    val allowChoiceDuplicates: Boolean,
    val durationDay: Int,
    val endsAt: Date? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marker means there is no id. Otherwise a 1 is written and then the long, and
        // createFromParcel checks the marker before reading.
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(title)
        parcel.writeStringList(choices)
        parcel.writeInt(if (allowChoiceDuplicates) 1 else 0)
        parcel.writeInt(durationDay)
        // endsAt is written as Serializable, so a null Date comes back as null.
        parcel.writeSerializable(endsAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PollData> {
            override fun createFromParcel(parcel: Parcel): PollData {
                // Fields are read in write order. An allowChoiceDuplicates written as 1 reads back
                // as true, because any nonzero int means true.
                return PollData(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readSerializable() as Date?
                )
            }

            override fun newArray(size: Int): Array<PollData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
