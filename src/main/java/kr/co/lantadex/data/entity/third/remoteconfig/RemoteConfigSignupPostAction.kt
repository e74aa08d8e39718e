/*
 * Gson-mapped post-signup action: an entry string plus a raw type read only through the Type enum.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigSignupPostAction(
    @SerializedName("type") private val _type: String,
    @SerializedName("entry") val entry: String
) {
    enum class Type(val rawText: String) {
        MASTER("masterCard"),
        PROFILE("profile")
    }

    /**
     * Matches _type exactly against each rawText, so "profile" gives PROFILE and any other string,
     * even "Profile", falls back to MASTER.
     */
    val postActionType: Type get() {
        Type.values().map {
            if(it.rawText == _type) return it
        }
        return Type.MASTER
    }
}
