/*
 * Lists name-card entities in a RecyclerView using design-system ImageCardNameCard views. It
 * reports taps by calling the constructor callback with the row's action string. Callers must go
 * through setItems to change the rows, because RecyclerView counts and binds from that private
 * list.
 */
package kr.co.lantadex.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.home.ImageCardNameCard
import kr.co.lantadex.binding.ImageCardNameCardItemBinding
import kr.co.lantadex.domain.entity.home.ImageCardNameCardEntity

class ImageCardNameCardAdapter(
    private val onActionClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ImageCardNameCardEntity>()

    /**
     * Duplicates in the input are kept as separate rows, and nothing is filtered or sorted.
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun setItems(items: List<ImageCardNameCardEntity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ImageCardNameCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageCardNameCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageCardNameCardViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ImageCardNameCardViewHolder(
        private val binding: ImageCardNameCardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ImageCardNameCardEntity) {
            // The entity's body is shown as the company, and its description is shown as the
            // responsibility.
            binding.root.argument = ImageCardNameCard.Argument(
                imgUrl = item.imageUrl, title = item.title,
                company = item.body, responsibility = item.description
            )

            // The listener is replaced on each bind, so after recycling it refers to the item now
            // displayed.
            binding.root.setOnClickListener { handleClick(this@ImageCardNameCardAdapter, item, it) }
        }

        private fun handleClick(
            adapter: ImageCardNameCardAdapter,
            item: ImageCardNameCardEntity,
            it: View
        ) {
            adapter.onActionClick(item.action)
        }
    }
}
