/*
 * Row view for a job category group. bind shows the category name, and when the row is selected it
 * sets the name in bold and turns the fold arrow 180 degrees.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchJobCategoryGroupItemBinding
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.ui.base.view.BaseView

class ExpertSearchJobCategoryGroupItemView(
    context: Context
) : BaseView(context) {
    private val binding: ExpertSearchJobCategoryGroupItemBinding = ExpertSearchJobCategoryGroupItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(jobCategory: JobCategory, isSelected: Boolean) {
        binding.txtName.text = jobCategory.name
        // The font is loaded again on every bind. The style is chosen on every call, so a reused
        // row never keeps a stale bold.
        binding.txtName.setTypeface(ResourcesCompat.getFont(context, R.font.pretendard_regular), if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        binding.imgFold.rotation = if (isSelected) 180f else 0f
    }
}
