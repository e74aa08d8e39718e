package kr.co.lantadex.ui.networking.contact

import androidx.recyclerview.widget.DiffUtil
import kr.co.lantadex.ui.networking.contact.NetworkingContactMembersUIModel.CandidateItem

/**
 * Diffs the candidate list UI models.
 */
class CandidateDiffCallback : DiffUtil.ItemCallback<NetworkingContactMembersUIModel>() {

    override fun areItemsTheSame(
        oldItem: NetworkingContactMembersUIModel,
        newItem: NetworkingContactMembersUIModel
    ): Boolean {
        return if (oldItem is CandidateItem && newItem is CandidateItem) {
            // State is part of identity, so a state change, such as REQUEST_SENT, is treated as a
            // different item.
            oldItem.candidate.id == newItem.candidate.id && oldItem.candidate.state == newItem.candidate.state
        } else {
            // The header and footer are matched by equality.
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(
        oldItem: NetworkingContactMembersUIModel,
        newItem: NetworkingContactMembersUIModel
    ): Boolean =
        oldItem == newItem
}
