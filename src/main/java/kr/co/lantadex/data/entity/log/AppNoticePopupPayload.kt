/*
 * Adds "campaign" to the log parameters, but only when the campaign is non-null.
 */
package kr.co.lantadex.data.entity.log

class AppNoticePopupPayload(
    private val campaign: String?
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        campaign?.let { params["campaign"] = it }
    }
}
