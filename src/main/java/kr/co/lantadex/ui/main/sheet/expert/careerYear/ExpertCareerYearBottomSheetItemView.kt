/*
 * Displays one year in the career-year slider and recolors its text to show whether it is
 * selected. It also scales the text when the slider asks it to through Scalable.
 */
package kr.co.lantadex.ui.main.sheet.expert.careerYear

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertCareerYearsBottomSheetItemBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.common.view.component.Scalable

class ExpertCareerYearBottomSheetItemView(context: Context) : BaseView(context), Scalable {

    private val binding = ExpertCareerYearsBottomSheetItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read by the sheet's slider callback to learn which year the selected view shows.
     */
    var careerYear = 1

    fun bind(item: Int, onItemClick: ((Int) -> Unit)?) {
        careerYear = item
        binding.txtItem.text = item.toString()

        // Views are recycled, so every bind clears any highlight left from a previous year; the
        // slider callback re-applies it.
        setIsSelected(false)

        setOnClickListener { onItemClicked(onItemClick, item, it) }
    }

    private fun onItemClicked(onItemClick: ((Int) -> Unit)?, item: Int, v: View) {
        onItemClick?.invoke(item)
    }

    fun setIsSelected(selected: Boolean) {
        binding.txtItem.setTextColor(
            ContextCompat.getColor(
                context,
                if (selected) {
                    R.color.contents000
                }
                else {
                    R.color.contents200
                }
            )
        )
    }

    /**
     * Scales only the text, not the whole item, by the same factor on both axes.
     */
    override fun scale(percenet: Float) {
        binding.txtItem.let {
            it.scaleX = percenet
            it.scaleY = percenet
        }
    }
}
