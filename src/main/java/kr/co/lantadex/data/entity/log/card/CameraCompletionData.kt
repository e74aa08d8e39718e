/*
 * Holds mutable completion metrics that are assigned after construction. parameterize copies only
 * the fields that have been set, so unset fields add no keys.
 */
package kr.co.lantadex.data.entity.log.card

import kr.co.lantadex.data.entity.log.Payload

class CameraCompletionData : Payload {

    var completionTime: Long? = null
    var uploadCount: Int? = null

    override fun parameterize(params: MutableMap<String, Any?>) {
        uploadCount?.let { params["uploadCount"] = it }
        completionTime?.let { params["completionTime"] = it }
    }
}
