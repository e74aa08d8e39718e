/*
 * Holds a single counter that isEmpty reads, clearItems zeroes, and update from StoreBase sets
 * before notifying subscribers.
 */
package kr.co.lantadex.data.store.cache

object CountStore: StoreBase() {
    private var count: Int = 0
    override fun getCount() = count
    override fun setCount(count: Int) {
        this.count = count
    }

    fun isEmpty() = count == 0

    override fun clearItems() {
        count = 0
    }
}
