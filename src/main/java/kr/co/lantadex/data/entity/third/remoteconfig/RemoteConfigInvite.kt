package kr.co.lantadex.data.entity.third.remoteconfig

/**
 * The "invite_link_config" entry: the texts of an invite link and of the message sent with it.
 * Every field has a default, so Gson can use the no-arg constructor.
 */
data class RemoteConfigInvite(
    var data: Data = Data()
) {
    data class Data(
        var title: String = "",
        var description: String = "",
        var message: String = ""
    )
}
