/*
 * Column names for the front, back and avatar images of a card in provider cursors.
 */
package kr.co.lantadex.data.provider

enum class CardImageProjection {

    FRONT_ORIGINAL,
    FRONT_PREVIEW,
    FRONT_SQUARE,
    FRONT_ORIENTATION,

    BACK_ORIGINAL,
    BACK_PREVIEW,
    BACK_SQUARE,
    BACK_ORIENTATION,

    AVATAR_ORIGINAL,
    AVATAR_PREVIEW,
    AVATAR_SQUARE,
    AVATAR_ORIENTATION;

    companion object {
        /**
         * Names follow declaration order, and DataProvider's row values must match that order.
         */
        val projections: Array<String> get() {
            return CardImageProjection.values().map { it.name }.toTypedArray()
        }
    }

}
