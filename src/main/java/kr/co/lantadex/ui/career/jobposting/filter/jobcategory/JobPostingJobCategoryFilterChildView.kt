/*
 * Row view for one child job category: it inflates its binding layout into itself at construction,
 * and bind only swaps the model, so rebinding a recycled row is cheap.
 */
package kr.co.lantadex.ui.career.jobposting.filter.jobcategory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.lantadex.binding.JobPostingJobCategoryFilterChildBinding

class JobPostingJobCategoryFilterChildView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * Attached on inflate, so the layout becomes a child of this ConstraintLayout.
     */
    private val binding = JobPostingJobCategoryFilterChildBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun bind(model: JobPostingJobCategoryFilterChildModel) {
        binding.model = model
    }
}
