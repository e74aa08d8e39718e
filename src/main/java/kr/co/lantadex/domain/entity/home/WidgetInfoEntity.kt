package kr.co.lantadex.domain.entity.home

/**
 * 위젯 정보
 */
data class WidgetInfoEntity(
        val id: String,
        val format: String,
        val label: String,
        val link: LinkEntity,
        val sourceUrl: String,
        val title: String,
        val contents: List<Any>?
)
