/*
 * Draws one job sub-category row, keeping the bound item and dimming and disabling the row when it
 * is marked disabled.
 */
package kr.co.lantadex.ui.expert.search.job

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import butterknife.ButterKnife
import kr.co.lantadex.binding.ExpertSearchJobCategorySubItemBinding
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.ui.base.view.BaseItemView

class ExpertSearchJobCategorySubItemView(context: Context, attrs: AttributeSet?) : BaseItemView<JobSubCategory>(context, attrs) {

	constructor(context: Context) : this(context, null)

	/**
	 * Set only in bind, so reading it before the first bind throws.
	 */
	private lateinit var jobSubCategory: JobSubCategory

	private val binding = ExpertSearchJobCategorySubItemBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		ButterKnife.bind(this)
	}

	fun bind(jobSubCategory: JobSubCategory, disabled: Boolean) {
		this.jobSubCategory = jobSubCategory
		binding.txtSubName.text = jobSubCategory.name
		// A disabled row is turned off as a whole, but only its text is faded, to 0.4 alpha.
		isEnabled = !disabled
		binding.txtSubName.alpha = if (disabled) 0.4f else 1f
	}
}
