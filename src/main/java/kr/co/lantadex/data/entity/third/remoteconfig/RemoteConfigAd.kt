/*
 * Holds the ad unit ID strings that Gson reads from the adUnitID object: the paidAD, houseAD and
 * networkAD keys.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigAd(@SerializedName("adUnitID") val adID: UnitID) {

    data class UnitID(
            @SerializedName("paidAD") val paidAD: String,
            @SerializedName("houseAD") val houseAD: String,
            @SerializedName("networkAD") val networkAD: String
    )
}
