package kr.co.lantadex.third.analytics;

/**
 * Names of Remote Config parameters. Each string must match the parameter name on the server
 * exactly, including case. Renaming a constant is harmless, but changing its string reads a
 * different entry.
 */
public class RemoteConfigKeys {

    public static final String COMMUNITY_MAIN_FEED_CONFIG = "communityMainFeedConfig";

    public static final String REMEMBER_NOW_CONFIG = "rememberNowConfig";

    // 마스터 카드 객체 가져온다
    public static final String SIGNUP_MASTER_CARD_GUIDE_CONFIG = "signupMasterCardGuideConfig";

    public static final String PROFILE_PROGRESS_BANNER_CONTENTS = "profileProgressBannerContents";

    public static final String PROFILE_PROGRESS_COMPLETION_POPUP = "profileProgressCompletionPopup"; // Json 객체로 완성도 별 콘텐츠 가져오는 키 값

    /**
     * The value spells "Signup" as one word while the constant says SIGN_UP; search by the string
     * when matching the server.
     */
    public static final String JOB_SEEKING_STATUS_AFTER_SIGN_UP_CONTENTS = "jobSeekingStatusAfterSignupContents"; // Json 객체로 구직상태 별 회원가입 후 보여줄 콘텐츠 가져오는 키 값

    public static final String TAKE_NAMECARD_AFTER_SIGNUP = "takeNamecardAfterSignup"; //회원가입 직후 명함 이미지가 없는 유저에게 명함을 재촬영하게 하는 기능

    public static final String MB_FAB_NOTICE = "mbFabNotice"; // 멤머북 목록 탭 우측 하단 플로팅버튼 리모트 컨피그 키

    public static final String SB_FAB_NOTICE = "sbFabNotice";

    public static final String SIGNUP_POST_ACTION_CONFIG = "signupPostActionConfig"; // 회원가입 직후 후속 액션 리모트 컨피그 키

    public static final String APP_NOTICE_POPUP = "appNoticePopUp"; // 앱 공지 팝업 리모트 컨피그 키

    public static final String APP_LAUNCH_DEEPLINK_CONFIG = "appLaunchDeeplinkConfig"; // 앱 진입 때 첫 페이지 리모트 컨피그 키

    /**
     * These three strings are snake_case, unlike most keys here, and must stay exactly as written.
     */
    public static final String ROOM_INVITE_CONFIG = "room_invite_config"; // 회원초대 옵션 노출여부.
    public static final String INVITE_LINK_CONFIG = "invite_link_config"; // 초대 링크 리스트.
    public static final String TEAM_INVITE_CONFIG = "team_invite_config"; // 팀초대 옵션 노출여부.

    public static final String TEAMBOOK_NOTICE_POPUP = "teambookNoticePopup"; // 팀북 공지 팝업

    public static final String TB_DASHBOARD_BANNER = "tbDashboardBanner"; // 팀북 대시보드 노출 관련

    public static final String INVITATION_FORWARD_CONFIG = "invitationForwardConfig"; // 초대 관련 카피 컨피그

    public static final String REMEMBER_CALL_APP_INDUCE_CONFIG = "rememberCallAppInduceConfig";

    public static final String SIDE_BANNER = "sideBanner"; // 사이드네비게이션 아래 공간에 출력될 배너입니다.

    public static final String PROFILE_TEMPLATE_CONFIG = "profileTemplateConfig";

    public static final String PROFILE_MAIN_POPUP_CONFIG = "profileMainPopupConfig"; // 회원가입 직후 최초 1회 메인에 노출되는 팝업 설정 컨피그

    public static final String PROFILE_VIEW_INDUCE_BANNER = "profileViewInduceBanner"; // 내 프로필 보기 유도 배너 설정 컨피그

    // 컨피그 key값 종류
    public static final String INVITATION_CANDIDATES_CONFIG = "invitationCandidatesConfig";
    public static final String CAREER_TAB_BANNERS = "careerTabBanners";

    public static final String CAREER_BANNERS_TITLE = "careerBannersTitle";

    /**
     * Holds the plain word "always" rather than a camelCase parameter name like its neighbours.
     */
    public static final String INVITATION_CANDIDATES_CAROUSEL_ALWAYS = "always";
    public static final String CAREER_TAB_RECOMMENDED_JOB_POSTINGS = "careerTabRecommendedJobPostings";

    public static final String JOB_SEEKING_STATUS_UPDATE_INDUCEMENT = "jobSeekingStatusUpdateInducement";

    public static final String COMMUNITY_INSIGHT_COMMUNITIES = "communityInsightCommunities";

    public static final String GREETINGS_CONFIG = "greetingsConfig";

