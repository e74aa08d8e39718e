/*
 * Feeds attachment items into a RecyclerView, using AttachmentDiffCallback to diff updates and
 * AttachmentViewHolder to draw rows. A row click passes the item at the holder's current position
 * to onItemClick.
 */
package kr.co.lantadex.ui.expert.detail.attachment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.ExpertProfileAttachmentItemBinding

class AttachmentAdapter(private val onItemClick: (AttachmentItem) -> Unit) : ListAdapter<AttachmentItem, RecyclerView.ViewHolder>(AttachmentDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ExpertProfileAttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(binding).apply {
            // The position is read when the click happens, not when the holder is created, so it
            // follows later list changes. NO_POSITION (for example, a row being removed) is
            // skipped so getItem never gets -1.
            binding.root.setOnClickListener { adapterPosition.takeIf { pos -> pos != RecyclerView.NO_POSITION }?.let { pos -> onItemClick(getItem(pos)) } }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.let {
            if (it is AttachmentViewHolder) {
                it.bind(getItem(position))
            }
        }
    }
}
