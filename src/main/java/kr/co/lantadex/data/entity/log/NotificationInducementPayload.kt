/*
 * Logs the system push setting as the string "on" or "off" rather than a boolean.
 */
package kr.co.lantadex.data.entity.log

class NotificationInducementPayload(
    private val isSystemPushOn: Boolean,
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["systemPush"] = if (isSystemPushOn) "on" else "off"
    }
}
