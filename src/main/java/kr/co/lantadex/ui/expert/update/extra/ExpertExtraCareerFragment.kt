/*
 * Shows one step of a multi-step expert profile flow, where the expert lists their careers, adds
 * or edits them in a separate activity and sets career years in a dialog. The profile and a key
 * into ArgumentStore arrive as arguments. onCreateView resolves them before building the toolbar,
 * and onViewCreated then binds the progress dots, renders the list, wires the buttons, subscribes
 * to profile updates and opens the dialog. Matching profile updates replace the local copy and
 * re-render the list. Skip and Next both ask the FlowNode for the following fragment.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertExtraCareerBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.common.FlowNode
import kr.co.lantadex.ui.expert.common.FragmentFactory
import kr.co.lantadex.ui.expert.create.ExpertLinkedListException
import kr.co.lantadex.ui.expert.update.career.CareerEditActivity
import kr.co.lantadex.ui.expert.update.career.CareerEditItemView
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.ui.common.listener.ItemClickListener

class ExpertExtraCareerFragment : BaseFragment(), FragmentFactory, ExpertCareerYearPresenter.CareerYearView {

    lateinit var presenter: ExpertCareerYearPresenter

    private var binding: ExpertExtraCareerBinding? = null
    /**
     * Throws before onCreateView or after onDestroyView, because binding is null outside that
     * span.
     */
    private val requireBinding: ExpertExtraCareerBinding
        get() = binding!!

    private val eventTracker = PayloadLogger("v3pfCareer")

    private lateinit var profile: ExpertProfile
    private lateinit var node: FlowNode

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExpertExtraCareerBinding.inflate(inflater, container, false)

        readArguments()

        val toolbarConfig = ToolbarConfiguration
            .newInstance(requireBinding.root)
        // An index of zero or below marks the first step, so there is no earlier step to navigate
        // back to.
        if (node.progressArgument.index <= 0) {
            toolbarConfig.hideNavigationIcon()
        }
        toolbarConfig.setMenu(R.menu.menu_skip) { menuItem: MenuItem ->
            if (menuItem.itemId == R.id.action_skip) {
                logEvent("skip", null)
                moveToNextFragment()
            }
            // Returns true for every menu item, so all clicks are consumed, not only skip.
            true
        }
        setToolbarConfiguration(toolbarConfig)

        logEvent("entry", null)

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindProgress()
        renderCareers()
        setClickListeners()
        observeProfileUpdates()
        showCareerYearDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed() {
        super.onBackPressed()

        logEvent("back", null)
    }

    private fun readArguments() {
        // A missing profile falls back to a default ExpertProfile, so later reads such as careers
        // and id still work.
        profile = arguments?.getParcelable<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: ExpertProfile()

        val linkedListKey = arguments?.getString("EXPERT_CREATE_LIST_KEY") ?: ""
        // Reverses newInstance, which stored the node and passed only its key; if no node is found
        // the step cannot continue and throws.
        node = ArgumentStore.find(linkedListKey) as FlowNode?
            ?: throw ExpertLinkedListException()
    }

    private fun bindProgress() {
        with(requireBinding.viewProgress) {
            val progressArgument = node.progressArgument
            totalCount = progressArgument.totalCount
            currentPosition = progressArgument.index
            activeDrawable = ContextCompat.getDrawable(context, progressArgument.activeDrawableRes)
            inactiveDrawable =
                ContextCompat.getDrawable(context, progressArgument.inactiveDrawableRes)
            initializeDots()
        }
    }

    private fun renderCareers() {
        updateNextButton()
        // Clearing first keeps repeated calls from the update subscription from duplicating items.
        requireBinding.listCareer.removeAllViews()
        profile.careers.forEach { addCareerItem(it) }
    }

    private fun updateNextButton() {
        // Next needs at least two careers: with 0 or 1 the button is disabled at alpha 0.3, with 2
        // it is enabled at full opacity. The skip menu bypasses this rule.
        val hasTwoCareersOrMore = profile.careers.size > 1
        requireBinding.btnNext.isEnabled = hasTwoCareersOrMore
        requireBinding.btnNext.alpha = if (hasTwoCareersOrMore) 1.0f else 0.3f
    }

    private fun addCareerItem(career: Career) {
        CareerEditItemView(this).run {
            bind(career)
            // this.context is the item view's context, and the lambda's career shadows the outer
            // one, so the clicked career is what gets opened.
            onClickItemListener = ItemClickListener { career -> openCareerEdit(this.context, career) }
            requireBinding.listCareer.addView(this)
        }
    }

    private fun setClickListeners() {
        requireBinding.btnAddCareer.setOnClickListener {
            logEvent("setCareer", null)

            // The limit is checked here, before the editor opens, so a full profile only shows a
            // toast.
            if (profile.hasMaximumCareer()) {
                showToast(R.string.expert_add_career_max_guide)
            } else {
                openAddCareer()
            }
        }

        requireBinding.btnNext.setOnClickListener {
            // Logs the career count at the moment Next is tapped.
            logEvent("next", CareerCountPayload(profile.careers.size))

            moveToNextFragment()
        }
    }

    private fun observeProfileUpdates() {
        subscribeData(ExpertProfile::class.java) { result ->
            if (!result.updated()) return@subscribeData

            // Ignores results that are not updates or that belong to another profile id.
            if (profile.id != result.data.id) return@subscribeData

            profile = result.data
            renderCareers()
        }
    }

    private fun showCareerYearDialog() {
        val dialog = ExpertCareerYearDialog
            .newInstance(profile.careerYear)
            .apply {
                // Not cancelable, so the dialog closes only through its skip or set callbacks.
                isCancelable = false
                onCareerYearSetListener = object : ExpertCareerYearDialog.OnCareerYearSetListener {
                    // Skipping saves nothing; only onCareerYearSet reaches the presenter, which
                    // must be assigned before that callback fires.
                    override fun onCareerYearSkip() = Unit

                    override fun onCareerYearSet(year: Int?) {
                        presenter.saveCareerYear(profile, year)
                    }
                }
            }
        showDialog(dialog)
    }

    // Uses the context of the clicked item view
    private fun openCareerEdit(context: Context, career: Career) {
        ActivityStarter.startActivity(
            context,
            CareerEditActivity.newIntent(
                context,
                profile.id,
                career,
                profile.jobCategories?.firstOrNull(),
                profile.jobSeekingStatus,
                logCategory = "pfCareer",
                logLabel = "edit"
            )
        )
    }

    /**
     * Unlike openCareerEdit, no career is passed, and the fragment's own context is used.
     */
    private fun openAddCareer() {
        ActivityStarter.startActivity(
            context,
            CareerEditActivity.newIntent(
                context,
                profile.id,
                jobCategoryId = profile.jobCategories?.firstOrNull(),
                jobSeekingStatus = profile.jobSeekingStatus,
                logCategory = "pfCareer",
                logLabel = "add"
            )
        )
    }

    private fun moveToNextFragment() {
        // The node chooses the next step from the current, possibly updated, profile.
        val nextFragment = node.getNextFragment(profile)
        activityFrag.addFragment(nextFragment, true)
    }

    private fun logEvent(eventName: String, payload: Payload?) {
        eventTracker.log(eventName, payload = payload)
    }

    /**
     * Builds a fresh instance whose arguments are the profile and the ArgumentStore key that
     * readArguments later resolves.
     */
    override fun newInstance(profile: ExpertProfile, node: FlowNode): BaseFragment {
        return ExpertExtraCareerFragment().apply {
            arguments = bundleOf(
                ExpertProfile.EXPERT_PROFILE_INTENT_KEY to profile,
                "EXPERT_CREATE_LIST_KEY" to ArgumentStore.put(node)
            )
        }
    }
}
