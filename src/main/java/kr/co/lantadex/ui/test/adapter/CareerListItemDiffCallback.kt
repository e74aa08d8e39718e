/*
 * Tells DiffUtil two rows match only when they are equal, so any changed item is animated as a
 * removal plus an insertion rather than updated in place.
 */
package kr.co.lantadex.ui.test.adapter

import androidx.recyclerview.widget.DiffUtil
import kr.co.lantadex.ui.test.item.CareerListItem

class CareerListItemDiffCallback : DiffUtil.ItemCallback<CareerListItem>() {

    override fun areItemsTheSame(oldItem: CareerListItem, newItem: CareerListItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CareerListItem, newItem: CareerListItem): Boolean {
        return oldItem == newItem
    }
}
