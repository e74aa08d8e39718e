/*
 * Gson-mapped flags for whether the master card banner shows in the profile, job offer and forward
 * cases.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigShowMasterCardBanner(
    @SerializedName("profile") val profile: Boolean,
    @SerializedName("jobOffer") val jobOffer: Boolean,
    @SerializedName("forward") val forward: Boolean
)
