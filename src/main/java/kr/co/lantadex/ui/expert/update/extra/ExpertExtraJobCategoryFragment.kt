/*
 * Shows one step of a multi-step expert-profile flow in which the user picks a job category from a
 * searchable, expandable list. The arguments carry a profile and an ArgumentStore key that
 * resolves to a FlowNode. The node decides the toolbar icon, the skip menu, the progress dots, the
 * next button's label and which fragment follows. The presenter owns the search text, the selected
 * id, loading and saving. It reports back through onItemsLoaded, onProfileUpdated (advance to the
 * next node) or onProfileCreated (open the expert activities and finish). Profile changes
 * published through subscribeData replace the local profile and reset the selection to that
 * profile's first category.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentExpertCreateProgressJobCategoryBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.common.FlowNode
import kr.co.lantadex.ui.expert.common.FragmentFactory
import kr.co.lantadex.ui.expert.create.ExpertLinkedListException
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity
import kr.co.lantadex.ui.expert.update.ExpertExtraInfoActivity
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.decoration.DialogBuilder
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertExtraJobCategoryFragment : BaseFragment(), FragmentFactory, ExpertJobCategoryPresenter.CategoryView {
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws a
     * NullPointerException if read outside that window.
     */
    private var binding: FragmentExpertCreateProgressJobCategoryBinding? = null

    private val requireBinding
        get() = binding!!

    @Inject
    lateinit var presenter: ExpertJobCategoryPresenter

    lateinit var adapter: ExpertJobCategoryAdapter

    private lateinit var profile: ExpertProfile

    private lateinit var node: FlowNode

    private val logger = PayloadLogger("v3pfJobEntry")

    /**
     * Called on an existing instance acting as a factory; the node goes into ArgumentStore because
     * the Bundle holds only its key, and initFields reads both back with the same keys.
     */
    override fun newInstance(profile: ExpertProfile, node: FlowNode): BaseFragment = ExpertExtraJobCategoryFragment().apply {
        val key = ArgumentStore.put(node)
        arguments = Bundle().apply {
            putParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
            putString("EXPERT_CREATE_LIST_KEY", key)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentExpertCreateProgressJobCategoryBinding.inflate(inflater, container, false)
        // Must run before the toolbar setup below, because that reads the lateinit node.
        initFields()

        val config = ToolbarConfiguration.newInstance(requireBinding.root).run {
            // The first step has no back arrow; leaving it goes through the confirmation dialog in
            // onBack.
            if (node.progressArgument.index == 0) hideNavigationIcon()
            else setNavigationIcon(R.drawable.icon_arrow_left_m)

            // Skip is offered only when another node follows; it advances without calling
            // presenter.save, so the profile is passed on unchanged.
            if (node.hasNext()) {
                setMenu(R.menu.menu_skip) {
                    if (it.itemId == R.id.action_skip) {
                        logger.log("skip")
                        navigateNext()
                    }
                    // Returning true marks any menu click as consumed, not just skip.
                    true
                }
            } else {
                clearMenu()
            }

            this
        }

        setToolbarConfiguration(config)

        // Created here, before onViewCreated, because setupList attaches this lateinit adapter
        // there.
        adapter = ExpertJobCategoryAdapter(context, presenter)

        logAction("entry")

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsTracker.sendEvent("entry_registerJobCategory")

        bindProgress()
        setupSearch()
        setupNextButton()
        setupList()

        observeProfile()

        // The initial load uses whatever search text the presenter already holds.
        presenter.list()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun hasBackAction(): Boolean = node.progressArgument.index == 0

    override fun onBack() {
        // At index 0 a dialog asks before finishing the whole flow; on later steps the base class
        // handles back.
        if (node.progressArgument.index == 0) {
            showDialog(
                DialogBuilder(context)
                    .setMessage(R.string.expert_create_finish_guide)
                    .setPositiveButtonText(R.string.word_finish)
                    .setPositiveButtonColor(R.color.accent100)
                    .setPositiveButtonListener {
                        logger.log("close")
                        onFinish()
                    }
                    .setNegativeEnabled(true)
                    .build()
            )
        } else {
            super.onBack()
        }
    }

    override fun onBackPressed() {
        // Only logs here; this method does not navigate.
        if (node.progressArgument.index != 0) {
            logAction("back")
        }
    }

    private fun initFields() {
        // A missing profile falls back to an empty ExpertProfile, but a missing key becomes "" and
        // throws ExpertLinkedListException when ArgumentStore has no node for it.
        profile = arguments?.getParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: ExpertProfile()

        val argumentKey = arguments?.getString("EXPERT_CREATE_LIST_KEY") ?: ""
        node = ArgumentStore.find(argumentKey) as FlowNode? ?: throw ExpertLinkedListException()
    }

    private fun bindProgress() = requireBinding.viewProgress.run {
        node.progressArgument.run {
            visibility = if (showProgress) View.VISIBLE else View.GONE

            // Qualified explicitly because inside the nested run an unqualified totalCount
            // resolves to the progress argument's own property first.
            requireBinding.viewProgress.totalCount = totalCount
            currentPosition = index
            activeDrawable = ContextCompat.getDrawable(context, activeDrawableRes)
            inactiveDrawable = ContextCompat.getDrawable(context, inactiveDrawableRes)

            // Runs last, after the count, position and drawables are set.
            initializeDots()
        }
    }

    private fun selectFirstCategory() {
        // A null or empty list stores -1L; for [12, 40] the id 12 is selected.
        val id = profile.jobCategories?.getOrNull(0) ?: -1L
        presenter.selectedCategoryId = id
        adapter.notifyDataSetChanged()
    }

    private fun setupSearch() {
        requireBinding.inputSearch.initialize(activityFrag)
        requireBinding.inputSearch.setHint(ResourceUtil.getString(R.string.expert_hint_search_job_category))

        subscription.add(
            requireBinding.inputSearch.onSearch().subscribe({ searchText ->
                requireBinding.btnClear.visibility = if (searchText.isNullOrEmpty()) View.GONE else View.VISIBLE

                presenter.searchText = searchText
                presenter.list()
            }, Throwable::printStackTrace)
        )

        requireBinding.btnClear.setOnClickListener {
            requireBinding.inputSearch.setText("")
        }
    }

    private fun setupNextButton() = requireBinding.btnNext.run {
        // Stays disabled until a child row is clicked, so a recreated view starts disabled again.
        isEnabled = false
        setText(if (node.hasNext()) R.string.word_next else R.string.word_complete)

        throttleClick(subscription) {
            // The payload records whether the choice was made with search text active ("search")
            // or without it ("list").
            logger.log("next", payload = SearchModePayload(if (presenter.searchText.isNullOrEmpty()) "list" else "search"))
            // The outcome arrives later through onProfileUpdated or onProfileCreated.
            presenter.save(profile)
        }
    }

    private fun setupList() = requireBinding.list.run {
        setGroupIndicator(null)
        setDivider(null)
        setChildDivider(null)
        setAdapter(this@ExpertExtraJobCategoryFragment.adapter)
        setOnChildClickListener(childClickListener)
        setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // The keyboard is hidden only when the user drags the list, not during a fling.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    KeyboardUtils.hideKeyboard(activityFrag)
                }
            }

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            }
        })
    }

    /**
     * Built at construction, but it reads requireBinding only on click, after the view exists;
     * returning true consumes the click.
     */
    private val childClickListener = ExpandableListView.OnChildClickListener { parent, v, groupPosition, childPosition, id ->
        requireBinding.btnNext.isEnabled = true

        presenter.updateSelectedItem(groupPosition, childPosition)
        adapter.notifyDataSetChanged()

        true
    }

    private fun observeProfile() {
        subscribeData(ExpertProfile::class.java) { result ->
            if (result.data.id != profile.id) return@subscribeData

            // Only updated results replace the profile and reset the selection to its first
            // category.
            if (result.updated()) {
                profile = result.data
                selectFirstCategory()
            }
        }
    }

    private fun navigateNext() {
        // The next fragment is built from the current profile, so onProfileUpdated assigns it
        // first.
        node.getNextFragment(profile).also {
            activityFrag.addFragment(it, true)
        }
    }

    override fun onItemsLoaded(items: List<JobCategory>, expanded: Boolean) {
        adapter.notifyDataSetChanged()
        // Expands or collapses groups 0 through size-1, matching each item index to a group
        // position in the adapter.
        for (i in 0 until items.size) {
            if (expanded) {
                requireBinding.list.expandGroup(i)
            } else {
                requireBinding.list.collapseGroup(i)
            }
        }
    }

    override fun onProfileUpdated(profile: ExpertProfile) {
        // Stored before navigating so the next fragment receives the saved profile.
        this.profile = profile

        navigateNext()
    }

    override fun onProfileCreated(profile: ExpertProfile) {
        Toasts.showLong(context, R.string.expert_profile_create_complete_toast)
        // Both intents start together, with the navigation activity under the extra-info activity,
        // which receives the new profile; the flow then finishes.
        ActivityStarter.startActivities(
            context,
            arrayOf(
                Intent(context, ExpertNavigationActivity::class.java),
                Intent(context, ExpertExtraInfoActivity::class.java).apply {
                    putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
                }
            )
        )

        onFinish()
    }

    private fun logAction(waypoint: String) {
        logger.log(waypoint)
    }
}
