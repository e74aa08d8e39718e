/*
 * Decides when two candidate rows count as the same row for list diffing: loaded rows match by
 * stack id, and all other rows match by whether both are Empty.
 */
package kr.co.lantadex.ui.networking.candidates

import androidx.recyclerview.widget.DiffUtil

class NetworkingCandidateDiffCallback : DiffUtil.ItemCallback<CandidateState>() {

    override fun areItemsTheSame(oldItem: CandidateState, newItem: CandidateState): Boolean {
        return if (oldItem is CandidateState.Loaded && newItem is CandidateState.Loaded) {
            oldItem.stack.id == newItem.stack.id
        } else {
            // A Loaded row compared with an Empty row gives false.
            oldItem is CandidateState.Empty == newItem is CandidateState.Empty
        }
    }

    override fun areContentsTheSame(oldItem: CandidateState, newItem: CandidateState) = oldItem == newItem
}
