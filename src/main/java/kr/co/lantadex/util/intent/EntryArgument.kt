/*
 * Carries an optional entry-point string through a Parcel and, when handled, stores it in
 * EntryPointHolder.point. Parceling writes entry then key, and EntryCreator reads them in that
 * order.
 */
package kr.co.lantadex.util.intent

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.data.analytics.EntryPointHolder

class EntryArgument @JvmOverloads constructor(
    val entry: String?,
    override val key: String = "ENTRY_ARGUMENT_KEY"
) : IntentArgument {

    override fun handle() {
        entry?.let { e ->
            EntryPointHolder.point = e
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(entry)
            writeString(key)
        }
    }

    private class EntryCreator : Parcelable.Creator<EntryArgument> {
        /**
         * The key is written from a non-null property, so the !! only fails on a parcel whose
         * layout differs from writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            EntryArgument(parcel.readString(), parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<EntryArgument>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryArgument> = EntryCreator()
    }
}
