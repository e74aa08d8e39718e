/*
 * Row view for a job subcategory: bind shows its name and checks the radio button when selected.
 * Both values are set on every call, so reusing the view leaves no stale state.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.content.Context
import android.view.LayoutInflater
import kr.co.lantadex.binding.ExpertSearchJobSubCategoryRadioItemBinding
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.ui.base.view.BaseView

class ExpertSearchJobSubCategoryRadioItemView(
    context: Context
) : BaseView(context) {
    private val binding: ExpertSearchJobSubCategoryRadioItemBinding = ExpertSearchJobSubCategoryRadioItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(jobSubCategory: JobSubCategory, isSelected: Boolean) {
        binding.txtCategory.text = jobSubCategory.name
        binding.btnRadio.isChecked = isSelected
    }
}
