/*
 * Logs the tracking code under "trackingCardId" only when it is present; a null code adds nothing.
 */
package kr.co.lantadex.data.entity.log

class SignUpMasterCardUploadCompletePayload(
    private val trackingCode: String?,
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        trackingCode?.let { params["trackingCardId"] = it }
    }
}
