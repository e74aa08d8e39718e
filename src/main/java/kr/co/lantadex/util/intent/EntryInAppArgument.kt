/*
 * Carries an optional in-app entry-point string through a Parcel and, when handled, stores it in
 * InAppEntryPointHolder.point. Fields are parceled as entryInApp then key, and EntryInAppCreator
 * reads them in that order.
 */
package kr.co.lantadex.util.intent

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.data.analytics.InAppEntryPointHolder

class EntryInAppArgument @JvmOverloads constructor(
    val entryInApp: String?,
    override val key: String = "ENTRY_INAPP_ARGUMENT_KEY"
) : IntentArgument {

    override fun handle() {
        // Only a non-null value overwrites the holder; null keeps whatever an earlier argument
        // set.
        entryInApp?.let { e ->
            InAppEntryPointHolder.point = e
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(entryInApp)
            writeString(key)
        }
    }

    private class EntryInAppCreator : Parcelable.Creator<EntryInAppArgument> {
        override fun createFromParcel(parcel: Parcel) =
            EntryInAppArgument(parcel.readString(), parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<EntryInAppArgument>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryInAppArgument> = EntryInAppCreator()
    }
}
