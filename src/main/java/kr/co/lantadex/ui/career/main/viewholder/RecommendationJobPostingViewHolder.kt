/*
 * Shows one recommended job posting in a recycler row and reports taps on the row or its bookmark
 * button to callbacks, identified by the holder's adapter position. The click listeners are set
 * once at construction. bind refreshes the logo, texts, chips and bookmark state each time the
 * holder is reused for another item.
 */
package kr.co.lantadex.ui.career.main.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerRecommendationJobPostingItemBinding
import kr.co.lantadex.ui.career.main.item.RecommendationJobPostingUIModel

class RecommendationJobPostingViewHolder(
    private val binding: CareerRecommendationJobPostingItemBinding,
    private val onClickJobPosting: (Int) -> Unit,
    private val onClickBookmark: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(this::onItemClick)
        binding.btnBookmark.setOnClickListener(this::onBookmarkClick)
    }

    private fun onItemClick(view: View) {
        onClickJobPosting.invoke(bindingAdapterPosition)
    }

    private fun onBookmarkClick(view: View) {
        // Redraws the icon from the button's current checked state before the callback receives
        // the position.
        updateBookmark(binding.btnBookmark.isChecked)
        onClickBookmark.invoke(bindingAdapterPosition)
    }

    fun bind(model: RecommendationJobPostingUIModel.JobPostingModel) {
        val jobPosting = model.jobPosting
        updateBookmark(model.isBookmark)
        binding.imgLogo.argument = CareerCompanyLogo.Argument.Company(CareerCompanyLogo.Style.OUTLINE, jobPosting.organization?.logo)
        binding.txtTitle.text = jobPosting.title
        binding.txtCompanyName.text = jobPosting.organization?.name
        binding.chipGroup.bind(model.chips)
    }

    /**
     * Keeps the checked flag and the filled or outline icon in step, and both bind and the click
     * path go through it.
     */
    private fun updateBookmark(isChecked: Boolean) {
        binding.btnBookmark.isChecked = isChecked
        binding.btnBookmark.setBackgroundResource(if (isChecked) R.drawable.icon_bookmark_filled_m else R.drawable.icon_bookmark_m)
    }

}
