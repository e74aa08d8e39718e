/*
 * Holds one decoded page of community items; the total count is read from its metadata.
 */
package kr.co.lantadex.data.retrofit.community

import com.google.gson.annotations.SerializedName

class CommunityListEntity<T>(
    var list: List<T> = arrayListOf(),
    @SerializedName("metainfo")
    var metaInfo: CommunityMetaInfo = CommunityMetaInfo()
) {

    fun getTotalCount(): Int = metaInfo.totalCount

}
