/*
 * Shows the contact-member list as a header row, then candidate rows, then an optional trailing
 * footer, and lets CandidateDiffCallback work out the changes between submitted lists. Each item
 * type maps to its layout id, which also serves as the view type. onCreateViewHolder switches on
 * that id to inflate the layout into the matching holder. Only candidate rows are bound with data.
 * Their callback hands the row's Candidate to the listener.
 */
package kr.co.lantadex.ui.networking.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.live.Candidate
import kr.co.lantadex.ui.networking.contact.ContactListItem.CandidateItem
import kr.co.lantadex.ui.networking.contact.ContactListItem.Footer
import kr.co.lantadex.ui.networking.contact.ContactListItem.Placeholder

class NetworkingContactMemberListAdapter(
    private val listener: OnClickRequestListener
) : ListAdapter<ContactListItem, RecyclerView.ViewHolder>(CandidateDiffCallback()) {

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Returning layout ids as view types lets onCreateViewHolder switch on the same resource ids.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CandidateItem -> R.layout.view_networking_member_list_item
        is Placeholder -> R.layout.view_networking_contact_member_header
        is Footer -> R.layout.view_networking_footer
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The header and footer are plain inflated views. The candidate row uses data binding,
            // so CandidateViewHolder receives the binding.
            R.layout.view_networking_contact_member_header -> {
                HeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_networking_contact_member_header, parent, false)
                )
            }
            R.layout.view_networking_member_list_item -> {
                CandidateViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_networking_member_list_item,
                        parent,
                        false
                    )
                )
            }
            else -> {
                FooterViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_networking_footer, parent, false)
                )
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer holders show static layouts and need no binding.
        when (holder) {
            is CandidateViewHolder -> {
                // The cast holds because CandidateViewHolder is only created for the view type
                // that getItemViewType returns for CandidateItem.
                holder.bind(getItem(position) as CandidateItem) {
                    listener.onClickRequest(it)
                }
            }
        }
    }

    /**
     * Receives the Candidate that CandidateViewHolder reports through its bind callback.
     */
    interface OnClickRequestListener {

        fun onClickRequest(candidate: Candidate)
    }
}
