/*
 * Maps the quick menu, ads and greeting headers to fixed string ids.
 */
package kr.co.lantadex.domain.entity.home

enum class WidgetHeaderId(val id: String) {
    QUICK_MENU("QUICK_MENU_ID"),
    ADS("ADS_ID"),
    GREETING("GREETING_ID")
}
