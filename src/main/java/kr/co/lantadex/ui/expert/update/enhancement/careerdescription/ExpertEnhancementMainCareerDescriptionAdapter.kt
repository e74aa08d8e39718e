/*
 * Shows the per-task career description entries in a RecyclerView and tells lists apart by item id
 * and content when a new list is submitted. Each row shows its title and then either the detail
 * text or, when there is no detail, an inducement view instead. A row click passes the item
 * currently at that row to the callback given to the constructor.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lantadex.util.isNotNullNorEmpty

import kr.co.lantadex.binding.ExpertEnhancementMainCareerDescriptionByTaskBinding

class ExpertEnhancementMainCareerDescriptionAdapter(
    private val onClickItem: (ExpertEnhancementMainCareerDescriptionByTask) -> Unit
) : ListAdapter<ExpertEnhancementMainCareerDescriptionByTask, ExpertEnhancementMainCareerDescriptionAdapter.ViewHolder>(
    DiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ExpertEnhancementMainCareerDescriptionByTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is attached once, when the holder is created, so it reads the position at
        // click time: a recycled holder may by then show a different item.
        return ViewHolder(binding).apply {
            itemView.setOnClickListener {
                val position = adapterPosition
                // The position is NO_POSITION while the holder is being removed or before layout,
                // and getItem would then be called with an invalid index.
                if (position != RecyclerView.NO_POSITION) {
                    onClickItem(getItem(position))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ExpertEnhancementMainCareerDescriptionByTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExpertEnhancementMainCareerDescriptionByTask) {
            binding.txtTitle.text = item.title
            // Both branches set both visibilities because holders are reused. Without that, a row
            // without detail could keep the detail view from an earlier item. The old detail text
            // is left in place but hidden.
            if (item.detail.isNotNullNorEmpty()) {
                binding.txtDetail.visibility = View.VISIBLE
                binding.txtDetailInducement.visibility = View.GONE
                binding.txtDetail.text = item.detail
            } else {
                binding.txtDetail.visibility = View.GONE
                binding.txtDetailInducement.visibility = View.VISIBLE
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ExpertEnhancementMainCareerDescriptionByTask>() {
        override fun areItemsTheSame(
            oldItem: ExpertEnhancementMainCareerDescriptionByTask,
            newItem: ExpertEnhancementMainCareerDescriptionByTask
        ): Boolean {
            // Ids are given by the presenter from list positions, so an edited task keeps its id
            // and its row is updated in place rather than replaced.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ExpertEnhancementMainCareerDescriptionByTask,
            newItem: ExpertEnhancementMainCareerDescriptionByTask
        ): Boolean {
            // Content equality uses the item type's equals, so a change to the title or the detail
            // rebinds the row.
            return oldItem == newItem
        }
    }
}
