/*
 * Lets the user pick one job category from a searchable expandable list, then hands the updated
 * profile back through the activity result. newInstance stores the profile in the bundle and
 * registers the flow node in ArgumentStore under a key. onCreateView restores both before the
 * adapter is built, and onViewCreated wires the search, next button and list before asking the
 * presenter for items. The presenter owns the data and the selection. It calls back through
 * onItemsLoaded to refresh the list and saveProfile to finish, while the adapter reads the same
 * presenter state.
 */
package kr.co.lantadex.ui.expert.create.master

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertCreateWithMasterJobCategoryBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.expert.common.FlowNode
import kr.co.lantadex.ui.expert.common.FragmentFactory
import kr.co.lantadex.ui.expert.create.ExpertLinkedListException
import kr.co.lantadex.ui.expert.update.extra.ExpertJobCategoryAdapter
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.ResourceUtil

class ExpertCreateWithMasterJobCategoryFragment : BaseFragment(), FragmentFactory,
        ExpertCreateWithMasterJobCategoryPresenter.JobCategoryView {
    /**
     * Built on the presenter, so it must be told with notifyDataSetChanged whenever the presenter
     * changes the items or the selection.
     */
    lateinit var adapter: ExpertJobCategoryAdapter

    @Inject
    lateinit var presenter: ExpertCreateWithMasterJobCategoryPresenter

    /**
     * Non-null only between onCreateView and onDestroyView. requireBinding throws
     * IllegalStateException outside that window.
     */
    private var binding: ExpertCreateWithMasterJobCategoryBinding? = null
    private val requireBinding: ExpertCreateWithMasterJobCategoryBinding
        get() = checkNotNull(binding)

    private lateinit var node: FlowNode
    private lateinit var profile: ExpertProfile

    private val logCategory = PayloadLogger("mPfJobEntry")

    override fun newInstance(profile: ExpertProfile, node: FlowNode): BaseFragment {
        val fragment = ExpertCreateWithMasterJobCategoryFragment()
        // The node itself is not put in the bundle. Only the ArgumentStore key is, and
        // loadArguments resolves that key back to the node.
        fragment.arguments = bundleOf(ExpertProfile.EXPERT_PROFILE_INTENT_KEY to profile, "EXPERT_CREATE_LIST_KEY" to ArgumentStore.put(node))
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExpertCreateWithMasterJobCategoryBinding.inflate(inflater, container, false)
        // Must run before anything reads node or profile, since both are lateinit.
        loadArguments()
        adapter = ExpertJobCategoryAdapter(context, presenter)
        logEvent("entry")
        setupToolbar(requireBinding.root)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.sendEvent("entry_registerJobCategory")
        setupSearch()
        setupNextButton()
        setupList()
        presenter.list()
    }

    /**
     * Logs "back" on every call and reports true only on the first node of the flow (index 0).
     * There, onBack ends the activity instead of stepping back.
     */
    override fun hasBackAction(): Boolean {
        logEvent("back")
        return node.progressArgument.index == 0
    }

    override fun onBack() {
        if(node.progressArgument.index > 0) {
            super.onBack()
        } else {
            // A cancelled result makes the progress screen clear its back stack instead of
            // creating a profile.
            activity.setResult(AppCompatActivity.RESULT_CANCELED)
            onFinish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private val childClickListener = ExpandableListView.OnChildClickListener { parent, view, groupPosition, childPosition, id ->
        return@OnChildClickListener onJobChildClicked(parent, view, groupPosition, childPosition, id)
    }

    /**
     * Any child click enables Next, because a category is now selected. Returning true marks the
     * click as consumed.
     */
    private fun onJobChildClicked(parent: ExpandableListView, view: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        requireBinding.btnNext.isEnabled = true
        presenter.updateSelectedItem(groupPosition, childPosition)
        adapter.notifyDataSetChanged()
        return true
    }

    private fun loadArguments() {
        // A missing profile falls back to a new empty ExpertProfile. A node that cannot be found
        // is treated as an error and throws ExpertLinkedListException.
        profile = arguments?.getParcelable<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: ExpertProfile()
        node = ArgumentStore.find(arguments?.getString("EXPERT_CREATE_LIST_KEY") ?: "") as FlowNode?
                ?: throw ExpertLinkedListException()
    }

    private fun setupSearch() {
        with(requireBinding) {
            inputSearch.initialize(activity)
            inputSearch.hint = ResourceUtil.getString(R.string.expert_hint_search_job_category)
            // Each emitted search text runs onSearchTextChanged. The subscription is kept in the
            // fragment's subscription, and errors are only printed.
            subscription.add(inputSearch.onSearch().subscribe(this@ExpertCreateWithMasterJobCategoryFragment::onSearchTextChanged, Throwable::printStackTrace))
            btnClear.setOnClickListener(this@ExpertCreateWithMasterJobCategoryFragment::onClearClicked)
        }
    }

    private fun onSearchTextChanged(text: String?) {
        // The clear button shows only for non-empty text. For example, "dev" shows it, while null
        // or "" hides it. The text then becomes the presenter's filter and the list is reloaded.
        requireBinding.btnClear.visibility = if (text != null && text.isNotEmpty()) View.VISIBLE else View.GONE
        presenter.searchText = text
        presenter.list()
    }

    private fun onClearClicked(view: View) {
        requireBinding.inputSearch.setText("")
    }

    private fun setupNextButton() {
        requireBinding.btnNext.apply {
            // Starts disabled so Next cannot save before a category is chosen. throttleClick
            // spaces out repeated taps, so one save runs per burst of taps.
            isEnabled = false
            throttleClick(subscription) {
                logEvent("next")
                presenter.save(profile)
            }
        }
    }

    private fun setupList() {
        requireBinding.list.apply {
            // Removes the default group indicator and the dividers.
            setGroupIndicator(null)
            divider = null
            setChildDivider(null)
            setAdapter(this@ExpertCreateWithMasterJobCategoryFragment.adapter)
            setOnChildClickListener(childClickListener)
            setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                    // Hides the keyboard only when the user starts dragging the list, not on fling
                    // or idle states.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        KeyboardUtils.hideKeyboard(activity)
                    }
                }

                override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
            })
        }
    }

    /**
     * Expands or collapses every group index from 0 up to items.size - 1. For example, three items
     * with expand = true expand groups 0, 1 and 2. This assumes the adapter shows one group per
     * item.
     */
    override fun onItemsLoaded(items: List<JobCategory>, expand: Boolean) {
        adapter.notifyDataSetChanged()
        items.indices.forEach { index ->
            if (expand) {
                requireBinding.list.expandGroup(index)
            } else {
                requireBinding.list.collapseGroup(index)
            }
        }
    }

    override fun saveProfile(profile: ExpertProfile) {
        // The progress screen reads the profile back under this same key and passes it to
        // createProfile.
        activity.setResult(AppCompatActivity.RESULT_OK, Intent().putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile))
        onFinish()
    }

    private fun logEvent(category: String) {
        logCategory.log(category)
    }
}
