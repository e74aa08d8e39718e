/*
 * Binds a banner row whose only behavior is a tap on its root view, which calls the model's
 * onClick; nothing from the model is drawn here.
 */
package kr.co.lantadex.ui.career.main.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CareerJobPostingBannerBinding
import kr.co.lantadex.ui.career.main.item.CareerMainItem.BannerModel

class ActionViewHolder(
    private val binding: CareerJobPostingBannerBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: BannerModel) {
        binding.root.setOnClickListener { view ->
            onModelClicked(model, view)
        }
    }

    private fun onModelClicked(model: BannerModel, view: View) {
        model.onClick()
    }
}
