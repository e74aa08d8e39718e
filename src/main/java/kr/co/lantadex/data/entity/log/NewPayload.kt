/*
 * Writes one required flag under "new", the same key JobOfferReplyRatePayload uses.
 */
package kr.co.lantadex.data.entity.log

class NewPayload(
    private val isNew: Boolean,
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["new"] = isNew
    }
}
