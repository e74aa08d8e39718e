/*
 * Holds two remote-config popup messages under the keys emptyComment and hasComment, and each one
 * defaults to null.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigCommunityDeletePostPopupMessageTest(
    @SerializedName("emptyComment")
    val emptyComment: PopupMessage? = null,
    @SerializedName("hasComment") val hasComment: PopupMessage? = null,
)
