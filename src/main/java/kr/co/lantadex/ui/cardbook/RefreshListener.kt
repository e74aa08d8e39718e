/*
 * Single-method callback interface; each implementer decides what onRefresh does.
 */
package kr.co.lantadex.ui.cardbook

interface RefreshListener {
    fun onRefresh()
}
