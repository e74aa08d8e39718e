/*
 * Holds the choices made on the confirm step and writes them into a log parameter map, along with
 * the milliseconds elapsed since this object was created.
 */
package kr.co.lantadex.ui.cards.card.create.confirm.log

import kr.co.lantadex.data.entity.log.Payload
import java.util.ArrayList
import java.util.Date

class ConfirmPayload : Payload {
    var count: Int = 0
    var mybook: Boolean = false
    var teambook: Boolean = false
    val teambookIds = ArrayList<Long>()

    private val startTime = Date()

    override fun parameterize(params: MutableMap<String, Any>) {
        params["uploadConfirmTime"] = Date().time - startTime.time

        // The count key is left out when the value is zero or less, while every other key is
        // always written.
        if (count > 0) {
            params["count"] = count
        }

        params["mybook"] = mybook
        params["teambook"] = teambook
        params["teambook_ids"] = teambookIds
    }
}
