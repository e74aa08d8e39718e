/*
 * Gson-mapped config that turns its raw contents string into a Type and passes campaign through
 * unchanged.
 */
package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName

data class TeamInstrumentGuideConfig(
    @SerializedName("contents") val _contents: String? = Type.PC.rawValue,
    @SerializedName("campaign") val campaign: String? = null,
) {

    enum class Type(val rawValue: String) {
        PC("pc"),
        INSTRUMENT_GUIDE("instrument_guide"),
        INSTRUMENT_REGISTRATION("instrument_registration"),
    }

    /**
     * A null or unknown contents value resolves to PC, so "tablet" also gives PC.
     */
    val contentsType: Type
        get() = Type.values().find { it.rawValue == _contents } ?: Type.PC
}
