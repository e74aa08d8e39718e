/*
 * Maps each invitation type to the string name that toTypeName returns.
 */
package kr.co.lantadex.data.entity.live

enum class InvitationType(private var type: String) {

    LIVE_CONNECT_SINGLE("live_connect_single"),
    COMPLETE_POPUP("complete_popup"),
    INVITATION_POPUP("invitation_popup"),
    LIVE_CONNECT_DEEPLINK("live_connect_deeplink"),

    LAUNCH_POPUP("launch_popup"),
    LIVE_MGMT("live_mgmt"),
    DEEP_LINK("live_connect")
    ;


    /**
     * Enum constants are single shared instances, so this changes the name that every user of the
     * constant sees.
     */
    fun setType(type: String) {
        this.type = type
    }

    fun toTypeName(): String {
        return type
    }
}
