/*
 * Logs whether a master exists; the default value comes from StackService when the payload is
 * constructed, not when it is logged.
 */
package kr.co.lantadex.data.entity.log

import kr.co.lantadex.data.repository.live.StackService

class MasterCardPayload(
    val hasMaster: Boolean = StackService.hasMaster(),
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["master"] = hasMaster
    }
}
