/*
 * Builds web addresses by joining fixed path strings onto base URLs taken from AppConfigRegistry,
 * and decides whether a given URL points at the app's own hosts. URL_TEAMBOOK is built when the
 * class is loaded, so the registry must already be set up by then. The getters read the registry
 * on every call, so they follow any later change to it.
 */
package kr.co.lantadex.common.constant;

import android.net.Uri;

import java.util.Locale;
import java.util.regex.Pattern;

import kr.co.lantadex.common.config.AppConfigRegistry;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.util.text.StringUtils;

/**
 * 주소 정보를 관리한다.
 */
public class RememberUrls {
    public static final String URL_TEAMBOOK = getRememberappUrl() + "/teambook";

    public static final String PATH_TEAM = "/teambook";
    public static final String PATH_TEAM_TERMS = "/terms/teambook";
    public static final String PATH_TEAM_LOCATION_TERMS = "/terms/location";
    public static final String PATH_TEAMBOOK_PRICE = PATH_TEAM + "/price";
    public static final String PATH_TERMS = "/terms/service";
    public static final String PATH_PRIVACY = "/terms/privacy";
    public static final String PATH_PRIVACY_COLLECT = "/terms/privacy_collect";
    public static final String PATH_PRIVACY_DATE = "/terms/privacy_date";
    public static final String PATH_REMEMBER_NOW = "webview/log?url=http%3A%2F%2Fnow.cardapp.example";
    public static final String PATH_SCANSNAP = "https://support.cardapp.example/hc/ko/articles/360014898593-스캐너로-명함-스캔하기";
    public static final String PATH_GREETING_EMAIL_PREVIEW = "/email_preview/greeting";
    public static final String PATH_LIVE_REQUEST_PREVIEW = "/live_invitation_preview";
    public static final String PATH_INVITATION_FORWARD_EMAIL_PREVIEW = "/email_preview/invitation_forward";
    public static final String PATH_IMPORT_CAMCARD = "/import/camcard";

    public static final String SCHEME_PLAY_STORE = "market";
    public static final String URL_PLAY_STORE = SCHEME_PLAY_STORE + "://details?id=";
    public static final String URL_PLAY_STORE_REMEMBER = URL_PLAY_STORE + "kr.co.lantadex";

    /**
     * Matches at most one subdomain label before the base domain. The label must start and end
     * with letters or digits, and inner hyphens are allowed. For example, "a-b." plus the base
     * domain matches, but "a.b." plus the base domain does not.
     */
    public static final String REG_HOST_REMEMBER = "([A-Za-z0-9]+([\\-][A-Za-z0-9]+)*\\.)?cardapp\\.example";

    public static String getRememberappUrl() {
        return AppConfigRegistry.app().getWebUrl();
    }

    public static String getPageUrl(String path) {
        // The stored region is appended exactly as it is stored, with no upper-casing. For
        // example, PATH_TERMS gives the page URL, then "/terms/service?locale=", then the region.
        return AppConfigRegistry.app().getPageUrl() + path + "?locale=" + SessionPreferences.USER_REGION();
    }

    public static String getFaqUrl() {
        return AppConfigRegistry.app().getFaqUrl();
    }

    public static String getLoginHelpFaqUrl() {
        return getFaqUrl() + "/sections/360001124954-로그인";
    }

    public static String getCallerIdFaqUrl() {
        return getFaqUrl() + "/articles/360019421134";
    }

    /**
     * Returns true straight away for a URL that begins with the present URL followed by "?",
     * before the https check. Any other URL must start with "https" and have a host that
     * REG_HOST_REMEMBER matches in full.
     */
    public static boolean isTrustedUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }

        // The whole URL is lower-cased before the prefix checks, so the present-URL comparison
        // only succeeds when getPresentUrl() itself is lower-case.
        String lowerCaseUrl = url.toLowerCase(Locale.US);
        if (lowerCaseUrl.startsWith(WebConstants.getPresentUrl() + "?")) {
            return true;
        }

        if (!lowerCaseUrl.startsWith("https")) {
            return false;
        }

        Uri url_obj = Uri.parse(lowerCaseUrl);
        String host = url_obj.getHost();
        if (StringUtils.isEmpty(host)) {
            return false;
        }

        Pattern pattern = Pattern.compile(REG_HOST_REMEMBER, Pattern.CASE_INSENSITIVE);
        return pattern.matcher(host).matches();
    }

    /**
     * Runs the same host test as isTrustedUrl, but has no https check and no present-URL shortcut,
     * so an http URL on a matching host also returns true.
     */
    public static boolean isRememberHostUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }

        String lowerCaseUrl = url.toLowerCase(Locale.US);

        Uri url_obj = Uri.parse(lowerCaseUrl);
        String host = url_obj.getHost();
        if (StringUtils.isEmpty(host)) {
            return false;
        }

        Pattern pattern = Pattern.compile(REG_HOST_REMEMBER, Pattern.CASE_INSENSITIVE);
        return pattern.matcher(host).matches();
    }

    public static String getSurveyLandingPageUrl() {
        // "surveys" is appended with no separator, so the configured survey URL must end with a
        // slash.
        return AppConfigRegistry.app().getSurveyWebUrl() + "surveys";
    }
}
