/*
 * Always writes the book type under the "bookType" key.
 */
package kr.co.lantadex.data.entity.log

class BookTypePayload(
    val bookType: String
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["bookType"] = bookType
    }
}
