/*
 * Holds a Gson-mapped remote config pair of term and ranking strings, both mutable and nullable.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigCommunityEtiquette(
    @SerializedName("term")
    var term: String?,
    @SerializedName("ranking")
    var ranking: String?,
)
