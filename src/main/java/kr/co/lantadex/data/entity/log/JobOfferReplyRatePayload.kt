/*
 * Writes a job-offer reply-rate record into a shared log parameter map. Each nullable constructor
 * value is written only when it is set, so an unset flag leaves its key out of the map rather than
 * storing null. The career-tab offer id is the exception: its key is always written. The logged
 * keys are short literals that differ from the property names, so renaming a property does not
 * change what is logged.
 */
package kr.co.lantadex.data.entity.log

class JobOfferReplyRatePayload(
    private val isNewMessage: Boolean? = null,
    private val hasContactEmail: Boolean? = null,
    private val hasContactAvailableTime: Boolean? = null,
    private val jobOfferId: Long? = null,
    private val comeBackPopUp: Boolean? = null,
    private val emailChanged: Boolean? = null,
    private val phoneChanged: Boolean? = null,
    private val careerTabExposedJobOfferId: Long? = null,
) : Payload {
    /**
     * Writing into an existing key replaces it. Example: jobOfferId = 5 with everything else null
     * gives jobOfferID = 5 and crTabExposedJobOfferID = "null".
     */
    override fun parameterize(params: MutableMap<String, Any>) {
        if (isNewMessage != null) {
            params["new"] = isNewMessage
        }

        if (hasContactEmail != null) {
            params["email"] = hasContactEmail
        }

        if (hasContactAvailableTime != null) {
            params["time"] = hasContactAvailableTime
        }

        if (jobOfferId != null) {
            params["jobOfferID"] = jobOfferId
        }

        if (comeBackPopUp != null) {
            params["comeBackPopUp"] = comeBackPopUp
        }

        if (emailChanged != null) {
            params["emailChange"] = emailChanged
        }

        if (phoneChanged != null) {
            params["phoneChange"] = phoneChanged
        }

        // The string "null" keeps this key present even without an id, because the map cannot hold
        // a real null.
        params["crTabExposedJobOfferID"] = careerTabExposedJobOfferId ?: "null"
    }
}
