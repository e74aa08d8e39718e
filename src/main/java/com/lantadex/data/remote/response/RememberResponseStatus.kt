/*
 * Lists the status code strings that a RememberResponse may carry, and decides from a code whether
 * a response succeeded.
 */
package com.lantadex.data.remote.response

enum class RememberResponseStatus(val code: String) {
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
    CODE_REQUIRE_MASTER_CARD("require_master_card"), // 결제수단 등록 필요
    CODE_EXPELLED_USER("expelled_user") // 추방된 유저입니다.
    ;

    companion object {
        /**
         * A null code is never a success. The comparison ignores case, so "OK" and "Ok" pass,
         * while every other entry, including "503" and "conflict", counts as a failure.
         */
        fun isSuccess(code: String?): Boolean {
            return code != null
                    && code.equals(CODE_OK.code, true)
        }
    }
}
