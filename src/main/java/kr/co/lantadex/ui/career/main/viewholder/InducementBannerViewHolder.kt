/*
 * Shows a fixed banner that invites the user to fill in their profile; a tap is forwarded to the
 * model's clickBanner.
 */
package kr.co.lantadex.ui.career.main.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.util.StringUtils
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerProfileInducementBinding
import kr.co.lantadex.ui.career.main.item.RecommendationJobPostingUIModel.ProfileInducementModel

class InducementBannerViewHolder(
    private val binding: CareerProfileInducementBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The title does not depend on the model, so it is built once per holder here rather than on
     * every bind; accent receives the full title, the keyword from a second string resource and
     * the secondary100 color.
     */
    init {
        val title = binding.txtTitle.resources.getString(R.string.career_profile_inducement_title)
        val keyword = binding.txtTitle.resources.getString(R.string.career_profile_inducement_title_keyword)
        binding.txtTitle.text = StringUtils.accent(
            title, keyword,
            ContextCompat.getColor(binding.txtTitle.context, R.color.secondary100)
        )
    }

    fun bind(model: ProfileInducementModel) {
        // Replaced on each bind so the tap reaches the current model.
        binding.root.setOnClickListener { view ->
            onBannerClicked(model, view)
        }
    }

    private fun onBannerClicked(model: ProfileInducementModel, view: View) {
        model.clickBanner()
    }
}
