/*
 * Tells ListAdapter how to match and compare renewal rows and the loading footer when a new list
 * is diffed.
 */
package kr.co.lantadex.ui.mybook.renewal

import androidx.recyclerview.widget.DiffUtil

class RenewalItemDiffCallback : DiffUtil.ItemCallback<RenewalsUIModel>() {
    override fun areItemsTheSame(
        oldItem: RenewalsUIModel,
        newItem: RenewalsUIModel
    ): Boolean {
        return when {
            // Renewal rows match only when stack id, message and viewedAt all agree, so a change
            // to any of them is seen as a removal plus an insertion.
            oldItem is RenewalsUIModel.RenewalItem && newItem is RenewalsUIModel.RenewalItem -> {
                oldItem.renewal.stack.id == newItem.renewal.stack.id &&
                        oldItem.renewal.message == newItem.renewal.message &&
                        oldItem.renewal.viewedAt == newItem.renewal.viewedAt
            }
            // Loading is a single object, so any two footers are the same item.
            oldItem is RenewalsUIModel.Loading && newItem is RenewalsUIModel.Loading -> {
                true
            }
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: RenewalsUIModel,
        newItem: RenewalsUIModel
    ): Boolean {
        // Uses the data-class equality of RenewalItem, which delegates to Renewal's equals.
        return oldItem == newItem
    }
}
