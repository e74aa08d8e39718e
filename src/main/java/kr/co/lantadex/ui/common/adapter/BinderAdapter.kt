package kr.co.lantadex.ui.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter built from ItemBinders. The binders are shown one after another in the order they
 * were added; each binder's index is also the view type of its rows.
 */
abstract class BinderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val itemBinders: MutableMap<Int, ItemBinder> = LinkedHashMap()

    /**
     * Row counts of each binder as the RecyclerView last saw them, so that one binder can be
     * notified without resetting the whole list.
     */
    private val shownCounts = HashMap<Int, Int>()

    /**
     * Returns the index of the binder, which notifyBinderAtPosition takes.
     */
    fun addBinder(binder: ItemBinder): Int {
        val index = itemBinders.size
        itemBinders[index] = binder
        binder.setStartIndexHolder { startPositionOf(index) }
        return index
    }

    private fun startPositionOf(index: Int): Int =
        itemBinders.entries.filter { it.key < index }.sumOf { it.value.itemCount() }

    override fun getItemCount(): Int {
        var count = 0
        for ((index, binder) in itemBinders) {
            val binderCount = binder.itemCount()
            shownCounts[index] = binderCount
            count += binderCount
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        var start = 0
        for ((index, binder) in itemBinders) {
            val count = binder.itemCount()
            if (position < start + count) return index
            start += count
        }
        throw IndexOutOfBoundsException("No binder holds position $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        itemBinders.getValue(viewType).createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val index = getItemViewType(position)
        itemBinders.getValue(index).bind(holder, position - startPositionOf(index))
    }

    /**
     * Refreshes the rows of the binder at the given index. When the binders before it still have
     * the row counts the list shows, only this binder's rows are changed, inserted or removed;
     * otherwise the whole list is refreshed.
     */
    fun notifyBinderAtPosition(index: Int) {
        val binder = itemBinders[index] ?: return
        val earlierUnchanged = itemBinders.entries
            .filter { it.key < index }
            .all { shownCounts[it.key] == it.value.itemCount() }
        val oldCount = shownCounts[index]
        if (!earlierUnchanged || oldCount == null) {
            notifyDataSetChanged()
            return
        }
        val start = startPositionOf(index)
        val newCount = binder.itemCount()
        shownCounts[index] = newCount
        val common = minOf(oldCount, newCount)
        if (common > 0) notifyItemRangeChanged(start, common)
        if (newCount > oldCount) notifyItemRangeInserted(start + oldCount, newCount - oldCount)
        if (oldCount > newCount) notifyItemRangeRemoved(start + newCount, oldCount - newCount)
    }
}
