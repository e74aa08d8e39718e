/*
 * Holds names used to build and read app links. The two scheme strings are read from string
 * resources when the class loads, so resources must be reachable by then. The path segments and
 * query parameter names are plain literals.
 */
package kr.co.lantadex.common.constant;

import kr.co.lantadex.R;
import kr.co.lantadex.util.ResourceUtil;

public class UrlConstants {
    /* App URL Scheme contants */
    public static final String SCHEME_RMBR = ResourceUtil.getString(R.string.scheme_rmbr);
    public static final String SCHEME_ISP = ResourceUtil.getString(R.string.scheme_isp);

    /**
     * Path segment values. Each is a bare word with no leading slash.
     */
    public static final String PATH_HOME = "home";
    public static final String PATH_WALKTHROUGH = "walkthrough";
    public static final String PATH_NOTIFICATIONS = "notifications";
    public static final String PATH_MESSAGES = "messages";
    public static final String PATH_APPLICATION_HISTORIES = "application_histories";
    public static final String PATH_FILL_REQUESTS = "fill_requests";
    public static final String PATH_OFFERS = "offers";
    public static final String PATH_DASHBOARD = "dashboard";
    public static final String PATH_CARD_BOOK_SEARCH = "search";
    public static final String PATH_SAVED_LIST = "saved_list";

    public static final String PATH_NORMAL = "normal";
    public static final String PATH_SELECT = "select";
    public static final String PATH_FORWARD = "forward";
    public static final String PATH_MASTER = "master";

    public static final String PATH_PROFILE_VIEWS = "profile_views";
    public static final String PATH_INVITE = "invite";
    public static final String PATH_COMPENSATION = "compensation";
    public static final String PATH_JOB_OFFER_GUIDE = "job_offer_guide";
    public static final String PATH_CREATE = "create";
    public static final String PATH_EDIT = "edit";
    public static final String PATH_INDUCE = "induce";
    public static final String PATH_INDUCE_JOB_SEEKING_STATUS = "induce_job_seeking_status";
    public static final String PATH_ADD_CAREER_FROM_CARDS = "add_career_from_cards";
    public static final String PATH_GUIDE = "guide";

    public static final String PATH_KAKAO = "kakao";
    public static final String PATH_FACEBOOK = "facebook";

    public static final String PATH_SECURE = "secure";

    public static final String PATH_DETAIL = "detail";
    public static final String PATH_POST = "post";

    public static final String PATH_ME = "me";

    /**
     * Query parameter names. The spelling must match exactly what is written into or read from a
     * link, including the mixed case of showUpdate.
     */
    public static final String QUERY_SHOW_UPDATE = "showUpdate";
    public static final String QUERY_CAMPAIGN = "campaign";
    public static final String QUERY_STATUS = "status";
    public static final String QUERY_ENTRY = "entry";
    public static final String QUERY_CHANNEL = "channel";
    public static final String QUERY_ENTRY_INAPP = "entry_inapp";
    public static final String QUERY_EXTERNAL_USER_ID = "external_user_id";
}
