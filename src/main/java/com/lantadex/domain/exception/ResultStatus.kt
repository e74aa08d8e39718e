package com.lantadex.domain.exception

/**
 * What a failed server call asks the screen to do; message is the server's text, if any.
 */
sealed class ResultStatus(val message: String?) {
    class ResultStatusErrorMessage(message: String?) : ResultStatus(message)

    class UpdateRequired(message: String?) : ResultStatus(message)

    class ServerOffline(message: String?) : ResultStatus(message)

    object ForceLogout : ResultStatus(null)
}
