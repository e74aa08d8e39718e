/*
 * Forms the inner node of a check tree. Each group keeps running totals of leaf items and checked
 * items, which children push upward through parent links. Checking or unchecking a group fans out
 * to every descendant, and each leaf that changes state reports a delta back up the chain. So
 * counts and isChecked are answered in constant time without walking the tree.
 */
package kr.co.lantadex.ui.common.view.check

open class CheckGroup<T> : CheckNode<T> {
    private val children = ArrayList<CheckNode<T>>()
    /**
     * Assigning a parent also registers this group as its child, so the group's current item count
     * is added to every ancestor.
     */
    var parent: CheckGroup<T>? = null
        set(value) {
            field = value
            value!!.add(this)
        }
    private var itemCount: Int = 0
    private var checkedItemCount: Int = 0

    /**
     * Applies the same delta at each level up to the root, keeping every ancestor's total equal to
     * the sum over its subtree.
     */
    private fun propagateItemCount(delta: Int) {
        itemCount += delta
        parent?.propagateItemCount(delta)
    }

    /**
     * Called by leaves when they change state; a delta of 1 or -1 climbs the chain of parents.
     */
    internal fun refreshCheckedCount(delta: Int) {
        checkedItemCount += delta
        parent?.refreshCheckedCount(delta)
    }

    internal fun add(item: CheckNode<T>) {
        children += item
        propagateItemCount(item.count())
    }

    override fun isChecked(): Boolean {
        // An empty group is never checked, because 0 == 0 alone would otherwise count as fully
        // checked.
        return checkedItemCount > 0 && itemCount == checkedItemCount
    }

    override fun count(): Int {
        return itemCount
    }

    override fun checkedCount(): Int = checkedItemCount

    override fun uncheckedCount(): Int = itemCount - checkedItemCount

    /**
     * Collects checked leaves depth-first, in insertion order, into the caller's list.
     */
    override fun checkedItems(items: MutableList<CheckItem<T>>) {
        for (child in children) {
            child.checkedItems(items)
        }
    }

    /**
     * Returns the values of every leaf below this group, including leaves that were already
     * checked.
     */
    override fun check(): List<T> {
        val result = ArrayList<T>()
        for (child in children) {
            result += child.check()
        }
        return result
    }

    override fun uncheck(): List<T> {
        val result = ArrayList<T>()
        for (child in children) {
            result += child.uncheck()
        }
        return result
    }
}
