/*
 * Places a community post can be written from, each carrying the string that is logged for it.
 */
package kr.co.lantadex.data.entity.log.community

enum class CommunityWriteLocation(val value: String) {
    MAIN_FEED(value = "mainfeed"),
    HOME(value = "home")
}
