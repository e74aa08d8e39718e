/*
 * Shows candidate rows in a RecyclerView and uses each item's layout id as its view type. Loaded
 * items get a member row bound with a click callback, and any other item gets a static header
 * view. A click hands the row's stack id to the listener the adapter was built with.
 */
package kr.co.lantadex.ui.networking.candidates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.NetworkingMemberListItemBinding

class NetworkingCandidateListAdapter(
    private val clickListener: ClickRequestListener,
) : ListAdapter<CandidateState, RecyclerView.ViewHolder>(NetworkingCandidateDiffCallback()) {

    interface ClickRequestListener {
        fun onClickRequest(stackId: Long)
    }

    /**
     * Returning the layout resource itself as the view type lets onCreateViewHolder switch on it
     * directly.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is CandidateState.Loaded -> R.layout.view_networking_member_list_item
        else -> R.layout.view_networking_candidate_list_header
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.view_networking_member_list_item -> {
            val binding = NetworkingMemberListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CandidateViewHolder(binding)
        }
        else -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_networking_candidate_list_header, parent, false)
            HeaderViewHolder(view)
        }
    }

    /**
     * Header holders fall through unbound. The cast below holds because only Loaded positions are
     * given the member view type, and only that type creates a CandidateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CandidateViewHolder -> {
                val candidate = getItem(position) as CandidateState.Loaded

                holder.bind(candidate) { id ->
                    clickListener.onClickRequest(id)
                }
            }
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
