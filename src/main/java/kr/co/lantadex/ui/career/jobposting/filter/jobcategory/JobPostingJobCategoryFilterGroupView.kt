/*
 * Header row view for one job-category group: it inflates its binding layout into itself when
 * built, and bind sets the model, which the adapter passes with the list view's current expanded
 * flag copied in.
 */
package kr.co.lantadex.ui.career.jobposting.filter.jobcategory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.lantadex.binding.JobCategoryFilterGroupBinding

class JobPostingJobCategoryFilterGroupView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    private val binding = JobCategoryFilterGroupBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun bind(model: JobPostingJobCategoryFilterGroupModel) {
        binding.model = model
    }
}
