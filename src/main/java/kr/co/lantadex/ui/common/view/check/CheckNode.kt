/*
 * Defines the shared contract for leaves and groups in the check tree, with counts and checking.
 */
package kr.co.lantadex.ui.common.view.check

interface CheckNode<T> {
    fun isChecked(): Boolean
    fun count(): Int
    fun checkedCount(): Int
    fun uncheckedCount(): Int
    fun checkedItems(items: MutableList<CheckItem<T>>)
    fun check(): List<T>
    fun uncheck(): List<T>
}
