/*
 * Keeps handled launch actions as JSON strings in a preference string set. canShow checks that set
 * and save adds to it, so calling save after acting stops the same action from showing again.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.SessionPreferences2

data class RemoteConfigAppLaunchAction(
    val tag: String,
    val action: String
) {
    fun canShow(): Boolean {
        val rcalList = SessionPreferences2.getStringSet("REMOTE_CONFIG_APP_LAUNCH_ACTION")
            .map {
                GsonHolder.gson.fromJson(it, RemoteConfigAppLaunchAction::class.java)
            }
        // Matching uses data-class equality on both tag and action, and an empty action never
        // shows.
        return ((action.isNotEmpty() && rcalList.none { it == this }))
    }

    fun save() {
        val json = GsonHolder.gson.toJson(this)
        val stringSet = SessionPreferences2.getStringSet("REMOTE_CONFIG_APP_LAUNCH_ACTION")
            .plus(json)
        SessionPreferences2.put("REMOTE_CONFIG_APP_LAUNCH_ACTION", stringSet)
    }
}
