/*
 * Carries an optional MainTab through a Parcel and, when handled, makes it
 * MainTabStore.currentTab. The tab is encoded as a presence int followed by its enum name, then
 * the key, and MainTabCreator reads the same sequence.
 */
package kr.co.lantadex.util.intent

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore

class MainTabArgument @JvmOverloads constructor(
    val tab: MainTab? = null,
    override val key: String = "MAIN_TAB_ARGUMENT_KEY"
) : IntentArgument {

    override fun handle() {
        tab?.let { t -> MainTabStore.currentTab = t }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // presence flag, followed by the tab name when present
            tab?.run {
                writeInt(1)
                writeString(tab.name)
            } ?: run {
                writeInt(0)
            }

            writeString(key)
        }
    }

    private class MainTabCreator : Parcelable.Creator<MainTabArgument> {
        /**
         * For example, CARD_BOOK parcels as 1, "CARD_BOOK", key, while null parcels as 0, key; a
         * name with no matching constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = MainTabArgument(
            if (parcel.readInt() == 0) null else MainTab.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<MainTabArgument>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainTabArgument> = MainTabCreator()
    }
}
