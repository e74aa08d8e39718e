package kr.co.lantadex.ui.networking.requested

import androidx.recyclerview.widget.DiffUtil

/**
 * Row identity used by RequestedMemberAdapter to diff successive lists.
 */
class RequestedMemberDiffCallback : DiffUtil.ItemCallback<NetworkingRequestedMembersUIModel>() {
    override fun areItemsTheSame(oldItem: NetworkingRequestedMembersUIModel, newItem: NetworkingRequestedMembersUIModel): Boolean {
        return when {
            oldItem is NetworkingRequestedMembersUIModel.ProfileItem && newItem is NetworkingRequestedMembersUIModel.ProfileItem -> {
                // State is part of identity, so accepting or deleting a member counts as a
                // different item. The row is then replaced rather than updated in place.
                oldItem.profile.id == newItem.profile.id && oldItem.profile.state == newItem.profile.state
            }
            // LoadingItem and EmptyItem each match any other instance of their own kind.
            oldItem is NetworkingRequestedMembersUIModel.LoadingItem && newItem is NetworkingRequestedMembersUIModel.LoadingItem -> true
            oldItem is NetworkingRequestedMembersUIModel.EmptyItem && newItem is NetworkingRequestedMembersUIModel.EmptyItem -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: NetworkingRequestedMembersUIModel, newItem: NetworkingRequestedMembersUIModel): Boolean {
        // Relies on the models' equals implementation.
        return oldItem == newItem
    }
}
