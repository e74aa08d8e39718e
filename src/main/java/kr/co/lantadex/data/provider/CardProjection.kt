/*
 * Column names for a card's ID and its owning stack ID in provider cursors.
 */
package kr.co.lantadex.data.provider

enum class CardProjection {

    ID,
    CARD_STACK_ID;

    companion object {
        val projections: Array<String> get() {
            return CardProjection.values().map { it.name }.toTypedArray()
        }
    }

}
