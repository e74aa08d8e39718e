/*
 * Fills a RecyclerView with small image card entities shown as design-system ImageCardSmall views.
 * A tap on a row passes that entity's action string to the constructor callback. setItems loads
 * the private list that getItemCount and onBindViewHolder read, and each holder gets its own
 * inflated binding.
 */
package kr.co.lantadex.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.home.ImageCardSmall
import kr.co.lantadex.binding.ImageCardSmallItemBinding
import kr.co.lantadex.domain.entity.home.ImageCardSmallEntity

class ImageCardSmallAdapter(
    private val onActionClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ImageCardSmallEntity>()

    /**
     * Copies the elements rather than keeping the caller's list, then redraws every row.
     */
    fun setItems(items: List<ImageCardSmallEntity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row itself. The
     * parent still supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ImageCardSmallItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageCardSmallViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageCardSmallViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ImageCardSmallViewHolder(
        private val binding: ImageCardSmallItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ImageCardSmallEntity) {
            // The date slot receives the entity's description, and the description slot receives
            // its body.
            binding.root.argument = ImageCardSmall.Argument(
                imgUrl = item.imageUrl, title = item.title,
                description = item.body, date = item.description
            )

            // Each bind overwrites the previous click listener, keeping taps tied to the current
            // item.
            binding.root.setOnClickListener { handleClick(this@ImageCardSmallAdapter, item, it) }
        }

        private fun handleClick(
            adapter: ImageCardSmallAdapter,
            item: ImageCardSmallEntity,
            it: View
        ) {
            adapter.onActionClick(item.action)
        }
    }
}
