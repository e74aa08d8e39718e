/*
 * Renders large image card entities as design-system ImageCardLarge rows in a RecyclerView and
 * forwards a tapped row's action string to the constructor callback. setItems fills the private
 * list. RecyclerView then asks for its size, creates each holder with a fresh binding, and binds
 * each holder to the entry at its position.
 */
package kr.co.lantadex.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.home.ImageCardLarge
import kr.co.lantadex.binding.ImageCardLargeItemBinding
import kr.co.lantadex.domain.entity.home.ImageCardLargeEntity

class ImageCardLargeAdapter(
    private val onActionClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ImageCardLargeEntity>()

    /**
     * The incoming elements are copied, so the adapter's contents change only through this method.
     */
    fun setItems(items: List<ImageCardLargeEntity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ImageCardLargeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageCardLargeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageCardLargeViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ImageCardLargeViewHolder(
        private val binding: ImageCardLargeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ImageCardLargeEntity) {
            // The entity's body fills the card description, and the entity's description fills the
            // date.
            binding.root.argument = ImageCardLarge.Argument(
                imgUrl = item.imageUrl, title = item.title,
                description = item.body, date = item.description
            )

            // This is set on every bind, so a reused holder's taps report its current item rather
            // than an earlier one.
            binding.root.setOnClickListener { handleClick(this@ImageCardLargeAdapter, item, it) }
        }

        private fun handleClick(
            adapter: ImageCardLargeAdapter,
            item: ImageCardLargeEntity,
            it: View
        ) {
            adapter.onActionClick(item.action)
        }
    }
}
