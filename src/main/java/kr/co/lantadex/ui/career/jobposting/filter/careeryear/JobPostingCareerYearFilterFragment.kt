/*
 * Shows a number picker of career-year choices inside a parent filter screen. It shares
 * JobPostingFilterViewModel with its parent, observing the list of choices to fill the picker and
 * the checked index to select an entry. The binding is created in onCreateView and released in
 * onDestroyView.
 */
package kr.co.lantadex.ui.career.jobposting.filter.careeryear

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobPostingCareerYearFilterBinding
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel

/**
 * 경력연수 선택 화면.
 */
@AndroidEntryPoint
class JobPostingCareerYearFilterFragment: Hilt_JobPostingCareerYearFilterFragment() {
    /**
     * Scoping the ViewModel to the parent fragment gives this screen the same instance as the
     * parent, and it throws if the fragment has no parent fragment.
     */
    private val viewModel by viewModels<JobPostingFilterViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private var binding: JobPostingCareerYearFilterBinding? = null
    private val getBinding: JobPostingCareerYearFilterBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_job_posting_career_year_filter,
            container,
            false
        )
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.viewModel = viewModel
        // Setting the view lifecycle owner lets LiveData used in layout expressions update the
        // views.
        getBinding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
    }

    private fun observeViewModel() = with(viewModel) {
        submitJobPostingCareerYears.observe(viewLifecycleOwner, ::bindCareerYears)
        checkedJobPostingCareerYearValue.observe(viewLifecycleOwner, ::bindCheckedValue)
    }

    private fun bindCareerYears(careerYears: List<JobPostingCareerYearModel>) {
        getBinding.pickerCareerYear.apply {
            // Each label is the model's string resource formatted with its number: value for
            // Number and max for More, while Unrelated and Default pass null.
            displayedValues = careerYears
                .map { careerYear ->
                    val number = when (careerYear) {
                        is JobPostingCareerYearModel.Number -> careerYear.value
                        is JobPostingCareerYearModel.Unrelated -> null
                        is JobPostingCareerYearModel.More -> careerYear.max
                        is JobPostingCareerYearModel.Default -> null
                    }
                    getString(careerYear.textResId).format(number)
                }
                .toTypedArray()
            minValue = 0
            // The picker value is an index into careerYears, so 5 entries give the range 0 to 4.
            maxValue = careerYears.size - 1
            // Turning off wrapping stops the wheel from scrolling past the last entry back to the
            // first.
            wrapSelectorWheel = false
        }
    }

    private fun bindCheckedValue(value: Int) {
        // The observed value is a list index and must fall within the minValue to maxValue range
        // set in bindCareerYears.
        getBinding.pickerCareerYear.value = value
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and clearing the field drops the view references after the view is destroyed,
        // so getBinding must not be used afterwards.
        getBinding.unbind()
        binding = null
    }
}
