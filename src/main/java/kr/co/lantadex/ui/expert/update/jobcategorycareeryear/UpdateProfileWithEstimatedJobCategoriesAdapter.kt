/*
 * Shows estimated job categories in a RecyclerView list and diffs list updates by id and by
 * equality. getItemViewType gives the first row its own view type, and onCreateViewHolder applies
 * the label visibility for that type once. Binding only sets the name text. A throttled tap on a
 * row's select view passes that row's current item to the constructor callback.
 */
package kr.co.lantadex.ui.expert.update.jobcategorycareeryear

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.util.throttleClick
import kr.co.lantadex.binding.CreateProfileWithEstimatedJobCategoryBinding
import kr.co.lantadex.domain.entity.expert.EstimatedJobCategory as EstimatedJobCategory2

class UpdateProfileWithEstimatedJobCategoriesAdapter(
    private val onClickEstimatedJobCategory: (item: EstimatedJobCategory2) -> Unit
) : ListAdapter<EstimatedJobCategory2, UpdateProfileWithEstimatedJobCategoriesAdapter.EstimatedJobCategoryViewHolder>(
    JobCategoryDiffCallback()
) {
    private enum class ViewType {
        JOB_CATEGORY_NAME,
        JOB_CATEGORY_NAME_WITH_LABEL;

        companion object {
            /**
             * Maps an int back to a ViewType by ordinal. Any unknown value falls back to
             * JOB_CATEGORY_NAME, which hides the label.
             */
            fun get(value: Int) = values().firstOrNull { it.ordinal == value } ?: JOB_CATEGORY_NAME
        }
    }

    inner class EstimatedJobCategoryViewHolder(
        private val binding: CreateProfileWithEstimatedJobCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(estimatedJobCategory: EstimatedJobCategory2) = with(binding) {
            txtJobCategory.text = estimatedJobCategory.name
        }

        fun getBinding() = binding
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EstimatedJobCategoryViewHolder {
        val holder = EstimatedJobCategoryViewHolder(
            CreateProfileWithEstimatedJobCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        // Only the first item shows the label
        when (ViewType.get(viewType)) {
            ViewType.JOB_CATEGORY_NAME_WITH_LABEL -> {
                // Visibility is set here and never in bind. This stays correct because
                // RecyclerView reuses holders only within the same view type.
                holder.getBinding().txtLabel.visibility = View.VISIBLE
            }
            else -> {
                holder.getBinding().txtLabel.visibility = View.GONE
            }
        }

        holder.getBinding().txtSelect.throttleClick {
            // The position is read when the click happens, not when the holder is created. This
            // way a reused holder reports the item it currently shows.
            onClickEstimatedJobCategory(getItem(holder.bindingAdapterPosition))
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: EstimatedJobCategoryViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // For example, with three items the view types are 1, 0 and 0, so only row 0 shows the
            // label.
            0 -> ViewType.JOB_CATEGORY_NAME_WITH_LABEL.ordinal
            else -> ViewType.JOB_CATEGORY_NAME.ordinal
        }
    }

    private class JobCategoryDiffCallback : DiffUtil.ItemCallback<EstimatedJobCategory2>() {
        override fun areItemsTheSame(
            oldItem: EstimatedJobCategory2,
            newItem: EstimatedJobCategory2
        ): Boolean {
            // Matching by id lets DiffUtil treat an entry whose other fields changed as the same
            // row and update it in place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: EstimatedJobCategory2,
            newItem: EstimatedJobCategory2
        ): Boolean {
            // This uses the entity's equals, so a changed name under the same id triggers a
            // rebind.
            return oldItem == newItem
        }
    }
}
