/*
 * Holds invitation-forward settings: flags for the viral box and the candidates dialog, plus
 * texts, all defaulting to off or empty.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import kr.co.lantadex.data.json.GsonHolder

data class RemoteConfigInvitationForward(
    var showViralBox: Boolean = false,
    var title: String = "",
    var message: String = "",
    var showCandidatesDialog: Boolean = false,
    var btnTitle: String = ""

) {
    override fun toString(): String {
        return GsonHolder.gson.toJson(this)
    }
}
