/*
 * Carries an optional team entry string through a Parcel and, when handled, stores it in
 * TeamEntryStore.TEAM_ENTRY. The entry precedes the key in the parcel, and TeamEntryCreator reads
 * them back in that order.
 */
package kr.co.lantadex.util.intent

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.ui.teams.TeamEntryStore

class TeamEntryArgument @JvmOverloads constructor(
    val entry: String?,
    override val key: String = "TEAM_ENTRY_ARGUMENT_KEY"
) : IntentArgument {

    override fun handle() {
        // Handling with a null entry is a no-op, so an earlier stored value survives.
        entry?.let { e ->
            TeamEntryStore.TEAM_ENTRY = e
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(entry)
            writeString(key)
        }
    }

    private class TeamEntryCreator : Parcelable.Creator<TeamEntryArgument> {
        override fun createFromParcel(parcel: Parcel) =
            TeamEntryArgument(parcel.readString(), parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TeamEntryArgument>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamEntryArgument> = TeamEntryCreator()
    }
}
