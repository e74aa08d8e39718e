/*
 * Show-again argument for the expert induce prompt. It keeps its state under its own session key
 * and is rebuilt through a Gson-backed CREATOR.
 */
package kr.co.lantadex.ui.expert.navigation

import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.expert.common.ShowAgainArgument
import java.util.Date

class InduceShowAgainArgument(
    tag: String?,
    interval: Int,
    date: Date? = null
) : ShowAgainArgument(tag, interval, date) {

    override val sessionKey = "EXPERT_INDUCE_SHOW_AGAIN"

    /**
     * Copies the tag and interval but stamps the current time, so the next interval is counted
     * from now.
     */
    override fun newInstance(): InduceShowAgainArgument {
        return InduceShowAgainArgument(tag, interval, Date())
    }

    companion object {
        @JvmField
        val CREATOR = GsonCreator(InduceShowAgainArgument::class.java)
    }
}
