/*
 * Gathers payloads in insertion order and merges them into one HashMap of log parameters.
 */
package kr.co.lantadex.data.entity.log

class Data {
    private val payloadList = ArrayList<Payload>()

    init {
        // BasePayload runs first, so a later payload that writes the same key overwrites its
        // value.
        payloadList.add(BasePayload())
    }

    fun addPayload(payload: Payload) {
        payloadList.add(payload)
    }

    fun toParams(): HashMap<String, Any> {
        return HashMap<String, Any>().also { params ->
            for (payload in payloadList) {
                payload.parameterize(params)
            }
        }
    }
}
