/*
 * A ShowAgainArgument tied to the session key "EXPERT_EDIT_SHOW_AGAIN", parcelled through
 * GsonCreator. newInstance keeps the tag and interval but stamps the shown time with the current
 * date.
 */
package kr.co.lantadex.ui.expert.navigation

import java.util.Date
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.expert.common.ShowAgainArgument

class EditShowAgainArgument : ShowAgainArgument {

    override val sessionKey: String = "EXPERT_EDIT_SHOW_AGAIN"

    companion object {

        @JvmField
        val CREATOR = GsonCreator(EditShowAgainArgument::class.java)
    }

    constructor(tag: String?, interval: Int, shownAt: Date? = null) : super(tag, interval, shownAt)

    override fun newInstance(): EditShowAgainArgument = EditShowAgainArgument(tag, interval, Date())
}
