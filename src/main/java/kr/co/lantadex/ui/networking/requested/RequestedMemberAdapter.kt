/*
 * Renders the view model's item list in a RecyclerView, using each item's layout resource id as
 * its view type. Profile rows get a data-bound holder whose accept and delete taps are forwarded
 * to the supplied ActionListener. The loading and empty items are shown as a static header and
 * footer. ListAdapter computes the changes with RequestedMemberDiffCallback whenever a new list is
 * submitted.
 */
package kr.co.lantadex.ui.networking.requested

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.NetworkingMemberListItemBinding
import kr.co.lantadex.data.entity.profile.Profile

class RequestedMemberAdapter(
    private val listener: ActionListener
) : ListAdapter<RequestedMemberItem, RecyclerView.ViewHolder>(RequestedMemberDiffCallback()) {

    /**
     * LoadingItem maps to the header layout, and every other non-profile item, such as EmptyItem,
     * maps to the footer layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when {
            item is RequestedMemberItem.ProfileItem -> R.layout.view_networking_member_list_item
            item is RequestedMemberItem.LoadingItem -> R.layout.view_networking_requested_member_header
            else -> R.layout.view_networking_footer
        }
    }

    /**
     * Must mirror getItemViewType; any view type it does not recognise falls through to the
     * footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_networking_member_list_item -> {
                val binding = DataBindingUtil.inflate<NetworkingMemberListItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_networking_member_list_item,
                    parent,
                    false
                )

                RequestedMemberViewHolder(binding)
            }
            R.layout.view_networking_requested_member_header -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_networking_requested_member_header, parent, false)

                HeaderViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_networking_footer, parent, false)

                FooterViewHolder(view)
            }
        }
    }

    /**
     * Only profile rows are bound; header and footer holders keep their inflated layout unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RequestedMemberViewHolder -> {
                // The cast holds because only ProfileItem positions get the member view type and
                // therefore this holder.
                val item = getItem(position) as RequestedMemberItem.ProfileItem

                holder.bind(
                    item,
                    onClickAccept = { profile ->
                        listener.onClickAccept(profile)
                    },
                    onClickDelete = { profile ->
                        listener.onClickDelete(profile)
                    }
                )
            }
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Callbacks for a profile row's accept and delete actions, each given that row's profile.
     */
    interface ActionListener {
        fun onClickAccept(profile: Profile)
        fun onClickDelete(profile: Profile)
    }
}
