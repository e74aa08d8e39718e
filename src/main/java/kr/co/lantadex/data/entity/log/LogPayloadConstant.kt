/*
 * Holds shared string keys for log parameter maps so callers spell fields the same way. The values
 * are the logged keys themselves, so changing one changes what is recorded for every caller.
 */
package kr.co.lantadex.data.entity.log

/**
 * Top-level values are mostly snake case, but there are exceptions. The nested Camel object holds
 * camelCase spellings for logs that use that style.
 */
object LogPayloadConstant {
    const val ENTRY = "entry"
    const val ENTRY_IN_APP = "entry_inapp"
    const val PAGEVIEW_CAMPAIGN = "pageview_campaign"
    const val FRAME = "frame"
    const val PUBLIC = "public"
    const val COMMUNITY_ID = "community_id"
    const val BEST_POST_ID = "best_post_id"
    const val POST_ID = "post_id"
    const val TARGET_USER_ID = "target_user_id"
    const val CAREER_DESCRIPTION_LENGTH = "career_description_length"
    const val COMPLETE_FIELDS = "complete_fields"
    const val SKILL_COUNT = "skill_count"
    const val PROJECT_COUNT = "project_count"
    const val PROJECT_LENGTH = "project_length"
    const val TYPE = "type"
    const val NICKTF = "nicktf"
    const val EMPTY = "empty"
    const val COMMENT_ID = "comment_id"
    const val SORT_METHOD = "sort_method"
    const val COMMUNITY_HIDE_RECOMMENDATION_POSTS_TEST = "community_hide_recommendation_posts_test"
    const val OPEN_PROFILE_ID = "open_profile_id"
    const val ORGANIZATION_TYPE = "organization_type"
    const val HOME_SCREEN_GROUP = "home_screen_group"
    const val BOARD_ID = "board_id"
    const val JOB_CATEGORY = "job_category"
    const val JOB_CATEGORY_NAME = "job_category_name"
    /**
     * This value is camelCase even though it sits among the snake-case keys.
     */
    const val SHOW_LATER_BUTTON = "showLaterButton"
    const val CARD_ID = "card_id"
    const val SHOW_CAREER_DESCRIPTION_WITH_50_GUIDE = "show_career_description_with_50_guide"
    const val IS_JOB = "is_job"
    const val POST_CNT = "post_cnt"
    const val CONTENTS_TEXT_CNT = "contents_text_cnt"
    const val TITLE_TEXT_CNT = "title_text_cnt"
    const val JOB_POSTING_ID = "job_posting_id"
    const val JOB_POSTING_ID_ARRAY = "job_posting_id_array"
    const val REFER = "refer"
    const val BANNER_ID = "banner_id"
    /**
     * The value is "tooltip_type", not "banner_tooltip_type", so the constant name does not
     * predict the key.
     */
    const val BANNER_TOOLTIP_TYPE = "tooltip_type"
    /**
     * Matches the literal key written by LiveCandidatePayload.
     */
    const val TOTAL_COUNT = "total_count"
    const val JOB_SEEKING_STATUS = "job_seeking_status"
    const val PROFILE_COMPLETION_RATE = "profile_completion_rate"
    /**
     * CHANNEL, CAMPAIGN and CREATIVE match the literal keys written by PromotionPayload.
     */
    const val CHANNEL = "channel"
    const val CAMPAIGN = "campaign"
    const val CREATIVE = "creative"
    const val EXTERNAL_USER_ID_REFERRAL = "external_user_id_referral"
    const val JOB_CATEGORY1_ID = "job_category1_id"
    /**
     * The same idea is also spelled "jobOfferId" in Camel and "jobOfferID" in
     * JobOfferReplyRatePayload. Use whichever spelling the target log expects.
     */
    const val JOB_OFFER_ID = "job_offer_id"
    const val REQUEST = "request"
    const val RESPONSE = "response"
    const val SURVEY_ID = "survey_id"
    const val BANNER_AD_SPACE = "ad_space"
    const val SKILL = "skill"
    /**
     * Matches the key written by MasterCardPayload.
     */
    const val MASTER = "master"
    const val MAIN_CAREER = "main_career"
    const val APPLICATION_TYPE = "application_type"
    const val POLL_ID = "poll_id"
    const val CHOICE_ID = "choice_id"
    /**
     * Matches the literal key written by LiveCandidatePayload.
     */
    const val SENT_COUNT = "sent_count"
    const val COUNT = "count"
    const val INPUT_TEXT = "input_text"
    const val LIVE_MGMT_COUNTS = "live_mgmt_counts"
    const val RENEWALS_COUNT = "renewals_count"
    const val RENEWALS_INFO = "renewals_info"
    const val IS_RECOMMEND_JOB = "is_recommend_job"
    const val FILE = "file"
    const val RECENT = "recent"

    /** 카멜 케이스 적용된 로그들 **/
    object Camel {
        /**
         * MAIN_CAREER and SKILL_COUNT also exist in snake case at the top level. Pick the style
         * that matches the log being written.
         */
        const val MAIN_CAREER = "mainCareer"
        const val SKILL_COUNT = "skillCount"
        const val URL_COUNT = "urlCount"
        const val DESC_COUNT = "descCount"
        /**
         * Matches the key written by NotificationInducementPayload.
         */
        const val SYSTEM_PUSH = "systemPush"
        const val GATHERING_ID = "gatheringId"
        const val REPLACE_PICTURE = "replacePicture"
        const val HAS_CONTENT = "hasContent"
        const val MARKETING_AGREE = "marketingAgree"
        const val CAREER_ID = "careerId"
        const val JOB_OFFER_ID = "jobOfferId"
        const val TEMPLATE_CAMPAIGN = "templateCampaign"
        const val AFTER_INDUCE_POPUP = "afterInducePopup"
        const val JOB_ADD = "jobAdd"
        const val APP_PUSH_SETTING = "appPushSetting"
    }
}
