/*
 * One step of a multi-step profile flow in which the user picks the skills for an expert profile.
 * The fragment gets the profile from its arguments and finds its FlowNode in ArgumentStore through
 * a string key. ExpertSkillPresenter holds the selected skills, the search keyword and the limit
 * check, and drives the view back through the SkillView callbacks it implements. Pressing next
 * calls presenter.save; the flow moves on only when the presenter calls onProfileUpdated. The skip
 * menu moves on without saving. Profile events from subscribeData reseed the presenter and rebuild
 * the selected-skill box.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertExtraSkillBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.listener.ScrollTouchListener
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.common.FlowNode
import kr.co.lantadex.ui.expert.common.FragmentFactory
import kr.co.lantadex.ui.expert.create.ExpertLinkedListException
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteEmptyItemView
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillItemView
import kr.co.lantadex.ui.expert.search.skill.ExpertSelectedSkillBoxView
import kr.co.lantadex.ui.expert.search.skill.ExpertSuggestedSkillView
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.ResourceUtil

class ExpertExtraSkillFragment : BaseFragment(), FragmentFactory, ExpertSkillPresenter.SkillView {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is not held after
     * the view is destroyed.
     */
    private var binding: ExpertExtraSkillBinding? = null
    private lateinit var profile: ExpertProfile
    private lateinit var node: FlowNode
    private lateinit var adapter: ExpertSearchResultAdapter

    /**
     * Must be set before onCreateView runs, because onCreateView uses it at once and lateinit
     * throws if it is read unset.
     */
    lateinit var presenter: ExpertSkillPresenter

    /**
     * checkNotNull throws IllegalStateException if a callback touches the view outside the
     * onCreateView to onDestroyView window.
     */
    private val requireBinding: ExpertExtraSkillBinding
        get() = checkNotNull(binding)

    /**
     * Called on an existing instance and returns a new one. The node goes into ArgumentStore, and
     * only the returned key goes into the bundle; readArguments resolves the key back into the
     * node.
     */
    override fun newInstance(profile: ExpertProfile, node: FlowNode): BaseFragment {
        val key = ArgumentStore.put(node)

        return ExpertExtraSkillFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
                putString("EXPERT_CREATE_LIST_KEY", key)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ExpertExtraSkillBinding.inflate(inflater, container, false)
        // Must run before the toolbar setup and presenter.initialize, because both read node or
        // profile.
        readArguments()
        setToolbarConfiguration(ToolbarConfiguration.newInstance(requireBinding.root).apply {
            // The first step (index 0) has no back arrow; onBackPressed logs close instead of back
            // for the same case.
            if (node.progressArgument.index == 0) {
                hideNavigationIcon()
            } else {
                setNavigationIcon(R.drawable.icon_arrow_left_m)
            }
            setMenu(R.menu.menu_skip) { onMenuItemSelected(it) }
        })
        // The presenter is seeded before the adapter is built, because the adapter takes the
        // presenter and reads from it.
        presenter.initialize(profile.skills)
        adapter = ExpertSearchResultAdapter(
            context!!, presenter,
            createSearchSkillListener(),
            createAutocompleteListener()
        )
        return requireBinding.root
    }

    /**
     * Returns true for every item, so every menu click counts as handled; only skip logs and
     * advances.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_skip) {
            presenter.log("skip")
            moveToNextFragment()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeProfile()
        setTouchListeners()
        setupProgress()
        setupSelectedSkillBox()
        setupList()
        setupNextButton()
        // refreshSkills calls this without the second argument.
        presenter.loadSuggestedSkills(profile, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (node.progressArgument.index == 0) presenter.log("close") else presenter.log("back")
    }

    private fun readArguments() {
        // A missing profile falls back to a fresh ExpertProfile. If ArgumentStore has no node for
        // the key, ExpertLinkedListException is thrown and the view is never created.
        profile = arguments?.getParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: ExpertProfile()
        val nodeKey = arguments?.getString("EXPERT_CREATE_LIST_KEY") ?: ""
        node = ArgumentStore.find(nodeKey) ?: throw ExpertLinkedListException()
    }

    private fun observeProfile() {
        subscribeData(ExpertProfile::class.java) {
            // Events for other profiles are ignored. Only updated events replace the local copy
            // and resync the skills.
            if (it.data.id != profile.id) return@subscribeData
            if (it.updated()) {
                profile = it.data
                refreshSkills()
            }
        }
    }

    private fun setTouchListeners() {
        // Both handlers return false, so they hide the keyboard without consuming the touch.
        requireBinding.boxTitle.setOnTouchListener(::onBoxTouched)
        requireBinding.boxRecommendationContents.setOnTouchListener(::onRecommendationTouched)
    }

    private fun onBoxTouched(view: View, event: MotionEvent): Boolean {
        hideKeyboard()
        return false
    }

    private fun onRecommendationTouched(view: View, event: MotionEvent): Boolean {
        hideKeyboard()
        return false
    }

    private fun refreshSkills() {
        // Reseeds the presenter and rebuilds the selected-skill box from a copy of the profile's
        // list, then reloads the suggestions for the new skills.
        presenter.initialize(profile.skills)
        requireBinding.boxSelectedSkill.refresh(profile.skills.toMutableList())
        presenter.loadSuggestedSkills(profile)
    }

    private fun setupProgress() {
        requireBinding.viewProgress.apply {
            node.progressArgument.run {
                // The view is named here on purpose. Inside run, a bare totalCount is the progress
                // argument's own property, read on the right side of this line.
                requireBinding.viewProgress.totalCount = totalCount
                currentPosition = index
                activeDrawable = ContextCompat.getDrawable(context, activeDrawableRes)
                inactiveDrawable = ContextCompat.getDrawable(context, inactiveDrawableRes)
                // Runs only after the count, the position and both drawables are set.
                initializeDots()
            }
        }
    }

    private fun setupSelectedSkillBox() {
        // Typed text becomes presenter.keyword before each search. A null skill from the box
        // returns early and never reaches the presenter.
        requireBinding.boxSelectedSkill.initialize(
            presenter.selectedSkills,
            object : ExpertSelectedSkillBoxView.SearchListener {
                override fun onSearched(input: String?) {
                    presenter.keyword = input
                    presenter.search()
                }

                override fun onSkillAdded(skill: Skill?) {
                    presenter.onSkillAdded(skill ?: return)
                }

                override fun onSkillDeleted(skill: Skill?) {
                    presenter.onSkillDeleted(skill ?: return)
                }
            },
            ResourceUtil.getDimension(R.dimen.expert_default_margin).toInt()
        )
        requireBinding.boxSelectedSkill.refreshAllView()
    }

    private fun setupList() {
        requireBinding.list.apply {
            // Nested scrolling is turned off. The touch listener added below hides the keyboard
            // whenever the list is dragged.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = this@ExpertExtraSkillFragment.adapter
            addOnItemTouchListener(createScrollListener())
        }
    }

    private fun setupNextButton() {
        // Starts enabled only if the profile already has skills; after that the presenter toggles
        // it through enableBtnNext.
        enableBtnNext(profile.skills.isNotEmpty())
        requireBinding.btnNext.setOnClickListener(::onNextClicked)
    }

    private fun onNextClicked(view: View) {
        // Does not navigate by itself; the next step opens in onProfileUpdated once the presenter
        // reports the save.
        presenter.save(profile)
    }

    private fun moveToNextFragment() {
        activity.addFragment(node.getNextFragment(profile), true)
    }

    private fun addSelectedSkill(skill: Skill) {
        // Asks the presenter for the limit. On success it hides the guide, adds the skill and
        // clears the search input. Otherwise it shows the guide and drops the skill.
        if (presenter.canAddSkill()) {
            requireBinding.txtLimitOverGuide.visibility = View.GONE
            requireBinding.boxSelectedSkill.addSkill(skill)
            requireBinding.boxSelectedSkill.setInputSearchText("")
        } else {
            requireBinding.txtLimitOverGuide.visibility = View.VISIBLE
        }
    }

    private fun hideKeyboard() = KeyboardUtils.hideKeyboard(activity)

    private fun createScrollListener() = object : ScrollTouchListener() {
        override fun onActionMove() {
            hideKeyboard()
        }
    }

    private fun createSearchSkillListener() = object : ExpertSearchSkillItemView.OnSkillClickListener {
        override fun onClick(skill: Skill) {
            // A skill without a name stands for the typed keyword
            val target = if (skill.name.isNullOrBlank()) {
                // The keyword is trimmed, so "  Kotlin " becomes the name Kotlin. A null keyword
                // gives a skill with a null name.
                Skill(name = presenter.keyword?.trim())
            } else {
                skill
            }
            addSelectedSkill(target)
        }
    }

    private fun createAutocompleteListener() = object : ExpertAutocompleteEmptyItemView.EmptyItemClickListener {
        override fun onClick(keyword: String) {
            // The keyword parameter is not used; the presenter's trimmed keyword builds the skill.
            addSelectedSkill(Skill(name = presenter.keyword?.trim()))
        }
    }

    override fun showSearchList(visible: Boolean) {
        requireBinding.list.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showSuggestedSkills(visible: Boolean) {
        requireBinding.boxRecommendationContents.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showKeyboard() {
        requireBinding.boxSelectedSkill.showKeyboard()
    }

    override fun enableBtnNext(enabled: Boolean) {
        requireBinding.btnNext.isEnabled = enabled
    }

    override fun loadSuggestedSkills(suggestedSkills: List<Skill>, selectedSkills: List<Skill>) {
        // The cast throws ClassCastException unless the box sits in a ConstraintLayout. Its left
        // and right margins are handed to the box before it lays out the suggestions.
        val layoutParams = requireBinding.boxSuggestedSkill.layoutParams as ConstraintLayout.LayoutParams
        requireBinding.boxSuggestedSkill.setMargins(layoutParams.leftMargin, layoutParams.rightMargin)
        requireBinding.boxSuggestedSkill.initialize(suggestedSkills, selectedSkills, object : ExpertSuggestedSkillView.SkillClickListener {
            override fun onClick(skill: Skill) {
                // Suggestion clicks go to the presenter, which decides what to add and calls back
                // into this view.
                presenter.onClickSuggestedSkill(skill)
            }
        })
    }

    override fun refreshSuggestedSkills(selectedSkills: MutableList<Skill>) {
        requireBinding.boxSuggestedSkill.refreshView(selectedSkills)
    }

    override fun onSkillSearched() {
        // Redraws the whole list, because the adapter reads its rows from the presenter.
        adapter.notifyDataSetChanged()
    }

    override fun showOverLimitGuide(visible: Boolean) {
        requireBinding.txtLimitOverGuide.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun addSkill(skill: Skill) {
        // Unlike addSelectedSkill, this skips the limit check and leaves the search input as it
        // is.
        requireBinding.boxSelectedSkill.addSkill(skill)
    }

    override fun onProfileUpdated(profile: ExpertProfile) {
        // Replaces the profile and resyncs before moving on, so the next fragment gets the saved
        // profile.
        this.profile = profile
        refreshSkills()
        moveToNextFragment()
    }
}
