/*
 * Binds one picker row: the radio button shows the company name and is checked only when the
 * adapter marks this row as selected.
 */
package kr.co.lantadex.ui.expert.update.career

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.binding.CareerPickerBinding

class CareerRadioViewHolder(val binding: CareerPickerBinding) : RecyclerView.ViewHolder(binding.root) {

	fun bind(career: Career, isSelected: Boolean) {
		binding.companyNameRadioButton.apply {
			text = career.company
			isChecked = isSelected
		}
	}
}
