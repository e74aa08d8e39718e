/*
 * Adapts a fixed list of card images to a RecyclerView and reports taps to the caller by adapter
 * position. Every item is also told whether any image in the list is portrait.
 */
package kr.co.lantadex.ui.myprofile.mastercard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.MasterCardImageItemBinding
import kr.co.lantadex.data.entity.card.Image

class MasterCardImageAdapter(
    cardImages: List<Image>,
    private val onClickItem: (position: Int) -> Unit
) : RecyclerView.Adapter<MasterCardImageViewHolder>() {

    private val images = cardImages

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MasterCardImageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = MasterCardImageItemBinding.inflate(layoutInflater, parent, false)
        return MasterCardImageViewHolder(binding).apply {
            // The listener is attached once, when the holder is created. It reads adapterPosition
            // at tap time, so a recycled holder reports its current row and not the row it was
            // first created for.
            this.binding.root.setOnClickListener {
                onClickItem(this.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: MasterCardImageViewHolder, position: Int) {
        val image = images[position]
        // This is recomputed over the whole list on each bind, so every item gets the same flag.
        // An isPortrait() result of null counts as not portrait.
        val hasPortraitImage = images.any { it.isPortrait() == true }
        holder.bind(image, hasPortraitImage)
    }
}
