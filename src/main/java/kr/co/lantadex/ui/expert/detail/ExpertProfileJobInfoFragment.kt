/*
 * Lets the user edit an expert profile's job subcategories and skills, with the presenter holding
 * the edited lists and calling back showJobCategories, showSkills and showBoxAdditionalInfo to
 * redraw them. The profile comes from the fragment arguments or, if absent, is fetched on an IO
 * thread through downloader. Edits happen in separate search activities started for a result
 * (request codes 7004 and 7005), and onActivityResult hands their replies to the presenter. The
 * toolbar save item calls presenter.saveJobInfo. presenter and downloader are lateinit and must be
 * assigned before onViewCreated, because initProfile and the listeners use them at once.
 */
package kr.co.lantadex.ui.expert.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertProfileJobInfoBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.search.job.AbstractSearchJobCategoryFragment
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryFragment
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillActivity
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.intent.ActivityStarter
import rx.functions.Func0

class ExpertProfileJobInfoFragment : BaseFragment(), ExpertProfileDetailPresenter.ExpertProfileDetailView {

    /**
     * Used only when the arguments carry no profile; an unassigned value then throws on first
     * access.
     */
    lateinit var downloader: ExpertOptionsSource

    /**
     * Set by bindProfile; keeps the profile as loaded, so its jobCategories do not track the
     * presenter's edits.
     */
    private var profile: ExpertProfile? = null

    private var _binding: ExpertProfileJobInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    lateinit var presenter: ExpertProfileDetailPresenter

    /**
     * Logs "entry" on every onStart, so coming back from a search activity logs again.
     */
    private val tracker = PayloadLogger("peJob")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ExpertProfileJobInfoBinding.inflate(inflater, container, false)

        val toolbarConf = ToolbarConfiguration.newInstance(binding.root)
        toolbarConf.setTitle(R.string.expert_edit_job_category)

