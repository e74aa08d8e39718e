/*
 * Shows one sub-category row with its name and a radio button that reflects whether it is
 * selected. The layout is inflated into this view once, and bind may be called again to show other
 * data.
 */
package kr.co.lantadex.ui.community.profile.job

import android.content.Context
import android.view.LayoutInflater
import kr.co.lantadex.binding.ExpertSearchJobSubCategoryRadioItemBinding
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.ui.base.view.BaseView

class CommunityProfileSearchJobCategoryRadioItemView(context: Context) : BaseView(context) {

    data class Argument(val jobSubCategory: JobSubCategory, val isSelected: Boolean)

    val binding: ExpertSearchJobSubCategoryRadioItemBinding =
        ExpertSearchJobSubCategoryRadioItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(argument: Argument) {
        binding.txtCategory.text = argument.jobSubCategory.name
        /**
         * The checked state comes from the Argument.
         */
        binding.btnRadio.isChecked = argument.isSelected
    }
}
