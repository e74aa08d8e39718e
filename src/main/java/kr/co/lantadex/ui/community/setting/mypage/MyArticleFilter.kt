/*
 * Three filter values, each sent as its lowercase name, e.g. PARTIAL as partial.
 */
package kr.co.lantadex.ui.community.setting.mypage

enum class MyArticleFilter {
    ALL, PUBLIC, PARTIAL;
    fun toParam(): String {
        return name.lowercase()
    }
}
