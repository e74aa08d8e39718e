/*
 * Lays the tab titles out as equal-width TabItem children and keeps selection and nudge state in
 * those child views. setSubTabBar rebuilds all children from the Argument. onSubTabBarChange then
 * moves the selected flag from the old index to the new one and reports the new index.
 */
package com.dranotra.designsystem.component.subtabbar

import android.content.Context
import android.util.AttributeSet
import com.dranotra.designsystem.component.subtabbar.module.TabItem

class SubTabBarFill @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SubTabBarTemplate(context, attrs) {
    override fun setSubTabBar(argument: Argument) {
        removeAllViews()
        // weightSum equals the item count and each child has weight 1, so with 4 items each tab
        // takes a quarter of the width.
        weightSum = argument.items.size.toFloat()

        val textStyle = argument.typoOption.style
        argument.items.forEachIndexed { index, item ->
            TabItem(context, style = textStyle).apply {
                title = item
                setSelected(index == lastSelectedPosition)
                nudgeVisible = false
                setOnClickListener { onSubTabBarChange(index) }
            }.also {
                addView(
                    it,
                    index,
                    LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                        weight = 1f
                    },
                )
            }
        }
    }

    override fun onSubTabBarChange(index: Int) {
        // Re-selecting the current tab does nothing, so the call the argument setter makes right
        // after setSubTabBar fires no callback here; setSelected in setSubTabBar already marks the
        // initial tab.
        if (lastSelectedPosition == index) return
        getChildAt(lastSelectedPosition).isSelected = false
        getChildAt(index).isSelected = true

        lastSelectedPosition = index
        subTabBarChangeCallback?.invoke(index)
    }

    fun setNudgeVisibility(
        position: Int,
        visible: Boolean,
    ) {
        argument.also { argument ->
            if (argument == null) return
            // Calls made before any argument is set, and positions outside 0 to size minus 1, are
            // ignored.
            if (position !in 0..(argument.items.size - 1)) return

            (getChildAt(position) as? TabItem)?.nudgeVisible = visible
        }
    }
}
