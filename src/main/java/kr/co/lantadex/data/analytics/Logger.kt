/*
 * Contract for sending one analytics event; label and payload default to null.
 */
package kr.co.lantadex.data.analytics

import kr.co.lantadex.data.entity.log.Payload

interface Logger {
    fun log(action: String, label: String? = null, payload: Payload? = null)
}
