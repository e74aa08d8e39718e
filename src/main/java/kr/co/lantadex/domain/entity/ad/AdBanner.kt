/*
 * Describes one ad banner with its display content, its effect, an optional click-action
 * configuration split into cells, and its targeting data.
 */
package kr.co.lantadex.domain.entity.ad

data class AdBanner(
    val id: Long,
    val order: Int,
    val format: String, // 광고의 유형
    val category: String,
    val text: String?,
    val imageUrl: String,
    val action: String,

    // 광고 효과. tooltip, ...
    val effect: AdBannerEffectType,

    // 광고 액션 설정
    val actionConfig: ActionConfig?,

    // 광고를 타게팅하기 위한 데이터
    val data: List<AdBannerData>
) {
    data class ActionConfig(
        val cells: List<Cell>
    )

    /**
     * Each cell pairs a ratio with an action type, and its optional information may carry a video
     * ad id, a URL and an aspect ratio.
     */
    data class Cell(
        val ratio: Int,
        val actionType: ActionType,
        val information: Information?
    )

    data class Information(
        val videoAdId: Long?,
        val url: String?,
        val aspectRatio: String?
    )
}
