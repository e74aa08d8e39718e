/*
 * Holds an ordered list of items that are matched by identity rather than by equality. replaceItem
 * and removeItem act only on the first item with the same identity, and do nothing when no item
 * matches.
 */
package kr.co.lantadex.ui.base.presenter

import kr.co.lantadex.data.entity.interfaces.Identifiable

abstract class ItemList<T : Identifiable<Long>> {
    val items = ArrayList<T>()

    /**
     * Clears and refills the existing list, so callers holding the items reference see the new
     * contents.
     */
    fun reload(items: Collection<T>) {
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * A position outside 0 until getItemCount() throws from the ArrayList.
     */
    fun getItem(position: Int): T {
        return items[position]
    }

    fun getItemCount(): Int {
        return items.size
    }


    protected open fun addItem(item: T) {
        items.add(item)
    }

    protected open fun replaceItem(item: T) {
        val index = items.indexOfFirst { it.identity == item.identity }
        if (index >= 0) {
            items[index] = item
        }
    }

    protected open fun removeItem(item: T) {
        val index = items.indexOfFirst { it.identity == item.identity }
        if (index >= 0) {
            items.removeAt(index)
        }
    }


    protected fun withItems(func: (List<T>) -> Unit) {
        func(items)
    }

    protected fun findById(id: Long): T? {
        return items.find { it.identity == id }
    }
}
