/*
 * Supplies an integer country code; PhoneCountryCodeProvider reads it from PhoneNumberValidator.
 */
package kr.co.lantadex.domain.interactor.auth

interface CountryCodeProvider {

    val countryCode: Int
}
