/*
 * Supplies the dialing code for the stored user region and validates phone numbers with
 * libphonenumber. countryCode reads the region from SessionPreferences2 and falls back to the
 * Korea constant. checkPhoneNumber parses the number in the region that owns the given code and
 * turns every rejection into TelephoneParseException.
 */
package kr.co.lantadex.data.repository.phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import kr.co.lantadex.common.constant.RegionConstants
import kr.co.lantadex.data.exception.TelephoneParseException
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.domain.auth.PhoneNumberValidator
import java.util.Locale

/**
 * [PhoneNumberValidator] 구현
 */
class PhoneRepositoryImpl : PhoneNumberValidator {
    /**
     * 국가 설정에 따른 전화번호 구성 국가코드
     */
    override val countryCode: Int
        get() {
            val region = SessionPreferences2.getString("USER_REGION", RegionConstants.REGION_KOREA) ?: RegionConstants.REGION_KOREA
            // Locale.US keeps uppercasing independent of the device locale, e.g. "kr" becomes
            // "KR", which maps to 82.
            return PhoneNumberUtil.getInstance().getCountryCodeForRegion(region.uppercase(Locale.US))
        }

    /**
     * 전화번호 포맷 검증
     */
    @Throws(TelephoneParseException::class)
    override fun checkPhoneNumber(countryCode: String, nationalNumber: String): Boolean {
        return try {
            val instance = PhoneNumberUtil.getInstance()
            val phoneNumber: PhoneNumber =
                instance.parse(nationalNumber, instance.getRegionCodeForCountryCode(countryCode.toInt()))
            val valid = instance.isValidNumber(phoneNumber) && instance.isPossibleNumber(phoneNumber)
            // An invalid number throws instead of returning false, so a normal return is always
            // true.
            if (!valid)
                throw TelephoneParseException()
            return valid
        } catch (e: NumberParseException) {
            throw TelephoneParseException(e)
        }
    }
}