    public static final String JOB_OFFER_GUIDE_CONTENTS = "jobOfferGuideContents";

    public static final String INVITATION_CANDIDATES_POPUP_CONFIG = "invitationCandidatesPopupConfig";

    public static final String CAREER_SERVICE_SHARING_POPUP = "careerServiceSharingPopup";

    public static final String JOB_OFFER_MESSAGE_UPDATE_BANNER_CONFIG = "jobOfferMessageUpdateBannerConfig";

    public static final String JOB_OFFER_DETAIL_BANNER_TEST = "jobOfferDetailBannerTest";

    public static final String JOB_OFFER_MAIN_BANNER_TEST = "jobOfferMainBannerTest";

    //<팀북 초대>
    public static final String TEAMBOOK_PROMOTE_BANNER_NEW_USERS = "tbPromoteBannerNewUsers";

    public static final String TEAMBOOK_PROMOTE_BANNER_EXISTS_USERS = "tbPromoteBannerExistsUsers";

    public static final String TEAMBOOK_LAUNCH_PROMOTION_STARTED_AT = "tbLaunchPromotionStartedAt";

    public static final String TEAMBOOK_PROMOTE_BANNER_BOTH_USERS = "tbPromoteBannerBothUsers";

    // 커뮤니티 랭킹
    public static final String COMMUNITY_RANKING_CONFIG = "communityRankingConfig";

    /**
     * The string ends in "Popup", without the "Config" suffix that the constant name has.
     */
    public static final String COMMUNITY_JOIN_INDUCE_POPUP_CONFIG = "communityJoinInducePopup";

    public static final String COMMUNITY_SELECT_JOB_CATEGORY_VIEW_CONFIG = "communitySelectJobCategoryViewConfig";

    public static final String NOTIFICATIONS_TOP_EXPOSURE = "notificationsTopExposure";

    public static final String PROFILE_DESCRIPTION_INDUCE_CONFIG = "profileDescriptionInduceConfig";

    public static final String TAB_BAR_BADGE_ENABLE_CONFIG = "tabBarBadgeEnableConfig"; // 하단 메뉴 배지 테스트 설정

    /**
     * The constant says INDUCEMENT but the string is "notificationInduceConfig"; search by the
     * string.
     */
    public final static String NOTIFICATION_INDUCEMENT_CONFIG = "notificationInduceConfig";

    public final static String CARD_COMPLETE_AD_CONFIG = "cardCompleteAdConfig";

    public final static String CALLER_VIEW_AD_CONFIG = "callerViewAdConfig";

    public final static String COMMUNITY_POST_AD_CONFIG = "communityPostAdConfig";

    public final static String CAREER_JOINED_DATE_SHOW_LATER_CONFIG = "careerJoinedDateShowLaterConfig";

    public static final String PROFILE_EXCLUDE_INDUCE_CONFIG = "profileExcludeInduceConfig";

    public static final String SHUTDOWN_MESSENGER_CONFIG = "shutdownMessengerConfig";

    public static final String SHOW_MASTER_CARD_BANNER = "showMasterCardBanner";

    // 노출점수향상템플릿 커뮤니티 글 리스트 보여줄 개수(2,3,4)
    public static final String COMMUNITY_HIDE_RECOMMENDATION_POSTS_TEST = "communityHideRecommendationPostsTest";
    // 게시글 삭제 팝업 코치텍스트 A,B 테스트(제목/확인버튼/취소버튼)
    public static final String COMMUNITY_DELETE_POST_POPUP_MESSAGE_TEST = "communityDeletePostPopupMessageTest";

    // 외부 홈페이지 링크
    public static final String COMMUNITY_GUIDE_LINK = "communityGuideLink";

    public static final String MY_BOOK_PROFILE_BANNER = "myBookProfileBanner";

    public static final String MY_BOOK_PROFILE_INDUCE_BANNER = "myBookProfileInduceBanner";

    public static final String PROFILE_BUTTON_CLICK_RATE_TEST = "profileButtonClickRateTest";

    public static final String PROFILE_CAREER_DESCRIPTION_GUIDE = "profileCareerDescriptionGuide";

    public static final String ADDITIONAL_MORE_VIEW_MENUS = "additionalMoreViewMenus";

    public static final String CERTIFICATION_FAQ_URL = "certificationFAQUrl";

    /**
     * Snake_case like the invite keys above, so match the case exactly.
     */
    public static final String BTM_TEXT_BTN = "btm_text_btn";

    public static final String BTM_TEXT_LINK = "btm_text_link";

    public static final String CALLER_VIEW_TIMER_MAX = "callerViewTimerMax";
}
