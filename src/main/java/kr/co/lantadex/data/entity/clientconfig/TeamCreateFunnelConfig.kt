package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName

/**
 * 팀 생성 퍼널 앱 설정
 */
data class TeamCreateFunnelConfig(
    @SerializedName("with_colleagues")
    val withColleagues: Boolean = false
)
