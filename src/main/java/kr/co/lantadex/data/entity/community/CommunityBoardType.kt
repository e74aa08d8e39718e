/*
 * Lists board kinds, each carrying its lowercase string form in type.
 */
package kr.co.lantadex.data.entity.community

enum class CommunityBoardType(val type: String) {
    NOTICE(type = "notice"), NORMAL(type = "normal")
}
