/*
 * Holds UTM label strings and the javascript: prefix. getPresentUrl reads the present URL from
 * AppConfigRegistry on every call.
 */
package kr.co.lantadex.common.constant;

import kr.co.lantadex.common.config.AppConfigRegistry;

public class WebConstants {
    public static final String UTM_PROFILE = "profile";
    public static final String UTM_PROFILE_DIALOG = "profilePop";
    public static final String UTM_MESSENGER = "msgRoom";
    public static final String UTM_DRAWER = "moreView";
    public static final String UTM_NOTIFICATIONS = "notifications";

    public static final String JAVASCRIPT_PREFIX = "javascript:";

    /**
     * RememberUrls.isTrustedUrl compares URLs against this value followed by "?".
     */
    public static String getPresentUrl() {
        return AppConfigRegistry.app().getPresentUrl();
    }
}
