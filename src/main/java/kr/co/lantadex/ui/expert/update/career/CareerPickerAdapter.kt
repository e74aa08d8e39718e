/*
 * Lists careers as single-choice radio rows; selectedPosition holds the chosen row (-1 for none),
 * selectedItem reads it, and each tap updates it and tells the listener.
 */
package kr.co.lantadex.ui.expert.update.career

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.binding.CareerPickerBinding

class CareerPickerAdapter(private val careers: List<Career>, private val listener: CareerPickerDialog.ItemSelectListener) : RecyclerView.Adapter<CareerRadioViewHolder>() {

	private var selectedPosition = -1

	val selectedItem: Career?
		get() = if (selectedPosition >= 0) {
			careers[selectedPosition]
		} else null

	override fun getItemCount(): Int {
		return careers.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CareerRadioViewHolder {
		val viewHolder = CareerRadioViewHolder(CareerPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		viewHolder.binding.root.setOnClickListener { v -> onCareerItemClicked(viewHolder, v) }
		return viewHolder
	}

	/**
	 * Only the previously selected row is rebound, which unchecks it through bind since its
	 * position no longer matches selectedPosition.
	 */
	private fun onCareerItemClicked(viewHolder: CareerRadioViewHolder, v: View) {
		val lastSelectedPosition = selectedPosition
		selectedPosition = viewHolder.adapterPosition
		listener.onItemSelected()
		notifyItemChanged(lastSelectedPosition)
	}

	/**
	 * Check state comes only from selectedPosition, so rebinding a recycled row clears a stale
	 * check.
	 */
	override fun onBindViewHolder(holder: CareerRadioViewHolder, position: Int) {
		holder.bind(careers[position], selectedPosition == position)
	}
}
