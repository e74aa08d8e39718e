/*
 * Fills one static map with default values, one per string key, in a static initializer that runs
 * once when the class is first initialized. Almost every value is JSON text built by string
 * concatenation, with display text taken from app string resources through ResourceUtil.getString
 * at that moment. A few values are instead plain text, the text "false", an empty string, or a
 * number. The one branch reads LocalAppConfig.fromSetting() after the rememberNowConfig default is
 * stored, so the order of those two statements decides which value survives.
 */
package kr.co.lantadex.third.analytics;

import java.util.HashMap;

import kr.co.lantadex.R;
import kr.co.lantadex.common.config.LocalAppConfig;
import kr.co.lantadex.util.ResourceUtil;

/**
 * The class has no instances or methods of its own: everything lives in the static field and its
 * initializer, so the first access to DEFAULT_MAP builds every default at once.
 */
public class RemoteConfigDefaults {
    /**
     * Public, static and not final, so every caller shares this one mutable instance, and a put
     * made anywhere else changes what later lookups see. Values are typed Object because the
     * entries mix String with one Integer, so a caller has to cast according to the key.
     */
    public static HashMap<String, Object> DEFAULT_MAP = new HashMap();
    static {
        // Entries that default to "{}" hold an empty JSON object, so parsing them yields an object
        // with no fields.
        DEFAULT_MAP.put("appNoticePopUp", "{}");

        // 딥링크 설정
        DEFAULT_MAP.put("appLaunchDeeplinkConfig", "{}");

        // 티북 안내 팝업
        DEFAULT_MAP.put("teambookNoticePopup", "{}");
        DEFAULT_MAP.put("sbFabNotice", "{}");
        DEFAULT_MAP.put("mbFabNotice", "{}");

        DEFAULT_MAP.put("sideBanner", "{}");
        // 커리어 탭 메인에 노출
        DEFAULT_MAP.put("careerTabBanners", "{}");

        // The counts are JSON strings ("10" and "5"), not JSON numbers, so the reader gets text
        // that must be converted. The thresholds in invitationCandidatesConfig further down are
        // real JSON numbers.
        DEFAULT_MAP.put(
            "careerTabRecommendedJobPostings",
            "{\"request_count\": \"10\"," +
                    "\"max_count\": \"5\"}");

        // testName defaults to an empty JSON string. The two titles are resource texts spliced
        // between the quotes when this initializer runs.
        DEFAULT_MAP.put(
            "jobOfferMainBannerTest",
            "{\"testName\":\"\",\"bannerTitle\":\"" +
                    ResourceUtil.getString(R.string.job_offer_banner_title) +
                    "\",\"bannerButtonTitle\":\"" +
                    ResourceUtil.getString(R.string.job_offer_banner_button_title) +
                    "\"}");

        // Title and message are read from resources during initialization. The stored string keeps
        // that text until the entry is replaced, even if the resources would later return
        // different text.
        DEFAULT_MAP.put(
            "jobOfferGuideContents",
            "{\"title\":\"" +
                    ResourceUtil.getString(R.string.career_job_offer_guide_title) +
                    "\",\"message\":\"" +
                    ResourceUtil.getString(R.string.career_job_offer_guide_message) +
                    "\"}");

        // 오퍼 공고 배너 노출 실험
        DEFAULT_MAP.put("jobOfferDetailBannerTest", "{\"type\": \"A\"}");

        // 초대 공유 설정
        DEFAULT_MAP.put(
                "invite_link_config",
                "{\"korea\":{" +
                        "\"title\":\"" + ResourceUtil.getString(R.string.invite_og_title) +
                        "\",\"description\":\"" + ResourceUtil.getString(R.string.invite_og_description) +
                        "\",\"message\":\"" + ResourceUtil.getString(R.string.app_invite_config) +
                        "\",\"img\":\"https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT_ID.appspot.com/o/referral_image.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\"" +
                    "},\"japan\":{" +
                        "\"title\":\"" + ResourceUtil.getString(R.string.invite_og_title) +
                        "\",\"description\":\"" + ResourceUtil.getString(R.string.invite_og_description) +
                        "\",\"message\":\"" + ResourceUtil.getString(R.string.app_invite_config) +
                        "\",\"img\":\"https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT_ID.appspot.com/o/referral_image.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\"" +
                    "},\"global\":{" +
                        "\"title\":\"" + ResourceUtil.getString(R.string.invite_og_title) +
                        "\",\"description\":\"" + ResourceUtil.getString(R.string.invite_og_description) +
                        "\",\"message\":\"" + ResourceUtil.getString(R.string.app_invite_config) +
                        "\",\"img\":\"https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT_ID.appspot.com/o/referral_image.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\"" +
                    "}}");

        // 팀 초대 관련 설정
        DEFAULT_MAP.put(
                "team_invite_config",
                "{\"text\":\"" + ResourceUtil.getString(R.string.team_invite_config) +
                        "\",\"img\":\"https://s3-ap-northeast-1.amazonaws.com/static.cardapp.example/kakaoImg/imgInviteSharebook%402x.jpg\"" +
                        ",\"btm_text_btn\":\"" + ResourceUtil.getString(R.string.team_invite_config_btn) +
                        "\",\"btm_text_link\":\"" + ResourceUtil.getString(R.string.team_invite_config_link) + "\"}");

        // 룸 초대 관련 설정
        DEFAULT_MAP.put(
                "room_invite_config",
                "{\"text\":\"" + ResourceUtil.getString(R.string.room_invite_config) +
                        "\",\"img\":\"https://s3-ap-northeast-1.amazonaws.com/static.cardapp.example/kakaoImg/imgInviteRooms%402x.jpg\"" +
                        ",\"btm_text_btn\":\"" + ResourceUtil.getString(R.string.team_invite_config_btn) +
                        "\",\"btm_text_link\":\"" + ResourceUtil.getString(R.string.team_invite_config_link) + "\"}");

        // 초대 전달 안내 설정
        DEFAULT_MAP.put(
                "invitationForwardConfig",
                "{\"showViralBox\":false, " +
                    "\"title\":\"" + ResourceUtil.getString(R.string.invitation_forward_guide_title) +
                    "\", \"message\":\"" + ResourceUtil.getString(R.string.invitation_forward_guide_message) + "\", " +
                    "\"showCandidatesDialog\":false" +
                    ", \"btnTitle\":\"" + ResourceUtil.getString(R.string.invitation_forward_send_email_to_candidate) + "\"}");

        // The \n and the indentation inside this JSON are only whitespace between tokens. The
        // value parses the same as a one-line object whose showPopup is the JSON boolean false.
        DEFAULT_MAP.put(
                "rememberCallAppInduceConfig",
                "{\n" +
                        "  \"showPopup\":false\n" +
                        "}");

        // Holds three ISO-8601 timestamps, each with an explicit UTC offset, as JSON strings. The
        // key names mark one start point and two end points, one for existing users and one for
        // new users.
        DEFAULT_MAP.put(
                "tbLaunchPromotionStartedAt",
                "{\"started_at\" : \"2017-09-12T16:00:00.000+09:00\", \"exists_users_ended_at\" : \"2017-11-12T16:00:00.000+09:00\", \"new_users_ended_at\" : \"2017-12-12T16:00:00.000+09:00\"}");

        DEFAULT_MAP.put(
                "tbPromoteBannerExistsUsers",
                "{\"img\":\"https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT_ID.appspot.com/o/teambook_banner_forexistsuser.png?alt=media&token=YOUR_DOWNLOAD_TOKEN\",\"action\":\"rmbr://notice/355\"}");

        DEFAULT_MAP.put(
                "tbPromoteBannerNewUsers",
                "{\"img\":\"https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT_ID.appspot.com/o/teambook_banner_fornewuser.png?alt=media&token=YOUR_DOWNLOAD_TOKEN\",\"action\":\"rmbr://notice/356\"}");

        DEFAULT_MAP.put(
                "tbPromoteBannerBothUsers",
                "{\"img\":\"https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT_ID.appspot.com/o/teambook_banner_forbothuser.png?alt=media&token=YOUR_DOWNLOAD_TOKEN\",\"action\":\"rmbr://notice/357\"}");

        // Stored as the text "false", not as a Boolean. careerJoinedDateShowLaterConfig and
        // communityHideRecommendationPostsTest below follow the same pattern.
        DEFAULT_MAP.put("takeNamecardAfterSignup", "false");

        // Maps a language code to a help article address; the ko and ja keys point to the same
        // article.
        DEFAULT_MAP.put("certificationFAQUrl",
                "{\"ko\" : \"https://support.bizcard-jp.example/hc/ja/articles/360007822713\", \"ja\" : \"https://support.bizcard-jp.example/hc/ja/articles/360007822713\"}");

        // Unlike the counts in careerTabRecommendedJobPostings, these thresholds are JSON numbers,
        // and carouselExposureType is the JSON string "none".
        DEFAULT_MAP.put(
                "invitationCandidatesConfig",
                "{ \"carouselExposureType\" : \"none\", \"daysSinceRegister\" : 7, \"minStackCount\" : 10, \"newAvailableStackCount\" : 2 }"
        );

        // showPopup here is the JSON string "false", whereas rememberCallAppInduceConfig uses the
        // JSON boolean false, so the two parse as different JSON types.
        DEFAULT_MAP.put(
                "invitationCandidatesPopupConfig",
                "{ \"showPopup\" : \"false\", \"minStackCount\" : 5, \"daysSinceRegister\" : 7, \"minThreshold\" : 5, \"dateInterval\" : 7 }"
        );

        DEFAULT_MAP.put(
                "signupMasterCardGuideConfig",
                "{\"popupUIConfig\" : \"default_201809\"}");

        // HashMap keeps one value per key, so the conditional put that follows replaces this value
        // when fromSetting() returns non-null. That statement has to stay after this one, or this
        // address would overwrite the "{}".
        DEFAULT_MAP.put(
                "rememberNowConfig",
                "{ \"url\" : \"https://api.cardapp.example/v2/webview/log?url=http%3A%2F%2Fnow.cardapp.example\" }"
        );
        // That address names the production host: with the local server's setting, the Now tab
        // keeps its own address on that server.
        if (LocalAppConfig.fromSetting() != null) DEFAULT_MAP.put("rememberNowConfig", "{}");

        // Three per-screen flags, all the JSON boolean true by default.
        DEFAULT_MAP.put(
                "showMasterCardBanner",
                "{" +
                    "  \"profile\": true," +
                    "  \"jobOffer\": true," +
                    "  \"forward\": true" +
                    "}");

        // listBannerImgUrl is an empty JSON string. The button text, e-mail title and e-mail body
        // come from resources.
        DEFAULT_MAP.put(
                "greetingsConfig",
                "{\"category\" : \"greeting\", \"listBannerImgUrl\" : \"\", \"listBtnText\" : \""
                        + ResourceUtil.getString(R.string.greeting_by_email)
                        + "\", \"emailTitle\" : \""
                        + ResourceUtil.getString(R.string.greeting_preview_title_default)
                        + "\", \"emailBody\" : \""
                        + ResourceUtil.getString(R.string.greeting_preview_contents_default)
                        + "\"}");

        DEFAULT_MAP.put(
                "myBookProfileBanner",
                "{}");

        // These three keys, like profileMainPopupConfig, default to an empty JSON object.
        DEFAULT_MAP.put("myBookProfileInduceBanner", "{}");
        DEFAULT_MAP.put("profileViewInduceBanner", "{}");

        DEFAULT_MAP.put("profileMainPopupConfig", "{}");
        // Not an empty object: jobCategoryIds is present as an empty JSON array, so a reader finds
        // the field and gets zero ids.
        DEFAULT_MAP.put("profileExcludeInduceConfig", "{\"jobCategoryIds\":[]}");

        // subtext and buttonText both come from resources; the object has no other fields.
        DEFAULT_MAP.put("profileProgressBannerContents", "{\"subtext\" : \""
                + ResourceUtil.getString(R.string.expert_profile_enhancement_inducement_description)
                + "\", \"buttonText\" : \""
                + ResourceUtil.getString(R.string.expert_profile_enhancement_inducement_button_walkthrough)
                + "\"}");

        // Two variants, first and experienced, each with a resource title and description. The
        // embedded \n and leading spaces are JSON whitespace and do not change the parsed result.
        DEFAULT_MAP.put("profileProgressCompletionPopup", "{\"first\": {\n"
                + "    \"title\": \""
                + ResourceUtil.getString(R.string.expert_profile_enhancement_inducement_completion_guide_first_title)
                + "\","
                + "    \"description\": \""
                + ResourceUtil.getString(R.string.expert_profile_enhancement_inducement_completion_guide_first_description)
                + "\"},"
                + "\"experienced\": {\n"
                + "    \"title\": \""
                + ResourceUtil.getString(R.string.expert_profile_enhancement_inducement_completion_guide_experienced_title)
                + "\","
                + "    \"description\": \""
                + ResourceUtil.getString(R.string.expert_profile_enhancement_inducement_completion_guide_experienced_description)
                + "\"}}");

        // 전문가 프로필 템플릿 설정값
        DEFAULT_MAP.put("profileTemplateConfig", "{}");

        // 전문가 프로필 버튼 클릭률 실험
        DEFAULT_MAP.put("profileButtonClickRateTest", "");

        // 회원가입 후 사용자 액션 유도 설정값
        DEFAULT_MAP.put("signupPostActionConfig", "");

        // 디폴트 값 : false
        DEFAULT_MAP.put("careerJoinedDateShowLaterConfig", "false");

        // The type field holds "typeA", which is also the name of the only variant object
        // included, so the selector and the variant it names are both present by default.
        DEFAULT_MAP.put("jobSeekingStatusAfterSignupContents", "{\"type\" : \"typeA\", " +
          "\"typeA\" : {\"title\" : \"" + ResourceUtil.getString(R.string.signup_edit_job_seeking_status_type_text_title) +
          "\", \"confirmText\" : \"" + ResourceUtil.getString(R.string.signup_edit_job_seeking_status_type_text_passive) +
          "\", \"laterText\" : \"" + ResourceUtil.getString(R.string.signup_edit_job_seeking_status_type_text_to_be_determined) +
          "\"}}");

        // Four resource texts, title, message, guide and button label, in one flat object.
        DEFAULT_MAP.put("jobSeekingStatusUpdateInducement", "{\"title\" : \"" +
          ResourceUtil.getString(R.string.expert_job_seeking_status_change_inducement_title) + "\", \"message\" : \"" +
          ResourceUtil.getString(R.string.expert_job_seeking_status_change_inducement_message) + "\", \"guide\" : \"" +
          ResourceUtil.getString(R.string.expert_job_seeking_status_change_inducement_guide) + "\"," +
          "\"buttonText\" : \"" + ResourceUtil.getString(R.string.expert_job_seeking_status_change_inducement_button) + "\"" +
          "}");

        // show is the JSON boolean false. The placeholder is the resource text for the variant
        // without a guide.
        DEFAULT_MAP.put("profileCareerDescriptionGuide", "{" +
          "\"show\" : false," +
          "\"placeholder\" : \"" + ResourceUtil.getString(R.string.expert_profile_career_description_placeholder_without_guide) +"\"}");

        // showAgainInterval is the JSON number 30, with no unit given here. The three button and
        // title texts come from resources.
        DEFAULT_MAP.put(
            "careerServiceSharingPopup",
            "{" +
                "\"title\" : \"" + ResourceUtil.getString(R.string.career_service_sharing_bottom_sheet_title) + "\"," +
                "\"confirmButtonText\" : \"" + ResourceUtil.getString(R.string.career_service_sharing_bottom_sheet_confirm_button) + "\"," +
                "\"laterButtonText\" : \"" + ResourceUtil.getString(R.string.career_service_sharing_bottom_sheet_later_button) + "\"," +
                "\"showAgainInterval\" : 30" +
            "}");

        // Defaults to an empty JSON object.
        DEFAULT_MAP.put("jobOfferMessageUpdateBannerConfig", "{}");

        // Two help article addresses keyed by joinableCommunityDesc and term; the \n is whitespace
        // between JSON members.
        DEFAULT_MAP.put("communityGuideLink",
            "{\"joinableCommunityDesc\": \"https://support.cardapp.example/hc/ko/articles/900000178563\",\n" +
                "  \"term\": \"https://support.cardapp.example/hc/ko/articles/900000184403\"}");

        DEFAULT_MAP.put("communityJoinInducePopup", "{}");
        DEFAULT_MAP.put("communitySelectJobCategoryViewConfig", "{}");
        DEFAULT_MAP.put("communityMainFeedConfig", "{}");
        DEFAULT_MAP.put("communityRankingConfig", "{}");
        DEFAULT_MAP.put("communityDeletePostPopupMessageTest", "{}");
        // communityInsightCommunities is an empty string rather than "{}", unlike the community
        // entries above it.
        DEFAULT_MAP.put("communityInsightCommunities", "");
        DEFAULT_MAP.put("communityHideRecommendationPostsTest", "false");

        // 메신저 종료 옵션
        DEFAULT_MAP.put(
            "shutdownMessengerConfig",
            ""
        );

        // Plain resource text, not JSON: the stored value is the string itself.
        DEFAULT_MAP.put("careerBannersTitle", ResourceUtil.getString(R.string.career_banners_title_config));

        // The only value that is not a String: 3100 is autoboxed to an Integer, so casting this
        // value to String throws ClassCastException.
        DEFAULT_MAP.put("callerViewTimerMax", 3100);

        // Empty JSON object, while notificationsTopExposure below is an empty string.
        DEFAULT_MAP.put("notificationInduceConfig", "{}");

        DEFAULT_MAP.put("notificationsTopExposure", "");

        // Five tab names, each mapped to the JSON boolean true. The leading spaces are whitespace
        // that JSON ignores.
        DEFAULT_MAP.put("tabBarBadgeEnableConfig", "{" +
            "  \"card\": true," +
            "  \"now\": true," +
            "  \"community\": true," +
            "  \"career\": true," +
            "  \"profile\": true" +
        "}");
    }
}
