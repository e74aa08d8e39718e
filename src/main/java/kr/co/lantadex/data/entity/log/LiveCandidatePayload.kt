/*
 * Copies two mutable counts into the log map after they are assigned, skipping each one that is
 * still null.
 */
package kr.co.lantadex.data.entity.log

import com.google.gson.annotations.SerializedName

class LiveCandidatePayload : Payload {
    /**
     * Gson field names match the log keys, so the same spelling is used both ways.
     */
    @SerializedName("total_count")
    var totalCount: Int? = null

    @SerializedName("sent_count")
    var sentCount: Int? = null

    override fun parameterize(params: MutableMap<String, Any>) {
        totalCount?.also { params["total_count"] = it }
        sentCount?.also { params["sent_count"] = it }
    }
}
