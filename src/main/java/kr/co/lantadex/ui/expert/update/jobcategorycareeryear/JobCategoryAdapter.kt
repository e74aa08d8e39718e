/*
 * Shows one tappable row whose text is the first string of the submitted list; tapping the row
 * calls onClickSearchJobCategory. The click handler is attached once per holder when it is
 * created, so binding only updates the text.
 */
package kr.co.lantadex.ui.expert.update.jobcategorycareeryear

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.util.throttleClick
import kr.co.lantadex.binding.CreateProfileWithSearchJobCategoryBinding
import kr.co.lantadex.ui.adapter.StringDiffCallback

class JobCategoryAdapter(
    private val onClickSearchJobCategory: () -> Unit
) : ListAdapter<String, JobCategoryAdapter.JobCategoryViewHolder>(StringDiffCallback()) {

    /**
     * The listener goes on itemView through throttleClick here rather than in onBindViewHolder, so
     * rebinding a recycled holder never attaches a second handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobCategoryViewHolder {
        return JobCategoryViewHolder(
            binding = CreateProfileWithSearchJobCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ).apply {
            with(itemView) {
                throttleClick {
                    onClickSearchJobCategory()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: JobCategoryViewHolder, position: Int) {
        holder.bind(title = getItem(position))
    }

    /**
     * The count is fixed at 1 whatever the list size, so only position 0 is ever bound; getItem(0)
     * throws if the submitted list is empty, so callers must submit at least one string.
     */
    override fun getItemCount(): Int = 1

    inner class JobCategoryViewHolder(
        private val binding: CreateProfileWithSearchJobCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            binding.txtJobCategory.text = title
        }
    }
}
