/*
 * Lays out an empty-state row from its model: top padding, an image and two optional texts.
 */
package kr.co.lantadex.ui.career.main.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CareerJobPostingEmptyBinding
import kr.co.lantadex.ui.career.main.item.CareerMainItem.EmptyModel

class EmptyStateViewHolder(
    private val binding: CareerJobPostingEmptyBinding
) : RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context

    fun bind(model: EmptyModel) {
        val title = model.title
        val message = model.message
        // model.paddingTop is a dimension resource id converted to pixels here; only the top
        // padding changes, the other three sides keep their current values.
        val paddingTop = context.resources.getDimensionPixelSize(model.paddingTop)

        binding.root.setPadding(
            binding.root.paddingLeft,
            paddingTop,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        // INVISIBLE keeps the image's space so the layout does not shift, while a null title or
        // message uses GONE and frees its space.
        binding.imgEmpty.visibility = if (model.showImage) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.txtTitle.visibility = if (title == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.txtMessage.visibility = if (message == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.txtTitle.text = title
        binding.txtMessage.text = message
        // The image resource is set even when the image is hidden.
        binding.imgEmpty.setImageResource(model.imageRes)
    }
}
