/*
 * Shows the company-size filter page by inflating a data-binding layout and handing it the filter
 * view model owned by the parent fragment, so this page and its sibling filter pages share one
 * filter state. The binding exists only between onCreateView and onDestroyView: it is stored on
 * inflate, wired to the view model and view lifecycle in onViewCreated, and released when the view
 * is destroyed.
 */
package kr.co.lantadex.ui.career.jobposting.filter.companysize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobPostingFilterCompanySizeBinding
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel

@AndroidEntryPoint
class JobPostingCompanySizeFilterFragment : Hilt_JobPostingCompanySizeFilterFragment() {

    private var binding: JobPostingFilterCompanySizeBinding? = null

    /**
     * Scoped to the parent fragment rather than this one, so every filter page under the same
     * parent reads and writes the same instance; requireParentFragment throws if there is no
     * parent.
     */
    private val viewModel by viewModels<JobPostingFilterViewModel>({ requireParentFragment() })

    /**
     * Throws outside the view lifecycle, when binding is null.
     */
    private fun requireBinding(): JobPostingFilterCompanySizeBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<JobPostingFilterCompanySizeBinding>(
            inflater,
            R.layout.fragment_job_posting_company_size_filter,
            container,
            false
        ).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().apply {
            this.viewModel = this@JobPostingCompanySizeFilterFragment.viewModel
            // Using the view lifecycle owner stops bound LiveData updates once the view is
            // destroyed, even though the fragment itself may live on.
            this.lifecycleOwner = this@JobPostingCompanySizeFilterFragment.viewLifecycleOwner
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinding and then clearing the field drop references to the destroyed view.
        requireBinding().unbind()
        binding = null
    }
}
