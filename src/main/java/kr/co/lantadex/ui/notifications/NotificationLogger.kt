/*
 * Logs an optional action with payloads; both arguments have defaults, so a bare log() call is
 * allowed.
 */
package kr.co.lantadex.ui.notifications

import kr.co.lantadex.data.entity.log.Payload

interface NotificationLogger {

    fun log(action: String? = null, payloads: List<Payload> = listOf())
}
