/*
 * Records why saving a profile attachment failed by turning a Status into its errorType string.
 */
package kr.co.lantadex.data.entity.log.profile

import kr.co.lantadex.data.entity.log.Payload

class ProfileAttachmentSaveFailPayload(
    private val failStatus: Status?
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        // A null status adds no errorType key.
        failStatus?.let {
            params["errorType"] = it.toParam()
        }
    }

    /**
     * Each constant carries the string that is logged for it; for example, OVER_LIMIT_SIZE logs
     * "fileSize".
     */
    enum class Status(private val status: String) {
        OVER_LIMIT_SIZE("fileSize"),
        NONE_AVAILABLE_CONTENT_TYPE("fileFormat");

        fun toParam() = status
    }
}
