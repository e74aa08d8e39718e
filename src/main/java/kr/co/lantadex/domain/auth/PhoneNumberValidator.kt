/*
 * Validates a phone number for a country code; parse failures throw TelephoneParseException.
 */
package kr.co.lantadex.domain.auth

import kr.co.lantadex.data.exception.TelephoneParseException

interface PhoneNumberValidator {
    @Throws(TelephoneParseException::class)
    fun checkPhoneNumber(phoneNumber: String, countryCode: String): Boolean

    val countryCode: Int
}
