/*
 * Three card book tabs; from parses a tab name and returns MY_BOOK when the name is null or
 * matches no constant.
 */
package kr.co.lantadex.ui.cardbook

public enum class CardBookTab {
    MY_BOOK,
    TEAM,
    GATHERING;

    companion object {
        fun from(raw: String?): CardBookTab {
            raw ?: return MY_BOOK
            return try {
                valueOf(raw)
            } catch (e: IllegalArgumentException) {
                MY_BOOK
            }
        }
    }
}
