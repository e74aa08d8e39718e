/*
 * Gson envelope for a recruiter lookup: the recruiter sits under "data" and may be null, and an
 * optional message sits under "meta".
 */
package kr.co.lantadex.data.entity.career.response

import com.google.gson.annotations.SerializedName

data class GetRecruiterResponse(
    @SerializedName("data")
    val recruiter: Recruiter?,
    @SerializedName("meta")
    val meta: Meta
){
    data class Meta(
        @SerializedName("message")
        val message: String?
    )
}
