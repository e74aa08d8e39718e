/*
 * Base fragment for choosing a job subcategory from a searchable, expandable list of job
 * categories. onCreateView inflates the binding and calls the subclass hook setArguments.
 * onViewCreated then reads the CommonArgument and passes it to the presenter. initializeView wires
 * the search box and list before asking the presenter for data, which comes back through
 * onItemsLoaded. The fragment and presenter share one SearchModel, and a child click records
 * subCategory before the subclass hook runs.
 */
package kr.co.lantadex.ui.expert.search.job

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import kotlinx.android.parcel.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchJobCategoryBinding
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils

abstract class AbstractSearchJobCategoryFragment : BaseFragment(), ExpertSearchJobCategoryPresenter.ExpertSearchJobCategoryView {

    @Parcelize
    data class Ordinal(
            val index: Int
    ) : Parcelable

    @Parcelize
    data class CommonArgument(
            val ordinal: Ordinal,
            val profileId: Long?,
            val originalJobCategoryIds: List<Long>?
    ) : Parcelable

    private var _binding: ExpertSearchJobCategoryBinding? = null

    /**
     * Non-null view of _binding. Reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    val binding: ExpertSearchJobCategoryBinding
        get() = _binding!!

    protected var subCategory: JobSubCategory? = null

    protected lateinit var ordinal: Ordinal

    lateinit var adapter: ExpertSearchJobCategoryAdapter

    lateinit var presenter: ExpertSearchJobCategoryPresenter

    lateinit var searchModel: SearchModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = ExpertSearchJobCategoryBinding.inflate(inflater, container, false)

        // Runs after inflation and before onViewCreated, which already calls presenter, so
        // presenter must be assigned by the time this hook returns.
        setArguments()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments?.getParcelable<CommonArgument>("COMMON_SEARCH_JOB_CATEGORY_ARGUMENT_KEY")
                ?: throw IllegalArgumentException()).let {
            // Reached only when the CommonArgument is present; a missing bundle or key throws
            // IllegalArgumentException above.
            ordinal = it.ordinal

            presenter.loadArgument(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy; binding must not be read after this point.
        _binding = null
    }

    private fun bindSearchInput() {
        binding.inputSearch.initialize(activityFrag)

        binding.inputSearch.setHint(ResourceUtil.getString(R.string.expert_hint_search_job_category))

        subscription.add(binding.inputSearch.onSearch()
                .subscribe({
                    // The close button is shown only while the query is non-empty. For example,
                    // typing "a" shows it and clearing the text hides it.
                    binding.btnClose.setVisibility(if (StringUtils.isEmpty(it).not()) View.VISIBLE else View.GONE)

                    // Written to the same SearchModel instance that setupList hands to the
                    // presenter, before the presenter is asked to search.
                    searchModel.searchText = it

                    presenter.searchedList()
                }, Throwable::printStackTrace))

        binding.btnClose.setOnClickListener { binding.inputSearch.setText("") }
    }

    private fun setupList() {
        adapter.originalJobSubCategories = presenter.originalJobSubCategories

        // From here on, fragment and presenter share one SearchModel object, so search text
        // written by the fragment is visible to the presenter.
        presenter.searchModel = searchModel

        binding.list.apply {
            // Null indicator and dividers drop the default group arrow and separator lines.
            setGroupIndicator(null)

            setDivider(null)
            setChildDivider(null)

            setAdapter(this@AbstractSearchJobCategoryFragment.adapter as ExpandableListAdapter)

            setOnGroupExpandListener(groupExpandListener)

            setOnGroupCollapseListener(groupCollapseListener)

            setOnChildClickListener(childClickListener)
        }
    }

    override fun initializeView() {
        bindSearchInput()

        // setupList must run first, so the adapter and searchModel are in place before
        // presenter.list delivers items to onItemsLoaded.
        setupList()

        presenter.list()
    }

    override fun onItemsLoaded(items: List<JobCategory>, replace: Boolean) {
        adapter.addAllItems(items, replace)

        // With replace true, every loaded group is expanded; for example, three items expand
        // groups 0 to 2. Otherwise the same indices are collapsed.
        items.forEachIndexed { index, _ ->
            if (replace) {
                binding.list.expandGroup(index)
            } else {
                binding.list.collapseGroup(index)
            }
        }
    }

    abstract fun setArguments()

    abstract fun onJobCategorySelected()

    abstract fun log(label: String)

    private val groupExpandListener = ExpandableListView.OnGroupExpandListener {
        val searching = presenter.isSearching

        // Outside of a search only one group stays expanded at a time
        if (searching.not()) {
            // Collapsing an expanded group fires groupCollapseListener, so the adapter is also
            // told about each closed group.
            adapter.items.forEachIndexed { index, _ -> if (index != it) binding.list.collapseGroup(index) }
        }

        adapter.groupExpanded(it, searching, true)
    }

    private val groupCollapseListener = ExpandableListView.OnGroupCollapseListener {
        adapter.groupExpanded(it, presenter.isSearching, false)
    }

    /**
     * Always returns true, so the list's default child-click handling never runs. A disabled child
     * view is consumed without selecting anything.
     */
    private val childClickListener = ExpandableListView.OnChildClickListener { _, view, groupPosition, childPosition, _ ->
        if (view.isEnabled) {
            subCategory = adapter.items[groupPosition].jobCategory.subCategories[childPosition]

            // subCategory is set first, so the subclass can read it inside this hook.
            onJobCategorySelected()
        }

        true
    }
}
