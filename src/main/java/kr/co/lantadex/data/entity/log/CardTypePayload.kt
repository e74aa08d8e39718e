/*
 * Always writes the card type under the "cardType" key.
 */
package kr.co.lantadex.data.entity.log

class CardTypePayload(
    val cardType: String
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["cardType"] = cardType
    }
}
