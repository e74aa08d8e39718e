/*
 * Process-wide holder for the value PayloadLogger sends as "entry_inapp".
 */
package kr.co.lantadex.data.analytics

object InAppEntryPointHolder {
    @JvmField
    var point: String? = null

    @JvmStatic
    fun clear() {
        point = null
    }
}
