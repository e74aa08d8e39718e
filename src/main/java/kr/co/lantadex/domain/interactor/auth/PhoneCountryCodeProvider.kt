/*
 * Adapts PhoneNumberValidator to CountryCodeProvider; the getter delegates on every read and
 * caches nothing.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.domain.auth.PhoneNumberValidator

class PhoneCountryCodeProvider(
    private val phoneRepository: PhoneNumberValidator
) : CountryCodeProvider {

    override val countryCode: Int
        get() = phoneRepository.countryCode
}
