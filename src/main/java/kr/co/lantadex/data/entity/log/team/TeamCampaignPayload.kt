/*
 * Logs an optional team campaign and can be passed through a Parcel, writing its single string and
 * rebuilding the payload from that string.
 */
package kr.co.lantadex.data.entity.log.team

import android.os.Parcel
import android.os.Parcelable

import kr.co.lantadex.data.entity.log.ParcelablePayload

class TeamCampaignPayload(private val campaign: String?) : ParcelablePayload {

    override fun parameterize(params: MutableMap<String, Any>) {
        campaign?.let {
            params["campaign"] = campaign
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        // writeString accepts null, so a missing campaign survives the round trip and still adds
        // no key when logged.
        out.writeString(campaign)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamCampaignPayload> =
            object : Parcelable.Creator<TeamCampaignPayload> {
                override fun createFromParcel(parcel: Parcel): TeamCampaignPayload =
                    TeamCampaignPayload(parcel.readString())

                override fun newArray(size: Int): Array<TeamCampaignPayload?> =
                    Array(size) { null }
            }
    }
}