        setToolbarConfiguration(toolbarConf)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initProfile may bind the presenter straight away, so the menu and listeners are set up
        // around it while the presenter is already in use.
        setupToolbarMenu()
        initProfile()
        initListeners()
    }

    override fun onStart() {
        super.onStart()

        tracker.log("entry")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled search leaves the presenter's lists untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // The category search replies with an ExpertSearchSkillFragment.Result under the skill
            // result key, and both its subcategories and skills are applied.
            7003, 7004 -> {
                val result = data?.getParcelableExtra<ExpertSearchSkillFragment.Result>("EXPERT_SEARCH_SKILL_RESULT_KEY")
                result?.let {
                    presenter.updateJobSubCategories(it.jobSubCategories)
                    presenter.updateSkills(it.selectedSkills)
                }
            }
            // The skill search only replaces the selected skills.
            7005 -> {
                val result = data?.getParcelableExtra<ExpertSearchSkillFragment.Result>("EXPERT_SEARCH_SKILL_RESULT_KEY")
                result?.let {
                    presenter.updateSkills(it.selectedSkills)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupToolbarMenu() {
        val saveButton = MenuItemView(context)
        saveButton.setText(R.string.word_save)
        saveButton.setTextColor(R.color.secondary100)
        // throttleClick keeps rapid taps from starting several saves.
        saveButton.throttleClick {
            presenter.saveJobInfo()
        }

        ToolbarMenu(toolbar).append(ViewMenuItem(saveButton, getString(R.string.word_save)))
    }

    private fun initProfile() {
        // Both boxes stay hidden until the presenter shows them.
        binding.boxAdditionalInfo.visibility = View.GONE
        binding.boxSkill.visibility = View.GONE

        // newInstance may have stored a null profile, which leads to the background load.
        val profile = arguments?.getParcelable<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)
        if (profile != null) {
            bindProfile(profile)
        } else {
            loadProfileInBackground()
        }
    }

    private fun bindProfile(profile: ExpertProfile) {
        this.profile = profile
        // profileId is set first so the presenter has it before the subcategories load.
        presenter.profileId = profile.id
        profile.jobCategories?.let { presenter.loadSubJobCategories(it) }
        presenter.setSkillList(profile.skills)
        // Records how many skills the profile had when it was loaded.
        presenter.initialSkillCount = profile.skills.size
    }

    private fun loadProfileInBackground() {
        // The view is turned off during the fetch and back on in both the success and failure
        // handlers.
        offView()

        subscription.add(
            RxThreadUtils.runOnIOThreadObservable(Func0 {
                fetchMyProfile()
            }).subscribe(::onProfileFetched, ::onProfileFetchFailed)
        )
    }

    private fun fetchMyProfile(): ExpertProfile? {
        return downloader.me(false)
    }

    private fun onProfileFetched(profile: ExpertProfile?) {
        onView()

        // A missing profile is handled like a failed fetch: a toast, then the screen finishes.
        if (profile == null) {
            showToast(R.string.expert_profile_not_exist)
            onFinish()
        } else {
            bindProfile(profile)
        }
    }

    private fun onProfileFetchFailed(throwable: Throwable) {
        throwable.printStackTrace()
        onView()
        showToast(R.string.expert_profile_not_exist)
        onFinish()
    }

    private fun initListeners() {
        binding.boxJobCategories.listener = object : ExpertJobCategoryBoxView.ExpertJobCategoryBoxListener {
            override fun onClickAddCategory() {
                with(Intent(context, ExpertSearchJobCategoryActivity::class.java)) {
                    // Ordinal is the current count, so the new category takes the next slot; with
                    // two categories it is Ordinal(2), and both existing ids are excluded.
                    val ordinal = AbstractSearchJobCategoryFragment.Ordinal(presenter.jobSubCategories.size)
                    val art = AbstractSearchJobCategoryFragment.CommonArgument(ordinal, presenter.profileId, presenter.jobSubCategories.map { it.id })

                    putExtra(
                        "EXPERT_SEARCH_JOB_CATEGORY_ARGUMENT_KEY",
                        ExpertSearchJobCategoryFragment.Argument(presenter.selectedSkills, !profile?.jobCategories.isNullOrEmpty())
                    ).putExtra(
                        "COMMON_SEARCH_JOB_CATEGORY_ARGUMENT_KEY",
                        art
                    )

                    ActivityStarter.startActivityForResult(activityFragmentCompat, this, 7004)
                }
            }

            override fun onClickDeleteCategory(jobSubCategory: JobSubCategory) {
                presenter.deleteJobSubCategory(jobSubCategory)
            }

            override fun onClickCategory(index: Int, jobSubCategory: JobSubCategory?) {
                with(Intent(context, ExpertSearchJobCategoryActivity::class.java)) {
                    // Only the other categories' ids are excluded so the tapped one can be chosen
                    // again; with ids [5, 8], tapping 8 sends [5], and a null subcategory sends an
                    // empty list.
                    val ordinal = AbstractSearchJobCategoryFragment.Ordinal(index)
                    val art = AbstractSearchJobCategoryFragment.CommonArgument(ordinal, presenter.profileId,
                        if (jobSubCategory == null) {
                            emptyList()
                        } else {
                            presenter.jobSubCategories.filter {
                                it.id != jobSubCategory.id
                            }.map {
                                it.id
                            }
                        })

                    putExtra(
                        "EXPERT_SEARCH_JOB_CATEGORY_ARGUMENT_KEY",
                        ExpertSearchJobCategoryFragment.Argument(presenter.selectedSkills, !profile?.jobCategories.isNullOrEmpty())
                    ).putExtra(
                        "COMMON_SEARCH_JOB_CATEGORY_ARGUMENT_KEY",
                        art
                    )

                    // Uses the same code as adding, so the reply updates both subcategories and
                    // skills.
                    ActivityStarter.startActivityForResult(activityFragmentCompat, this, 7004)
                }
            }
        }

        binding.inputSkill.setOnClickListener {
            openSkillSearch()
        }

        // Tapping the filled skill box opens the same search as the empty input.
        binding.boxSkill.setOnClickListener {
            openSkillSearch()
        }
    }

    private fun openSkillSearch() {
        with(Intent(context, ExpertSearchSkillActivity::class.java)) {
            val art = ExpertSearchSkillFragment.Argument(
                presenter.profileId,
                presenter.getJobSubCategoryIds(),
                presenter.selectedSkills,
                logJobCategories = false,
                previousPage = "jobSkillList"
            )

            putExtra("EXPERT_SEARCH_SKILL_ARGUMENT_KEY", art)

            ActivityStarter.startActivityForResult(activityFragmentCompat, this, 7005)
        }
    }

    override fun showJobCategories(jobSubCategories: List<JobSubCategory>) {
        binding.boxJobCategories.bind(jobSubCategories)
    }

    override fun showBoxAdditionalInfo() {
        binding.boxAdditionalInfo.visibility = View.VISIBLE
    }

    override fun showSkills(skills: List<Skill>) {
        // An empty list shows the input placeholder and hides the tag box; a non-empty one does
        // the reverse.
        binding.inputSkill.visibility = if (skills.isEmpty()) View.VISIBLE else View.GONE
        binding.boxSkill.visibility = if (skills.isEmpty()) View.GONE else View.VISIBLE

        if (skills.isNotEmpty()) {
            // Posted so the tags refresh after layout, when imgArrow's measured width is known.
            binding.boxSkill.post {
                refreshSkillTags(skills)
            }
        }
    }

    private fun refreshSkillTags(skills: List<Skill>) {
        adjustSkillTagMargins()
        binding.boxSkillTags.refreshView(skills)
    }

    //스킬 태그 마진 수정
    private fun adjustSkillTagMargins() {
        // If either view's layout params are of another type, the tag margins stay as they are.
        if (binding.boxSkill.layoutParams !is LinearLayout.LayoutParams) {
            return
        }
        if (binding.imgArrow.layoutParams !is RelativeLayout.LayoutParams) {
            return
        }

        val boxMarginParam = binding.boxSkill.layoutParams as LinearLayout.LayoutParams
        val imgMarginParam = binding.imgArrow.layoutParams as RelativeLayout.LayoutParams

        // The right margin adds the arrow's width and its left margin to the box's right margin;
        // for example 16 + (24 + 8) = 48 px.
        binding.boxSkillTags.setMargins(
            boxMarginParam.leftMargin,
            boxMarginParam.rightMargin + (binding.imgArrow.measuredWidth + imgMarginParam.leftMargin)
        )
    }

    companion object {

        /**
         * A null profile is still stored, and the fragment then fetches the current profile
         * itself.
         */
        fun newInstance(profile: ExpertProfile?): ExpertProfileJobInfoFragment {
            return ExpertProfileJobInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
                }
            }
        }
    }

}
