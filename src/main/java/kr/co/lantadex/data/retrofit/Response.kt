/*
 * Generic API envelope whose success is decided by ResponseCode from the code string; data and
 * errors stay raw JSON.
 */
package kr.co.lantadex.data.retrofit

import com.google.gson.JsonElement

data class Response @JvmOverloads constructor(
    var code: String = "",
    var data: JsonElement? = null,
    var errors: JsonElement? = null,
    var message: String? = null
) {
    val isSuccess: Boolean
        get() = ResponseCode.isSuccess(code)

    fun isNotFound(): Boolean {
        return "not_found" == code
    }
}
