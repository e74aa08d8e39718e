/*
 * Pairs a country calling code with an optional local code. Equality covers both fields, and
 * toDisplayString gives, for example, "+1 684" or "+82".
 */
package kr.co.lantadex.common.constant

data class PhoneCode(
    val countryCode: Int,
    val localCode: Int? = null,
) {
    constructor(countryCode: String) : this(countryCode.toInt())

    constructor(countryCode: Int) : this(countryCode, null)

    fun toDisplayString(): String {
        return "+" + listOfNotNull(countryCode, localCode).joinToString(" ")
    }
}
