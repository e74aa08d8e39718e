/*
 * Adds one row linking to another post, or no row when the post item is null. The row shows a
 * label from a string resource and an optional divider. The click handler is attached when the
 * view is created, and only if an item exists. Binding passes the item and the divider flag to the
 * holder.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.util.throttleClick
import kr.co.lantadex.binding.CommunityPostDetailOtherPostBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.post.IdTitleItem

class OtherItemBinder(
    private val context: Context,
    private val postItem: IdTitleItem?,
    private val showDivider: Boolean,
    @StringRes private val labelResId: Int,
    private val onOtherItemClick: (IdTitleItem) -> Unit
) : ItemBinder {

    override fun itemCount(): Int = if (postItem != null) 1 else 0

    override fun bind(holder: RecyclerView.ViewHolder, index: Int) {
        (holder as? PostTitleViewHolder)?.bind(postItem, showDivider)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CommunityPostDetailOtherPostBinding.inflate(LayoutInflater.from(context), parent, false)

        // The label is set once at creation, so a recycled holder keeps this binder's text.
        binding.txtOther.text = context.resources.getString(labelResId)

        postItem?.let {
            // The click goes through throttleClick and captures this binder's own item, not
            // whatever the holder binds later.
            binding.root.throttleClick { onOtherItemClick(it) }
        }
        return PostTitleViewHolder(binding)
    }
}
