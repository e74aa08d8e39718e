/*
 * Holds app-wide constant values. The two app names are read from string resources through
 * ResourceUtil when the class is first loaded, so resources must be reachable before any field
 * here is touched. Every other field is a compile-time literal that the compiler copies into
 * callers.
 */
package kr.co.lantadex.common.constant;

import kr.co.lantadex.R;
import kr.co.lantadex.util.ResourceUtil;

/**
 * App 에서 공통으로 사용하는 변수, 값 등을 관리한다.
 */
public class GeneralConstants {
    /**
     * Fixed at class load; a later change in resources or locale does not update this value.
     */
    public static final String APP_NAME = ResourceUtil.getString(R.string.app_name_prod);
    public static final String APP_NAME_EN = ResourceUtil.getString(R.string.app_name_en);

    public static final int REQUEST_PER = 50;
    public static final int REQUEST_PER_BIG = 100;
    public static final int REQUEST_PER_MEDIUM = 30;
    public static final int REQUEST_PER_SMALL = 20;
    public static final String REQUEST_MODEL_STACK = "stack";
    public static final String REQUEST_MODEL_CARD = "card";
    public static final String REQUEST_TYPE_APP = "app";

    public static final int MAX_SMS_COUNT = 20;
    public static final int MAX_EMAIL_COUNT = 50;

    public static final String CS_CALL = "021234567";

    public static final String FORMAT_VCF = "vcf";
    public static final String FORMAT_XLS = "xls";
    public static final String FORMAT_CSV = "csv";
    public static final String FORMAT_LW = "lw";
    public static final String FORMAT_POSTAL = "postal";

    public static final int MAP_ZOOM = 14;

    public static final int REFRESH_HEIGHT = 64;

    public static final int MAX_GREETING_MESSAGES = 5;

    public static final int FIRST_PAGE = 1;

    public static final int DEBOUNCE_SHORT_TIME = 100;

    public static final int THROTTLE_SHORT_TIME = 100;
    public static final int THROTTLE_TIME = 1000;
    public static final int THROTTLE_HALF_TIME = 500;
    public static final int THROTTLE_THREE_QUARTER_TIME = 700;
    public static final int THROTTLE_LONG_TIME = 2500;

    public static final int ANIMATION_SHORT_TIME = 200;
    public static final int ANIMATION_MEDIUM_TIME = 400;

    public static final int MAX_GALLERY_COUNT = 10;

    public static final int INTERVAL_SECOND = 30;

    /**
     * 255 is the largest value an 8-bit alpha channel can hold.
     */
    public static final int ALPHA_MAX = 255;

    /**
     * -1 falls outside the 0 to 360 range of the other orientation values, so it cannot be
     * mistaken for a real angle.
     */
    public static final int ORIENTATION_NONE = -1;
    public static final int ORIENTATION_0 = 0;
    public static final int ORIENTATION_90 = 90;
    public static final int ORIENTATION_180 = 180;
    public static final int ORIENTATION_270 = 270;
    public static final int ORIENTATION_360 = 360;
}
