/*
 * Community API envelope holding undecoded JSON data and community paging metadata, both nullable.
 */
package kr.co.lantadex.data.retrofit.community

import com.google.gson.JsonElement

data class CommunityApiResponse(
    val data: JsonElement? = null,
    val meta: CommunityMetaInfo? = null
)
