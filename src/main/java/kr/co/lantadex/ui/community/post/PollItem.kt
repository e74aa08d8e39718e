/*
 * Holds one poll and makes it Parcelable by hand. writeToParcel writes each field in a fixed
 * order, and CREATOR reads the fields back in that same order. Adding or reordering a field
 * therefore means changing both methods together.
 */
package kr.co.lantadex.ui.community.post

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PollItem(val id: Long, val title: String, val participantCount: Long, val pollChoiceItems: List<PollChoiceItem>,
                    val allowChoiceDuplicates: Boolean, val endsAt: Date, val participated: Boolean, var showPollType: ShowPollType) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeLong(participantCount)
        // The choice count is written before the choices so the reader knows how many to read.
        // With three choices, the parcel holds 3 and then three item blocks.
        out.writeInt(pollChoiceItems.size)

        for (item: PollChoiceItem in pollChoiceItems) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(if (allowChoiceDuplicates) 1 else 0)
        out.writeSerializable(endsAt)
        out.writeInt(if (participated) 1 else 0)
        // The value written is whatever the mutable showPollType holds at that moment. On read,
        // valueOf throws IllegalArgumentException for any name that is not in ShowPollType.
        out.writeString(showPollType.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PollItem> = object : Parcelable.Creator<PollItem> {

            override fun createFromParcel(parcel: Parcel): PollItem {
                // title is read with !!, so a null string in the parcel throws
                // NullPointerException.
                return PollItem(id = parcel.readLong(), title = parcel.readString()!!, participantCount = parcel.readLong(),
                        pollChoiceItems = parcel.let {
                            val size = it.readInt()
                            val array = ArrayList<PollChoiceItem>(size)
                            for (i in 0 until size) {
                                val t = parcelableCreator<PollChoiceItem>().createFromParcel(it)
                                array.add(t)
                            }
                            array
                        },
                        allowChoiceDuplicates = parcel.readInt() != 0,
                        endsAt = parcel.readSerializable() as Date,
                        participated = parcel.readInt() != 0,
                        showPollType = ShowPollType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<PollItem?> = arrayOfNulls(size)
        }
    }
}
