/*
 * Tells ListAdapter how to match items between two submitted request lists. Profile rows match
 * only when both id and state agree, so accepting or blocking a member is treated as replacing the
 * row rather than updating it. Header and footer items match any item of their own kind.
 */
package kr.co.lantadex.ui.networking.requested

import androidx.recyclerview.widget.DiffUtil

class RequestedMemberDiffCallback : DiffUtil.ItemCallback<RequestedMemberItem>() {
    override fun areItemsTheSame(oldItem: RequestedMemberItem, newItem: RequestedMemberItem): Boolean {
        return when {
            oldItem is RequestedMemberItem.ProfileItem && newItem is RequestedMemberItem.ProfileItem -> {
                oldItem.profile.id == newItem.profile.id && oldItem.profile.state == newItem.profile.state
            }
            oldItem is RequestedMemberItem.LoadingItem && newItem is RequestedMemberItem.LoadingItem -> true
            oldItem is RequestedMemberItem.EmptyItem && newItem is RequestedMemberItem.EmptyItem -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: RequestedMemberItem, newItem: RequestedMemberItem): Boolean {
        // Relies on RequestedMemberItem's equals to decide whether a matched row must be rebound.
        return oldItem == newItem
    }
}
