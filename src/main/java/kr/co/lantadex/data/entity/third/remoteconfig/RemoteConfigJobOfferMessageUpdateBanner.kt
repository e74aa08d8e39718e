package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * 커리어제안 메시지 업그레이드 유도 배너 노출 설정
 *
 */

data class RemoteConfigJobOfferMessageUpdateBanner(
    /**
     * 배너노출여부
     */
    @SerializedName("showBanner")
    val showBanner: Boolean?,

    /**
     * 배너 타이틀
     */
    @SerializedName("title")
    val title: String?,

    /**
     * 배너 서브타이틀
     */
    @SerializedName("subtitle")
    val subtitle: String?,

    /**
     * 배너 액션
     */
    @SerializedName("action")
    val action: String?
)
