/*
 * Shows tab titles in a horizontal RecyclerView and keeps selection and nudge state in a list of
 * ScrollItem. On every change a new copy of that list is built, submitted to the adapter and
 * stored. setSubTabBar rebuilds the RecyclerView, layout manager and adapter, then builds the list
 * with the selected index marked; adapter clicks come back into onSubTabBarChange. scrollToCenter
 * uses a custom smooth scroller that centers the selected item rather than scrolling it just into
 * view.
 */
package com.dranotra.designsystem.component.subtabbar

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.subtabbar.adapter.ItemSpacingDecoration
import com.dranotra.designsystem.component.subtabbar.adapter.ScrollItem
import com.dranotra.designsystem.component.subtabbar.adapter.SubTabBarScrollAdapter

class SubTabBarScroll @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SubTabBarTemplate(context, attrs) {
    private val smoothScroller: CenteringSmoothScroller = CenteringSmoothScroller(context)
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: SubTabBarScrollAdapter? = null
    /**
     * Holds the list last submitted; each update edits a copy and submits that, never the list
     * already handed over.
     */
    private var items: List<ScrollItem>? = null

    override fun setSubTabBar(argument: Argument) {
        setupRecyclerView(argument.typoOption, argument.itemDecoration)
        items =
            argument.items.mapIndexed { index, item ->
                ScrollItem(
                    item,
                    isSelected = (index == lastSelectedPosition),
                    nudgeVisible = false,
                )
            }.also { adapter?.submitList(it) }
    }

    override fun onSubTabBarChange(index: Int) {
        // With no list yet, the call is ignored. There is no equal-index check, so the setter's
        // follow-up call and any re-selection both invoke the callback.
        val updatedItems = items ?: return

        val currentItems = updatedItems.toMutableList().apply {
            // The old index is cleared before the new one is set, so when both indexes are the
            // same (for example 2 and 2) item 2 ends up selected.
            this[lastSelectedPosition] = this[lastSelectedPosition].copy(isSelected = false)
            this[index] = this[index].copy(isSelected = true)
        }
        adapter?.submitList(currentItems)
        items = currentItems

        lastSelectedPosition = index
        subTabBarChangeCallback?.invoke(index)
    }

    // nudge 상태 업데이트
    fun setNudgeVisibility(
        position: Int,
        visibility: Boolean,
    ) {
        val updatedItems = items ?: return
        // Positions out of range are ignored.
        if (updatedItems.indices.contains(position)) {
            val currentItems = updatedItems.toMutableList().apply {
                this[position] = this[position].copy(nudgeVisible = visibility)
            }
            adapter?.submitList(currentItems)
            items = currentItems
        }
    }

    fun scrollToCenter() {
        // Targets the current selection; before setSubTabBar has created a layout manager, nothing
        // happens.
        smoothScroller.targetPosition = lastSelectedPosition
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun setupRecyclerView(
        typoOption: TypoOption,
        itemDecoration: RecyclerView.ItemDecoration?,
    ) {
        // Removes the previous RecyclerView, so a new argument replaces it instead of adding a
        // second one.
        removeAllViews()
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter =
            SubTabBarScrollAdapter(typoOption) { position ->
                onSubTabBarChange(position)
            }

        RecyclerView(context).apply {
            layoutManager = this@SubTabBarScroll.layoutManager
            // No item animator, so resubmitted lists change selection and nudges without change
            // animations.
            itemAnimator = null
            // The spacing decoration is always added, and a caller's decoration goes after it.
            addItemDecoration(ItemSpacingDecoration())
            itemDecoration?.let { addItemDecoration(it) }
            adapter = this@SubTabBarScroll.adapter
        }.also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
    }

    /**
     * 원하는 아이템의 중앙이 RecyclerView 중앙에 오도록 하기 위해 LinearSmoothScroller을 상속
     */
    private class CenteringSmoothScroller(
        context: Context,
    ) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int,
        ): Int {
            // Example: a view spanning 100 to 300 in a box spanning 0 to 600 gives centers 200 and
            // 300, so the result is 100 and the view moves 100 toward the end until it is
            // centered; snapPreference is ignored.
            val viewCenter = viewStart + (viewEnd - viewStart) / 2
            val boxCenter = boxStart + (boxEnd - boxStart) / 2
            return boxCenter - viewCenter
        }
    }
}
