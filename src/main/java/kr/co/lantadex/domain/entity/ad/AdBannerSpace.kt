/*
 * Enumerates ad banner spaces, each paired with its lowercase snake_case string in rawText; unlike
 * the other ad enums, it has no lookup from a raw string.
 */
package kr.co.lantadex.domain.entity.ad

enum class AdBannerSpace(val rawText: String) {
    CARD_COMPLETE("card_complete"),
    HOME_MAIN("home_main"),
    CARD_MAIN("card_main"),
    CARD_DETAIL("card_detail"),
    CARD_SEARCH("card_search"),
    COMMUNITY_MAIN("community_main"),
    COMMUNITY_DETAIL("community_detail"),
    COMMUNITY_JOB_MAIN("community_job_main"),
    COMMUNITY_SUBJECT_MAIN("community_subject_main"),
    COMMUNITY_INSIGHT_MAIN("community_insight_main"),
    MORE("more")
}
