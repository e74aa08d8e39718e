/*
 * Fills one attachment row: it shows the file name for a file or the raw value for a URL, and
 * colors the text from the item's colorResId.
 */
package kr.co.lantadex.ui.expert.detail.attachment

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.ExpertProfileAttachmentItemBinding

internal class AttachmentViewHolder(val binding: ExpertProfileAttachmentItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AttachmentItem) {
        binding.txtContent.text = when (item) {
            is AttachmentItem.File -> item.attachment.fileName
            is AttachmentItem.Url -> item.appendedInfo.value
        }
        // colorResId is a resource id, so it is turned into an actual color through the view's
        // context.
        binding.txtContent.setTextColor(ContextCompat.getColor(binding.root.context, item.colorResId))
    }
}
