/*
 * Keeps a second list of checked items on top of the items from ItemList, matching by identity.
 * Checking looks an id up among the current items, so ids that are not there are ignored. Removing
 * an item also removes its checked entry.
 */
package kr.co.lantadex.ui.base.presenter

import kr.co.lantadex.data.entity.interfaces.Identifiable

abstract class CheckableItemList<T : Identifiable<Long>> : ItemList<T>() {
    private val checked = ArrayList<T>()

    fun check(ids: LongArray) = ids.forEach { this.check(it) }
    fun check(item: T) = this.check(item.identity)
    fun check(id: Long) {
        // This early return keeps each identity in checked at most once, even when check is called
        // again or ids repeat.
        if (isChecked(id)) return

        findById(id)?.let { checked.add(it) }
    }

    fun uncheck(item: T) = this.uncheck(item.identity)
    fun uncheck(id: Long) {
        findCheckedById(id)?.let { checked.remove(it) }
    }

    fun isChecked(item: T) = this.isChecked(item.identity)
    fun isChecked(id: Long) = checked.any { it.identity == id }

    fun checkedItems(): List<T> = checked.toList()
    fun checkedCount() = checked.size
    fun checkedIds() = checked.map { it.identity }

    override fun removeItem(item: T) {
        super.removeItem(item)

        this.uncheck(item)
    }


    private fun findCheckedById(id: Long): T? = checked.find { it.identity == id }
}
