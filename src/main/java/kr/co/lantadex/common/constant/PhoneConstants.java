/*
 * Holds phone number constants. The default region and its calling code are computed once, from
 * the stored user region, when the class is loaded.
 */
package kr.co.lantadex.common.constant;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

import kr.co.lantadex.data.preferences.SessionPreferences;

public class PhoneConstants {
    public static final String KOREA_REGION_CODE = "KR";
    public static final String INTERNATIONAL_REGION_CODE = "INTERNATIONAL";
    /**
     * This is upper-cased with Locale.US, which keeps case mapping independent of the device
     * locale; later changes to the stored region are not picked up.
     */
    public static final String DEFAULT_REGION_CODE = SessionPreferences.USER_REGION().toUpperCase(Locale.US);
    /**
     * libphonenumber returns 0 for a region it does not recognise, so this can be 0.
     */
    public static final Integer DEFAULT_INTERNATIONAL_CODE = PhoneNumberUtil.getInstance().getCountryCodeForRegion
            (DEFAULT_REGION_CODE);

    /**
     * Needs 030 or 050 followed by 8 or 9 digits, which is 11 or 12 characters in all. With
     * matches() the whole string must fit; with find() only the start is checked, because there is
     * no end anchor.
     */
    public static final String REGX_KR_030 = "^(030|050)\\d{8,9}";
    /**
     * 080 followed by exactly 8 digits, which is 11 characters in all.
     */
    public static final String REGX_KR_080 = "^(080)\\d{8}";
}
