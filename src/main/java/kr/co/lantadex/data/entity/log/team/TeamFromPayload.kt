/*
 * Logs where the team flow was entered from, and carries that one string through a Parcel.
 */
package kr.co.lantadex.data.entity.log.team

import android.os.Parcel
import android.os.Parcelable

import kr.co.lantadex.data.entity.log.ParcelablePayload

class TeamFromPayload(
    private val from: String
) : ParcelablePayload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["from"] = from
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(from)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamFromPayload> =
            object : Parcelable.Creator<TeamFromPayload> {
                // The !! relies on writeToParcel always writing the non-null from string, so the
                // read never returns null.
                override fun createFromParcel(parcel: Parcel): TeamFromPayload =
                    TeamFromPayload(parcel.readString()!!)

                override fun newArray(size: Int): Array<TeamFromPayload?> = arrayOfNulls(size)
            }
    }
}
