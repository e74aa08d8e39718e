/*
 * Career API envelope holding undecoded JSON data and optional metadata.
 */
package kr.co.lantadex.data.retrofit.career

import com.google.gson.JsonElement
import kr.co.lantadex.data.entity.MetaInfo

data class CareerApiResponse(
    val data: JsonElement? = null,
    val meta: MetaInfo? = null
)
