/*
 * Represents a leaf of the check tree, wrapping one value. It registers itself with its group on
 * construction and reports each change of state to that group as a count delta.
 */
package kr.co.lantadex.ui.common.view.check

open class CheckItem<T>(val item: T, private val parent: CheckGroup<T>) : CheckNode<T> {
    private var checked: Boolean = false

    init {
        // Registration runs in init, so creating the item is enough to attach it. The group's item
        // count rises by one.
        parent.add(this)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun count(): Int {
        return 1
    }

    override fun checkedCount(): Int {
        return if (checked) 1 else 0
    }

    override fun uncheckedCount(): Int {
        return if (checked) 0 else 1
    }

    override fun checkedItems(items: MutableList<CheckItem<T>>) {
        if (checked) {
            items.add(this)
        }
    }

    /**
     * Returns the value whether or not the state changed. The count delta is sent only on a real
     * change, so repeated calls cannot inflate the totals.
     */
    override fun check(): List<T> {
        if (checked) {
            return listOf(item)
        }
        checked = true
        parent.refreshCheckedCount(1)
        return listOf(item)
    }

    /**
     * Mirrors check: a delta of -1 is sent only when the item was checked.
     */
    override fun uncheck(): List<T> {
        if (!checked) {
            return listOf(item)
        }
        checked = false
        parent.refreshCheckedCount(-1)
        return listOf(item)
    }
}
