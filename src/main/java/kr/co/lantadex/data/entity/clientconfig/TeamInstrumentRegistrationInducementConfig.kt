/*
 * Gson-mapped config that turns its raw contents string into EMAIL or INPUT and carries an
 * optional campaign.
 */
package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName

data class TeamInstrumentRegistrationInducementConfig(
    @SerializedName("contents") private val _contents: String = Type.EMAIL.rawValue,
    @SerializedName("campaign") val campaign: String? = null,
) {

    enum class Type(val rawValue: String) {
        EMAIL("email"),
        INPUT("input"),
    }

    /**
     * Any string other than "email" or "input" falls back to EMAIL.
     */
    val contentsType: Type
        get() = Type.values().find { it.rawValue == _contents } ?: Type.EMAIL
}
