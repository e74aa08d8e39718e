/*
 * Shows one job subcategory name with a delete button whose click hands that same subcategory to
 * the supplied callback.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import kr.co.lantadex.binding.ExpertJobCategoryItemBinding
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.ui.base.view.BaseView

class ExpertJobCategoryItemView : BaseView {
    private val binding: ExpertJobCategoryItemBinding

    @JvmOverloads
    constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, set, defStyleAttr)

    init{
        binding = ExpertJobCategoryItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(jobSubCategory: JobSubCategory, onDelete: (JobSubCategory) -> Unit) {
        binding.txtJobCategory.text = jobSubCategory.name

        // Rebinding replaces this listener, so only the latest callback and item are used.
        binding.btnDeleteJobCategory.setOnClickListener {
            onDelete(jobSubCategory)
        }
    }
}
