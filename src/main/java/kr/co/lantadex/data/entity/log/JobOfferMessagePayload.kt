/*
 * Logs the state of a job-offer message view as five parameters, which are always written.
 */
package kr.co.lantadex.data.entity.log

class JobOfferMessagePayload(
    private val isNewMessage: Boolean,
    private val jobOfferId: Long,
    private val comeBackPopup: Boolean,
    private val acceptBtn: Boolean,
    private val careerTabExposedJobOfferId: Long?
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["new"] = isNewMessage
        params["jobOfferID"] = jobOfferId
        params["comeBackPopUp"] = comeBackPopup
        params["acceptBtn"] = acceptBtn
        // The map cannot hold null values, so a missing ID is sent as the string "null".
        params["crTabExposedJobOfferID"] = careerTabExposedJobOfferId ?: "null"
    }
}
