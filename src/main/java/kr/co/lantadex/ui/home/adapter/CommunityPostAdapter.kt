/*
 * Displays community post entities in a RecyclerView as design-system CommunityPost views. Tapping
 * a row hands that post's action string to the callback passed in at construction. Data enters
 * only through setItems, and RecyclerView reads that same private list for the item count and for
 * binding.
 */
package kr.co.lantadex.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.home.CommunityPost
import kr.co.lantadex.binding.CommunityPostItemBinding
import kr.co.lantadex.domain.entity.home.CommunityPostEntity

class CommunityPostAdapter(
    private val onActionClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<CommunityPostEntity>()

    /**
     * Replaces the whole list and then calls notifyDataSetChanged, which rebinds every visible
     * row. An empty list leaves the adapter with zero rows.
     */
    fun setItems(items: List<CommunityPostEntity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CommunityPostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommunityPostViewHolder(binding)
    }

    /**
     * The position comes from RecyclerView and stays below getItemCount, so the list index is in
     * range.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CommunityPostViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class CommunityPostViewHolder(
        private val binding: CommunityPostItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CommunityPostEntity) {
            binding.root.argument = CommunityPost.Argument(
                title = item.title, communityName = item.communityName,
                viewCount = item.viewCount, commentCount = item.commentCount
            )

            // Each bind installs a fresh listener capturing this item, replacing the one from the
            // row the holder showed before.
            binding.root.setOnClickListener { handleClick(this@CommunityPostAdapter, item, it) }
        }

        private fun handleClick(adapter: CommunityPostAdapter, item: CommunityPostEntity, it: View?) {
            adapter.onActionClick(item.action)
        }
    }
}
