/*
 * Shows a fixed list of careers as CareerItemViewHolder rows that all share the same card, and
 * reports a tapped row's career through onClickItem.
 */
package kr.co.lantadex.ui.expert.update.career

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.binding.ProfileCareerEditItemBinding

class CareerListAdapter(private val careers: List<Career>, private val card: Card?, private val onClickItem: (Career) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun getItemCount(): Int {
		return careers.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// The click listener is attached once per holder and reads adapterPosition at click time,
		// so a recycled holder reports the career it currently shows.
		return CareerItemViewHolder(
			ProfileCareerEditItemBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			),
			card
		).apply { this.binding.root.setOnClickListener { v -> onItemClicked(this, v) } }
	}

	private fun onItemClicked(holder: CareerItemViewHolder, v: View) {
		onClickItem.invoke(
			careers[holder.adapterPosition]
		)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is CareerItemViewHolder) {
			holder.bind(careers[position])
		}
	}
}
