/*
 * Gson fills this popup definition from remote config JSON using the serialized keys, and any key
 * missing from the JSON leaves its field null.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigCareerServiceSharingPopup(
    @SerializedName("title")
    val title: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("confirmButtonText")
    val confirmButtonText: String?,
    @SerializedName("laterButtonText")
    val laterButtonText: String?,
    @SerializedName("showAgainInterval")
    val showAgainInterval: Int?,
    @SerializedName("campaign")
    val campaign: String?,
) {
    companion object {
        /**
         * Not read inside this class, so a null showAgainInterval stays null.
         */
        const val DEFAULT_SHOW_AGAIN_INTERVAL = 30
    }
}
