/*
 * Thrown by CountryPhoneCodes.getPhoneCodeFromCountryName when the name is not in its table.
 */
package kr.co.lantadex.common.constant

class InvalidCountryException : IllegalArgumentException("Invalid country name")
