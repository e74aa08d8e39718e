/*
 * Holds one process-wide mutable team entry string, which clear resets.
 */
package kr.co.lantadex.ui.teams

object TeamEntryStore {
    @JvmField
    var TEAM_ENTRY: String = ""

    @JvmStatic
    fun clear() {
        TEAM_ENTRY = ""
    }
}
