/*
 * Draws a job category header row, bolding the name and turning the fold arrow to match whether
 * the category is expanded. bind takes a SearchJobCategory wrapper and applies its expanded flag
 * to both the text style and the arrow.
 */
package kr.co.lantadex.ui.expert.search.job

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import butterknife.ButterKnife
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchJobCategoryNameItemBinding
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.ui.base.view.BaseItemView

class ExpertSearchJobCategoryNameItemView(context: Context) : BaseItemView<JobCategory>(context) {

	private val binding = ExpertSearchJobCategoryNameItemBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		ButterKnife.bind(this)
	}

	/**
	 * isExpanded is mutable, so a caller can toggle it on the same object and bind again.
	 */
	data class SearchJobCategory(val jobCategory: JobCategory, var isExpanded: Boolean)

	fun bind(searchJobCategory: SearchJobCategory) {
		bindName(searchJobCategory.jobCategory.name, searchJobCategory.isExpanded)
		setFoldImg(searchJobCategory.isExpanded)
	}

	private fun bindName(name: String, expanded: Boolean) {
		binding.txtName.text = name
		// The regular font is drawn bold when expanded and normal otherwise.
		binding.txtName.setTypeface(ResourcesCompat.getFont(context, R.font.pretendard_regular),
				if (expanded) Typeface.BOLD else Typeface.NORMAL)
	}

	private fun setFoldImg(expanded: Boolean) {
		// Turned half a turn when expanded and back to 0 degrees when collapsed.
		binding.imgFold.rotation = if (expanded) 180f else 0f
	}
}
