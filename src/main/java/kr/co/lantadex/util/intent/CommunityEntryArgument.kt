/*
 * Carries an optional community entry string through a Parcel and, when handled, copies it into
 * CommunityState.COMMUNITY_ENTRY. The entry is written before the key, and the creator reads them
 * back in that same order.
 */
package kr.co.lantadex.util.intent

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.ui.community.CommunityState

class CommunityEntryArgument @JvmOverloads constructor(
    val entry: String?,
    override val key: String = "COMMUNITY_ENTRY_ARGUMENT_KEY"
) : IntentArgument {

    override fun handle() {
        // A null entry leaves the previously stored value in place instead of clearing it.
        entry?.let { e ->
            CommunityState.COMMUNITY_ENTRY = e
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(entry)
            writeString(key)
        }
    }

    private class CommunityEntryCreator : Parcelable.Creator<CommunityEntryArgument> {
        override fun createFromParcel(parcel: Parcel) =
            CommunityEntryArgument(parcel.readString(), parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<CommunityEntryArgument>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityEntryArgument> = CommunityEntryCreator()
    }
}
