/*
 * Always writes the integer count under the "count" key.
 */
package kr.co.lantadex.data.entity.log

class CountPayload(
    val count: Int
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["count"] = count
    }
}
