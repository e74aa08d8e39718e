/*
 * Shows the number of matching job postings with part of the text accented, and the current sort
 * order as a tappable label.
 */
package kr.co.lantadex.ui.career.main.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.util.StringUtils
import com.lantadex.domain.entity.career.JobPostingSortType
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerJobPostingCountBinding
import kr.co.lantadex.ui.career.main.item.CareerMainItem.CountModel

class JobPostingCountViewHolder(
    private val binding: CareerJobPostingCountBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: CountModel) {
        val context = binding.txtCount.context

        // Both patterns are filled with the same count; with 12 postings both strings carry 12,
        // and accent then gets the full sentence, the highlight string and the secondary100 color.
        val highlight = String.format(
            context.getString(R.string.career_job_posting_search_count_highlight),
            model.jobPostingCount
        )
        val countText = String.format(
            context.getString(R.string.career_job_posting_search_count),
            model.jobPostingCount
        )
        binding.txtCount.text = StringUtils.accent(
            countText,
            highlight,
            ContextCompat.getColor(context, R.color.secondary100)
        )

        // The when is exhaustive over the three JobPostingSortType values, so a new enum value
        // will not compile here until it gets a label.
        binding.txtSort.text = when (model.sortType) {
            JobPostingSortType.START_AT_DESC -> {
                context.resources.getString(R.string.career_job_posting_search_sort_start_at_desc)
            }
            JobPostingSortType.RECOMMENDED -> {
                context.resources.getString(R.string.career_job_posting_search_sort_recommend)
            }
            JobPostingSortType.ENDS_AT_ASC -> {
                context.resources.getString(R.string.career_job_posting_search_sort_ends_at_asc)
            }
        }
        binding.txtSort.setOnClickListener { view ->
            onSortClicked(model, view)
        }
    }

    /**
     * Passes the sort type shown now, not a newly chosen one.
     */
    private fun onSortClicked(model: CountModel, view: View) {
        model.changeSort(model.sortType)
    }
}
