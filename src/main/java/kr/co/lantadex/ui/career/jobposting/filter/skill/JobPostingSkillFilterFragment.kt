/*
 * Shows the skill filter inside a parent filter fragment and shares that parent's
 * JobPostingFilterViewModel. The view is inflated with data binding, and the binding receives the
 * view model and the view lifecycle owner. Then the list is set up and the LiveData observers are
 * attached. setupRecyclerView must run first, because the skill observer uses the adapter. Skill
 * lists from the view model go straight to the adapter, and each change of the selected filter
 * type scrolls the list back to the top.
 */
package kr.co.lantadex.ui.career.jobposting.filter.skill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobPostingFilterSkillBinding
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel

@AndroidEntryPoint
class JobPostingSkillFilterFragment : Hilt_JobPostingSkillFilterFragment() {

    private var binding: JobPostingFilterSkillBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws a
     * NullPointerException.
     */
    private val getBinding get() = binding!!

    // Shared with the parent filter fragment
    private val viewModel by viewModels<JobPostingFilterViewModel>({ requireParentFragment() })

    private lateinit var adapter: JobPostingSkillAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<JobPostingFilterSkillBinding>(
            inflater, R.layout.fragment_job_posting_skill_filter, container, false
        )
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.viewModel = viewModel
        // Lets LiveData expressions in the layout update while the view is alive.
        getBinding.lifecycleOwner = viewLifecycleOwner
        setupRecyclerView()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding.unbind()
        // Drops the reference so the fragment does not keep the destroyed view between
        // onDestroyView and the next onCreateView.
        binding = null
    }

    private fun setupRecyclerView() {
        adapter = JobPostingSkillAdapter()
        getBinding.list.adapter = adapter
        // With no item animator, the remove-plus-insert a toggle produces is applied without
        // animation.
        getBinding.list.itemAnimator = null

        // Lays items out left to right and wraps them onto new rows, packing each row toward the
        // start edge.
        getBinding.list.layoutManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
    }

    private fun observeViewModel() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.selectedFilterType.observe(viewLifecycleOwner) {
            getBinding.list.smoothScrollToPosition(0)
        }
        viewModel.submitJobPostingSkills.observe(viewLifecycleOwner) { submitJobPostingSkills ->
            adapter.submitList(submitJobPostingSkills)
        }
    }
}
