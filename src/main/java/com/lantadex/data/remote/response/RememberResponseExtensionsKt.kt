/*
 * Delegates to RememberResponseStatus.isSuccess, so only an "ok" code in any letter case counts as
 * success.
 */
package com.lantadex.data.remote.response

fun <T> RememberResponse<T>.isSuccess(): Boolean {
    return RememberResponseStatus.isSuccess(code)
}
