/*
 * Styles a section title from its model: padding, text appearance, text and color.
 */
package kr.co.lantadex.ui.career.main.viewholder

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerJobPostingTitleBinding
import kr.co.lantadex.ui.career.main.item.CareerMainItem.TitleModel

class TitleViewHolder(
    private val binding: CareerJobPostingTitleBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: TitleModel) {
        val context = binding.root.context

        // Left and right padding are fixed at spacing_20 and bottom is 0; only the top comes from
        // the model, as a dimension resource id.
        binding.root.setPadding(
            context.resources.getDimensionPixelSize(R.dimen.spacing_20),
            context.resources.getDimensionPixelSize(model.paddingTop),
            context.resources.getDimensionPixelSize(R.dimen.spacing_20),
            0
        )

        // The appearance goes first, because a text color in that style would otherwise replace
        // model.titleColor.
        TextViewCompat.setTextAppearance(binding.txtTitle, model.titleStyle)
        binding.txtTitle.text = model.title
        binding.txtTitle.setTextColor(ContextCompat.getColor(context, model.titleColor))
    }
}
