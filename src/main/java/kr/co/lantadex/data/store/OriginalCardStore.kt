/*
 * Collects front and back image paths of cards in memory until clear empties the list.
 */
package kr.co.lantadex.data.store

object OriginalCardStore {
    data class OriginalCard(
            val frontPath: String,
            val backPath: String,
    )

    val originalImages = mutableListOf<OriginalCard>()

    fun add(card: OriginalCard) {
        originalImages.add(card)
    }

    fun clear() {
        originalImages.clear()
    }
}
