/*
 * Holds show-again state for the expert main popup under its own session key and exposes a
 * Gson-backed CREATOR. newInstance keeps the tag and interval and stamps the current time.
 */
package kr.co.lantadex.ui.main.popup

import java.util.Date
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.expert.common.ShowAgainArgument

class PopupShowAgainArgument(
    tag: String?,
    interval: Int,
    time: Date? = null
) : ShowAgainArgument(tag, interval, time) {

    companion object {
        @JvmField
        val CREATOR = GsonCreator(PopupShowAgainArgument::class.java)
    }

    override val sessionKey: String = "EXPERT_MAIN_POPUP_SHOW_AGAIN"

    override fun newInstance(): PopupShowAgainArgument = PopupShowAgainArgument(tag, interval, Date())
}
