/*
 * Shows renewals with an optional loading footer, picking a row type for each RenewalsUIModel
 * entry and reporting taps on renewal rows to the listener. New lists arrive through ListAdapter's
 * submitList and are diffed with RenewalItemDiffCallback.
 */
package kr.co.lantadex.ui.mybook.renewal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.FooterProgressBarBinding
import kr.co.lantadex.binding.RenewalListItemBinding
import kr.co.lantadex.domain.entity.renewal.Renewal

class RenewalListAdapter(private val listener: OnItemClickListener) :
    ListAdapter<RenewalsUIModel, RecyclerView.ViewHolder>(RenewalItemDiffCallback()) {

    interface OnItemClickListener {
        fun onClickItem(renewal: Renewal)
    }

    /**
     * Layout resource ids double as view type ids; anything that is not a renewal row, that is
     * Loading, maps to the footer layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RenewalsUIModel.RenewalItem -> R.layout.view_renewal_list_item
            else -> R.layout.view_footer_progress_bar
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == R.layout.view_renewal_list_item) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = RenewalListItemBinding.inflate(layoutInflater, parent, false)
            RenewalItemViewHolder(binding).apply {
                // The listener is set once per holder and reads the position at click time, so it
                // stays right after rebinding or item moves.
                val onClickListener = View.OnClickListener { view ->
                    val adapterPosition = bindingAdapterPosition
                    // NO_POSITION means the holder is being removed or awaits layout, so the tap
                    // is ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
                    // The cast holds because this holder is only created for the renewal view
                    // type.
                    val renewal = getItem(adapterPosition) as RenewalsUIModel.RenewalItem
                    listener.onClickItem(renewal.renewal)
                }

                itemView.setOnClickListener(onClickListener)
            }
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = FooterProgressBarBinding.inflate(layoutInflater, parent, false)
            ProgressViewHolder(binding.root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders carry no data, so nothing is bound for them.
        if (holder is RenewalItemViewHolder) {
            val renewal = getItem(position) as RenewalsUIModel.RenewalItem
            holder.bind(renewal.renewal)
        }
    }
}
