/*
 * Binds medium image card entities to design-system ImageCardMedium views in a RecyclerView, one
 * view per entity. It sends the tapped entity's action string to the callback supplied at
 * construction. The private list filled by setItems is the single source for getItemCount and
 * onBindViewHolder.
 */
package kr.co.lantadex.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.home.ImageCardMedium
import kr.co.lantadex.binding.ImageCardMediumItemBinding
import kr.co.lantadex.domain.entity.home.ImageCardMediumEntity

class ImageCardMediumAdapter(
    private val onActionClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ImageCardMediumEntity>()

    /**
     * Clears and then copies, so the adapter holds exactly the given elements in their order.
     * notifyDataSetChanged then makes RecyclerView rebind all visible rows.
     */
    fun setItems(items: List<ImageCardMediumEntity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ImageCardMediumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageCardMediumViewHolder(binding)
    }

    /**
     * No viewType is used, and every holder is an ImageCardMediumViewHolder, so this cast cannot
     * fail here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageCardMediumViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ImageCardMediumViewHolder(
        private val binding: ImageCardMediumItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ImageCardMediumEntity) {
            // The card's date slot takes the entity's description, and its description slot takes
            // the body.
            binding.root.argument = ImageCardMedium.Argument(
                imgUrl = item.imageUrl, title = item.title,
                description = item.body, date = item.description
            )

            // The listener is replaced on each bind, so recycled holders report the entity they
            // currently display.
            binding.root.setOnClickListener { handleClick(this@ImageCardMediumAdapter, item, it) }
        }

        private fun handleClick(
            adapter: ImageCardMediumAdapter,
            item: ImageCardMediumEntity,
            it: View
        ) {
            adapter.onActionClick(item.action)
        }
    }
}
