/*
 * Shows survey entries in a RecyclerView. setItems replaces every row, and each row passes its
 * entry's title, expected time and reward fields to the root view as a Surveys.Argument. Tapping a
 * row sends that entry's action string to the constructor callback.
 */
package kr.co.lantadex.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.home.Surveys
import kr.co.lantadex.binding.SurveysItemBinding
import kr.co.lantadex.domain.entity.home.SurveysEntity

class SurveyAdapter(
    private val onActionClick: (action: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<SurveysEntity>()

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not show until setItems runs again. notifyDataSetChanged then redraws every row.
     */
    fun setItems(items: List<SurveysEntity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SurveysItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SurveyViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a SurveyViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SurveyViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class SurveyViewHolder(private val binding: SurveysItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SurveysEntity) {
            binding.root.argument =
                Surveys.Argument(
                    item.title,
                    item.expectedElapsedTime,
                    item.rewardImageUrl,
                    item.rewardDescription
                )
            binding.root.setOnClickListener {
                onActionClick(item.action)
            }
        }
    }
}
