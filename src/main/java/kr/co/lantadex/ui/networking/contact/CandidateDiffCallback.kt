/*
 * Tells DiffUtil when two contact-list rows count as the same row and when a row's shown content
 * is unchanged, so the list adapter can update only what differs.
 */
package kr.co.lantadex.ui.networking.contact

import androidx.recyclerview.widget.DiffUtil
import kr.co.lantadex.ui.networking.contact.ContactListItem.CandidateItem

class CandidateDiffCallback : DiffUtil.ItemCallback<ContactListItem>() {

    override fun areItemsTheSame(
        oldItem: ContactListItem,
        newItem: ContactListItem
    ): Boolean {
        return if (oldItem is CandidateItem && newItem is CandidateItem) {
            // Two candidates count as the same row only when both id and state match, so a state
            // change such as REQUEST_SENT shows up as one row removed and another inserted, not as
            // an in-place update.
            oldItem.candidate.id == newItem.candidate.id && oldItem.candidate.state == newItem.candidate.state
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(
        oldItem: ContactListItem,
        newItem: ContactListItem
    ): Boolean =
        oldItem == newItem
}
