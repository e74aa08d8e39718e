/*
 * Translates a status code string and an optional message into a domain ResultStatus. handle
 * compares the code with the textual codes in ResponseStatus and with the numeric HTTP codes in
 * HttpResponseCode rendered as strings, so callers may pass either form. Any code without its own
 * branch becomes a generic ResultStatusErrorMessage that carries the message.
 */
package com.lantadex.data.remote.response

import com.lantadex.domain.exception.ResultStatus

object ErrorHandler {

    /**
     * These are textual status codes. handle consults only CODE_REQUIRE_AUTHORIZE,
     * CODE_REQUIRE_UPDATE and CODE_SERVER_CHECKING.
     */
    enum class ResponseStatus(val code: String) {
        CODE_OK("ok"),
        CODE_CONFLICT("conflict"),
        CODE_NOT_FOUND("not_found"),
        CODE_REQUIRE_AUTHORIZE("require_authorize"),
        CODE_REQUIRE_UNAUTHORIZE("require_unauthorize"),
        CODE_INVALID_PARAMS("invalid_params"),
        CODE_RETRY_LATER("retry_later"),
        CODE_INTERNAL_SEVER_ERROR("internal_server_error"),
        CODE_REQUIRE_UPDATE("require_update"),
        CODE_REQUIRE_UPGRADE("require_upgrade"),
        CODE_REQUIRE_ACTIVATE("require_activate"),
        CODE_REQUIRE_PERMISSION("require_permission"),
        CODE_PAYMENT_FAILED("payment_failed"),
        CODE_SERVER_CHECKING("503"),
        CODE_REQUIRE_MASTER_CARD("require_master_card"),
        CODE_EXPELLED_USER("expelled_user"),
    }

    /**
     * handle compares these through toString, so UNAUTHORIZED is matched as "401".
     */
    enum class HttpResponseCode(val code: Int) {
        UNKNOWN(-1),
        OK(200),
        BAD_REQUEST(400),
        UNAUTHORIZED(401),
        FORBIDDEN(403),
        NOT_FOUND(404),
        GONE(410),
        UNPROCESSABLE_ENTITY(422)
    }

    /**
     * Branches are tried in order, and matching is exact and case-sensitive. For example,
     * "Require_Update" falls through to the generic error branch.
     */
    fun handle(code: String, message: String?): ResultStatus {
        return when {
            // Both "require_authorize" and "401" map to ForceLogout.
            code == ResponseStatus.CODE_REQUIRE_AUTHORIZE.code || code == HttpResponseCode.UNAUTHORIZED.code.toString() -> ResultStatus.ForceLogout

            code == ResponseStatus.CODE_REQUIRE_UPDATE.code -> ResultStatus.UpdateRequired(message)

            // A 410 with a non-empty message becomes UpdateRequired. A null or empty message falls
            // back to a plain error.
            code == HttpResponseCode.GONE.code.toString() -> {
                if (message.isNullOrEmpty()) {
                    ResultStatus.ResultStatusErrorMessage(message)
                } else {
                    ResultStatus.UpdateRequired(message)
                }
            }

            // This code is the digit string "503", so the HTTP status text also lands here.
            code == ResponseStatus.CODE_SERVER_CHECKING.code -> ResultStatus.ServerOffline(message)

            else -> ResultStatus.ResultStatusErrorMessage(message)
        }
    }
}
