/*
 * Lets ListAdapter diff sub-tab lists: items are matched by title alone, so equal titles count as
 * one item; a change to any field triggers a rebind.
 */
package com.dranotra.designsystem.component.subtabbar.adapter

import androidx.recyclerview.widget.DiffUtil

class ScrollItemDiffCallback : DiffUtil.ItemCallback<ScrollItem>() {

    override fun areItemsTheSame(oldItem: ScrollItem, newItem: ScrollItem): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: ScrollItem, newItem: ScrollItem): Boolean {
        return oldItem == newItem
    }
}
