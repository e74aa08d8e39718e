/*
 * Resolves a raw action string to an ad action type by exact, case-sensitive value match.
 */
package kr.co.lantadex.domain.entity.ad

enum class ActionType(val value: String) {
    URL("url"), VIDEO("video");

    companion object {
        fun from(value: String?): ActionType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }

            // Null or unknown input falls back to URL.
            return URL
        }
    }
}
