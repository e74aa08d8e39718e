/*
 * Holds one TabItem view and copies a ScrollItem's title, nudge flag and selection onto it;
 * setting selection recolours the title and toggles the indicator.
 */
package com.dranotra.designsystem.component.subtabbar.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.subtabbar.module.TabItem

class ScrollItemViewHolder(
        private val tabItem: TabItem
) : RecyclerView.ViewHolder(tabItem) {

    fun bind(subTabBarScrollItem: ScrollItem) {
        tabItem.title = subTabBarScrollItem.title
        tabItem.nudgeVisible = subTabBarScrollItem.nudgeVisible
        tabItem.isSelected = subTabBarScrollItem.isSelected
    }
}
