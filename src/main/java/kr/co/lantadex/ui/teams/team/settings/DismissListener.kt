/*
 * Single-method callback interface; implementers receive a no-argument onDismiss call.
 */
package kr.co.lantadex.ui.teams.team.settings

interface DismissListener {
    fun onDismiss()
}
