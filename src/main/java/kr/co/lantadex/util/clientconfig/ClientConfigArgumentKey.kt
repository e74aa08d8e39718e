package kr.co.lantadex.util.clientconfig

/**
 * Each value is the top-level field name looked up in the stored client config JSON. The community
 * recommendation and name card resizing keys have no local default, so they fall back to null.
 */
enum class ClientConfigArgumentKey(val value: String) {
    // 계약 정책 설정
    TEAM_CONTRACT_POLICY("team_contract_policy"),

    // 팀 생성 퍼널 설정
    TEAM_CREATE_FUNNEL("team_create_funnel"),

    // 타입폼 설문 설정
    TEAM_SURVEY_TYPEFORM("team_survey_typeform"),

    // 인스트루먼트 가이드 설정
    TEAM_INSTRUMENT_GUIDE("team_instrument_guide"),

    // 인스트루먼트 등록 프로모션 설정
    TEAM_INSTRUMENT_REGISTRATION_PROMOTION("team_instrument_registration_promotion"),

    // 무료 체험 카운터 팝업 설정
    TEAM_FREE_TRIAL_COUNTER_POPUP("team_free_trial_counter_popup"),

    // 인스트루먼트 등록 유도 설정
    TEAM_INSTRUMENT_REGISTRATION_INDUCEMENT("team_instrument_registration_inducement"),

    // 커뮤니티 메인 공지 설정
    COMMUNITY_MAIN_NOTICE("community_main_notice"),

    // 커뮤니티 추천 설정
    COMMUNITY_RECOMMENDATION_CONFIG("community_recommendation_config"),

    // 커뮤니티 추천 유도 배너 설정
    COMMUNITY_RECOMMENDATION_INDUCE_BANNER_CONFIG("community_recommendation_induce_banner_config"),

    // 명함 이미지 리사이징 설정
    NAMECARD_IMAGE_RESIZING("namecard_image_resizing"),
}
