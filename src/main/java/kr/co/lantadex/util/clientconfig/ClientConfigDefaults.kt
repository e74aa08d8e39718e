package kr.co.lantadex.util.clientconfig

import kr.co.lantadex.data.entity.clientconfig.CommunityNoticeConfig
import kr.co.lantadex.data.entity.clientconfig.TeamContractPolicyConfig
import kr.co.lantadex.data.entity.clientconfig.TeamCreateFunnelConfig
import kr.co.lantadex.data.entity.clientconfig.TeamFreeTrialCounterPopupConfig
import kr.co.lantadex.data.entity.clientconfig.TeamInstrumentGuideConfig
import kr.co.lantadex.data.entity.clientconfig.TeamInstrumentRegistrationInducementConfig
import kr.co.lantadex.data.entity.clientconfig.TeamInstrumentRegistrationPromotionConfig
import kr.co.lantadex.data.entity.clientconfig.TeamSurveyTypeformConfig

/**
 * 클라이언트 컨피그 로컬 설정 값 모음
 *
 * 객체 생성시점에 클라이언트 컨피그의 기본 값들을 초기화한다.
 *
 * 특정 기본 설정을 변경하고자 한다면 이 객체를 수정한다.
 */
class ClientConfigDefaults {

    /**
     * Each default must be an instance of the class callers pass to getConfig for that key. The
     * cast there is unchecked, so a mismatch fails later at the caller rather than yielding null.
     */
    private val values = hashMapOf<ClientConfigArgumentKey, Any?>().apply {
        // 계약 정책 설정
        put(
            ClientConfigArgumentKey.TEAM_CONTRACT_POLICY,
            TeamContractPolicyConfig()
        )
        // 팀 생성 퍼널 설정
        put(
            ClientConfigArgumentKey.TEAM_CREATE_FUNNEL,
            TeamCreateFunnelConfig()
        )
        // Keys never put here make getValue return null, the same result as a key with no server
        // config.
        put(
            ClientConfigArgumentKey.TEAM_SURVEY_TYPEFORM,
            TeamSurveyTypeformConfig()
        )
        put(
            ClientConfigArgumentKey.TEAM_INSTRUMENT_GUIDE,
            TeamInstrumentGuideConfig()
        )
        put(
            ClientConfigArgumentKey.TEAM_INSTRUMENT_REGISTRATION_PROMOTION,
            TeamInstrumentRegistrationPromotionConfig()
        )
        put(
            ClientConfigArgumentKey.TEAM_FREE_TRIAL_COUNTER_POPUP,
            TeamFreeTrialCounterPopupConfig()
        )
        put(
            ClientConfigArgumentKey.TEAM_INSTRUMENT_REGISTRATION_INDUCEMENT,
            TeamInstrumentRegistrationInducementConfig()
        )
        put(
            ClientConfigArgumentKey.COMMUNITY_MAIN_NOTICE,
            CommunityNoticeConfig()
        )
    }

    /**
     * 특정 값 가져오는 메소드
     *
     * 키에 해당하는 기본 값이 없으면 `null` 을 반환한다.
     */
    fun getValue(key: ClientConfigArgumentKey): Any? {
        // The same instance is returned on every call and lives as long as this object, so callers
        // must not mutate it.
        return values[key]
    }
}
