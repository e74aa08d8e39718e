/*
 * Carries four toolbar visibility flags, all off by default, and implements Parcelable by hand so
 * the flags can be written to and rebuilt from a Parcel.
 */
package kr.co.lantadex.ui.myprofile

import android.os.Parcel
import android.os.Parcelable

class MyProfileToolbarMenu(
    val showNavigation: Boolean = false,
    val showSettingsMenu: Boolean = false,
    val showAlarmMenu: Boolean = false,
    val showMoreMenu: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each flag is written as an int, 1 or 0, in declaration order; createFromParcel reads them
     * back in the same order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (showNavigation) 1 else 0)
        out.writeInt(if (showSettingsMenu) 1 else 0)
        out.writeInt(if (showAlarmMenu) 1 else 0)
        out.writeInt(if (showMoreMenu) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyProfileToolbarMenu> = object : Parcelable.Creator<MyProfileToolbarMenu> {
            // Any non-zero int reads back as true.
            override fun createFromParcel(parcel: Parcel): MyProfileToolbarMenu {
                return MyProfileToolbarMenu(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MyProfileToolbarMenu?> {
                return arrayOfNulls(size)
            }
        }
    }
}
