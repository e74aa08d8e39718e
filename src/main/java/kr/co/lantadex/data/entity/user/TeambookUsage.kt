/*
 * Carries one usage flag, parsed from the JSON key usage, which put stores in SessionPreferences2
 * under TEAMBOOK_USAGE. In a Parcel the flag is written as an int, 1 for true and 0 for false, and
 * reading treats any nonzero int as true.
 */
package kr.co.lantadex.data.entity.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kr.co.lantadex.data.preferences.SessionPreferences2

data class TeambookUsage(@SerializedName("usage") val usage: Boolean) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TeambookUsage> = object : Parcelable.Creator<TeambookUsage> {
            override fun createFromParcel(source: Parcel): TeambookUsage = TeambookUsage(source.readInt() != 0)
            override fun newArray(size: Int): Array<TeambookUsage?> = arrayOfNulls(size)
        }
    }

    fun put() {
        SessionPreferences2.put("TEAMBOOK_USAGE", usage)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (usage) 1 else 0)
    }
}
