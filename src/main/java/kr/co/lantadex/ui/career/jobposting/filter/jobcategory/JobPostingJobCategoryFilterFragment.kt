/*
 * Shows the job-category filter as an expandable list built in code, with no layout file. It
 * shares the parent fragment's filter view model, reports each child tap to it as a group and
 * child position, and replaces the list whenever the model publishes new group models. Only one
 * group stays open at a time. setUpListView must run before observeViewModel, because the observer
 * reads the adapter field that setup assigns.
 */
package kr.co.lantadex.ui.career.jobposting.filter.jobcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.lantadex.R
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel

@AndroidEntryPoint
class JobPostingJobCategoryFilterFragment : Hilt_JobPostingJobCategoryFilterFragment() {

    private val viewModel by viewModels<JobPostingFilterViewModel>({ requireParentFragment() })

    private lateinit var adapter: JobCategoryExpandableAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ExpandableListView {
        return ExpandableListView(context).apply {
            setPadding(0, resources.getDimensionPixelSize(R.dimen.spacing_12), 0, 0)
            // Lets list content scroll into the top padding instead of being clipped at it.
            clipToPadding = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast succeeds because onCreateView always returns an ExpandableListView.
        setUpListView(view as? ExpandableListView)
        observeViewModel()
    }

    private fun setUpListView(listView: ExpandableListView?) {
        listView?.run {
            val expandableAdapter = JobCategoryExpandableAdapter(context)
            this@JobPostingJobCategoryFilterFragment.adapter = expandableAdapter
            setAdapter(expandableAdapter)
            setGroupIndicator(null)
            divider = null
            setChildDivider(null)
            // Example: with group 1 open, expanding group 3 collapses groups 0, 1, 2 and any after
            // 3, leaving only 3 open.
            setOnGroupExpandListener { collapseOtherGroups(expandableAdapter, this, it) }
            setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
                viewModel.selectedJobCategory(groupPosition, childPosition)
                // Returning true marks the click as handled.
                true
            }
        }
    }

    // Keeps only the newly expanded group open
    private fun collapseOtherGroups(expandableAdapter: JobCategoryExpandableAdapter, listView: ExpandableListView, groupPosition: Int) {
        for (i in 0 until expandableAdapter.groupCount) {
            if (i != groupPosition) {
                // Collapsing a group that is already closed just returns false, so every other
                // index can be passed without checking.
                listView.collapseGroup(i)
            }
        }
    }

    private fun observeViewModel() {
        // Observed with the view lifecycle, so updates stop once the view is destroyed; each
        // emission replaces the whole list.
        viewModel.submitJobCategoryFilterModels.observe(viewLifecycleOwner) { submitJobCategories(adapter, it) }
    }

    private fun submitJobCategories(adapter: JobCategoryExpandableAdapter, jobCategories: List<JobPostingJobCategoryFilterGroupModel>) {
        adapter.submitList(jobCategories)
    }
}
