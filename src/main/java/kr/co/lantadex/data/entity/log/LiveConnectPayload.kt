/*
 * Writes all three non-null connection counts under camel-case keys on every call.
 */
package kr.co.lantadex.data.entity.log

class LiveConnectPayload(
    val totalCount: Int,
    val acceptCount: Int,
    val blockCount: Int,
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["totalCount"] = totalCount
        params["acceptCount"] = acceptCount
        params["blockCount"] = blockCount
    }
}
