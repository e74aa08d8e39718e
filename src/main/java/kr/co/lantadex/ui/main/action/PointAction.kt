/*
 * When preAction runs, each non-null point is written to its own global holder: primaryPoint to
 * EntryPointHolder and secondaryPoint to InAppEntryPointHolder. A null point leaves that holder's
 * previous value.
 */
package kr.co.lantadex.ui.main.action

import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.analytics.InAppEntryPointHolder

class PointAction(
    private val primaryPoint: String?,
    private val secondaryPoint: String?,
) : IntentAction() {
    override fun preAction() {
        if (primaryPoint != null) {
            EntryPointHolder.point = primaryPoint
        }
        if (secondaryPoint != null) {
            InAppEntryPointHolder.point = secondaryPoint
        }
    }
}
