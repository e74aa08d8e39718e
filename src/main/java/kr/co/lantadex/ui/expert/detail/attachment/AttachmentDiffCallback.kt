/*
 * Treats two rows as the same entry when their ids match, and as unchanged only when the whole
 * items are equal.
 */
package kr.co.lantadex.ui.expert.detail.attachment

import androidx.recyclerview.widget.DiffUtil

internal class AttachmentDiffCallback : DiffUtil.ItemCallback<AttachmentItem>() {
    override fun areItemsTheSame(oldItem: AttachmentItem, newItem: AttachmentItem) =
            oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AttachmentItem, newItem: AttachmentItem) =
            oldItem == newItem
}
