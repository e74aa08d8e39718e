/*
 * Adds "entry" to the log parameters, but only when the entry is non-null.
 */
package kr.co.lantadex.data.entity.log

class EntryPayload(
    private val entry: String?
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        entry?.let { params["entry"] = it }
    }
}
