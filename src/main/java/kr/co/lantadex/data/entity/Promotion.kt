/*
 * Holds one promotion as parsed from JSON, where userAccountType and closeText come from
 * snake_case keys, and makes it parcelable through AbstractParcel with a Gson-backed creator.
 */
package kr.co.lantadex.data.entity

import com.google.gson.annotations.SerializedName

import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

data class Promotion(
        var id: Long = 0,
        var campaign: String? = null,
        @SerializedName("user_account_type") var userAccountType: String? = null,
        var image: Image? = null,
        var button: Button? = null,
        @SerializedName("close_text") var closeText: String? = null

) : AbstractParcel() {

    override fun toString() =
            "id: $id, campaign: $campaign, userAccountType: $userAccountType" +
                    ", image: $image, button: $button, closeText: $closeText"


    companion object {
        /**
         * Static so that Android can find CREATOR by that name when rebuilding a Promotion from a
         * Parcel.
         */
        @JvmField val CREATOR = GsonCreator(Promotion::class.java)
    }


}
