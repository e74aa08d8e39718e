/*
 * Adapter for the scrollable sub-tab bar: it diffs submitted ScrollItem lists with
 * ScrollItemDiffCallback, builds each row as a TabItem styled from the typography option, and
 * binds rows through ScrollItemViewHolder.
 */
package com.dranotra.designsystem.component.subtabbar.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dranotra.designsystem.component.subtabbar.SubTabBarTemplate
import com.dranotra.designsystem.component.subtabbar.module.TabItem

class SubTabBarScrollAdapter(
        private val typoOption: SubTabBarTemplate.TypoOption,
        private val subTabBarChangeCallback: (Int) -> Unit
) : ListAdapter<ScrollItem, ScrollItemViewHolder>(ScrollItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrollItemViewHolder {
        val tabItem = TabItem(parent.context, style = typoOption.style)

        return ScrollItemViewHolder(tabItem).apply {
            // The listener is set once per holder and reads adapterPosition only at click time, so
            // it reports the holder's current position even after the list changes.
            itemView.setOnClickListener {
                subTabBarChangeCallback(adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: ScrollItemViewHolder, position: Int) {
        val subTabBarScrollItem = getItem(position)
        holder.bind(subTabBarScrollItem)
    }
}
