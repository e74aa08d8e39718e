/*
 * Shows the job posting filter editor as a bottom sheet dialog, with one pager page per filter
 * type and a sub tab bar kept in step with the pager. A tab tap moves the pager, and a page change
 * is reported to the view model. The view model's selected filter type then drives the tab bar
 * back, so taps and swipes stay aligned. getInstance packs the starting values into the arguments
 * bundle under the JobPostingFilterArgument class name. When the view model emits an applied
 * value, it goes back as a fragment result under that same name and the sheet dismisses.
 */
package kr.co.lantadex.ui.career.jobposting.bottomsheet

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dranotra.designsystem.component.subtabbar.SubTabBarTemplate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lantadex.domain.entity.career.JobPostingSearch
import dagger.hilt.android.AndroidEntryPoint
import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomSheetJobPostingFilterBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.career.jobposting.filter.JobPostingFilterType
import kr.co.lantadex.ui.career.jobposting.filter.careeryear.JobPostingCareerYearFilterFragment
import kr.co.lantadex.ui.career.jobposting.filter.careeryear.JobPostingCareerYearModel
import kr.co.lantadex.ui.career.jobposting.filter.companysize.JobPostingCompanySizeFilterFragment
import kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobPostingJobCategoryFilterFragment
import kr.co.lantadex.ui.career.jobposting.filter.skill.JobPostingSkillFilterFragment
import kr.co.lantadex.util.decoration.Toasts

@AndroidEntryPoint
class JobPostingFilterBottomSheet : Hilt_JobPostingFilterBottomSheet() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set before the dialog is created, so it is set here in
        // onCreate rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /**
     * Each position maps to a fresh fragment through JobPostingFilterType.from. The item count
     * equals the number of enum values, so every page has exactly one filter type, and the
     * exhaustive when needs no fallback.
     */
    private inner class PagerAdapter : FragmentStateAdapter(this) {

        override fun getItemCount() = JobPostingFilterType.values().size

        override fun createFragment(position: Int): Fragment {
            return when (JobPostingFilterType.from(position)) {
                JobPostingFilterType.JOB_CATEGORY -> JobPostingJobCategoryFilterFragment()
                JobPostingFilterType.SKILL -> JobPostingSkillFilterFragment()
                JobPostingFilterType.CAREER_YEAR -> JobPostingCareerYearFilterFragment()
                JobPostingFilterType.COMPANY_SIZE -> JobPostingCompanySizeFilterFragment()
            }
        }
    }

    private var binding: BottomSheetJobPostingFilterBinding? = null
    /**
     * Throws if it is read before onCreateView assigns the binding or after onDestroy clears it.
     */
    private val requireBinding get() = binding!!

    private val viewModel by viewModels<JobPostingFilterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BottomSheetJobPostingFilterBinding.inflate(inflater, container, false)
        // The dialog already exists by the time onCreateView runs, so the show listener can be
        // attached here. It fires later, once the inflated view is on screen.
        setupDialogShowListener()
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.viewModel = viewModel
        // Setting the lifecycle owner lets data binding expressions in the layout observe the view
        // model's LiveData.
        requireBinding.lifecycleOwner = viewLifecycleOwner

        setupSubTabBar()
        setupPager()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun setupDialogShowListener() {
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            // The pager takes two thirds of the screen height
            val viewPager = requireBinding.pager
            val displayMetrics = DisplayMetrics()
            bottomSheetDialog.window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            val layoutParams = viewPager.layoutParams
            // Multiplying before dividing keeps integer precision; for example, a 2400 px display
            // gives 2400 * 2 / 3 = 1600 px, and 2401 px also gives 1600.
            layoutParams.height = displayMetrics.heightPixels * 2 / 3
            viewPager.layoutParams = layoutParams

            val bottomSheet = requireBinding.root
            // The sheet opens fully expanded, skips the collapsed state when closing, and ignores
            // drag gestures.
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.behavior.skipCollapsed = true
            bottomSheetDialog.behavior.isDraggable = false

            // The layout is requested two levels above the root so that the new pager height is
            // measured again.
            val bottomSheetParent = bottomSheet.parent.parent
            bottomSheetParent.requestLayout()
        }
    }

    private fun setupSubTabBar() {
        // Titles are built in enum order, so the tab index, the pager position and the filter type
        // ordinal all name the same filter.
        requireBinding.rdsSubTabBar.argument =
            SubTabBarTemplate.Argument(
                items = JobPostingFilterType.values().map { getString(it.titleResId) },
                subTabBarChangeCallback = { requireBinding.pager.currentItem = it }
            )
    }

    private fun setupPager() {
        requireBinding.pager.adapter = PagerAdapter()
        requireBinding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The view model receives the new position; its selectedFilterType update then
                // reaches the tab bar through the observer in observeViewModel.
                viewModel.onTabChanged(position)
            }
        })
    }

    private fun observeViewModel() {
        // A null filter type leaves the tab bar unchanged; otherwise its ordinal is used as the
        // tab index.
        viewModel.selectedFilterType.observe(this, { selectedFilterType ->
            selectedFilterType?.ordinal?.let(requireBinding.rdsSubTabBar::onSubTabBarChange)
        })
        // The host must listen with the JobPostingFilterArgument class name as its result key,
        // which is also the key inside the bundle. The result is set before the dismiss call.
        viewModel.applied.observe(this, { jobPostingSearch: JobPostingFilterArgument ->
            setFragmentResult(
                JobPostingFilterArgument::class.java.name,
                bundleOf(JobPostingFilterArgument::class.java.name to jobPostingSearch),
            )
            dismiss()
        })
        // Each pair holds a filter type and a visibility flag, and the type's ordinal picks the
        // tab whose nudge is shown or hidden.
        viewModel.isVisibleBadges.observe(this, { isVisibleBadges ->
            isVisibleBadges.forEach { item ->
                requireBinding.rdsSubTabBar.setNudgeVisibility(item.first.ordinal, item.second)
            }
        })
        // The toast appears near the bottom of the screen, lifted by the spacing_24 dimension.
        viewModel.message.observe(this, { message ->
            Toasts.showBottom(
                context,
                message,
                Toast.LENGTH_LONG,
                resources.getDimensionPixelOffset(R.dimen.spacing_24)
            )
        })
        viewModel.onClose.observe(this, {
            // Only a true value closes the sheet; a false emission is ignored.
            if (it) {
                dismiss()
            }
        })
    }

    companion object {
        fun getInstance(
            profile: ExpertProfile?,
            selectedFilterType: JobPostingFilterType,
            jobCategoryNames: List<JobPostingSearch.JobCategoryName>,
            skills: List<String>,
            careerYearModel: JobPostingCareerYearModel,
            companySizes: List<JobPostingSearch.CompanySizeType>
        ): JobPostingFilterBottomSheet {
            val jobPostingFilterBottomSheet =
                JobPostingFilterBottomSheet()
            // Job category names are reduced to pairs of level1 and level2 before they are stored.
            // All the starting values travel in one JobPostingFilterArgument under its class name.
            jobPostingFilterBottomSheet.arguments = bundleOf(
                JobPostingFilterArgument::class.java.name to JobPostingFilterArgument(
                    profile,
                    selectedFilterType,
                    jobCategoryNames.map { it.level1 to it.level2 },
                    skills,
                    careerYearModel,
                    companySizes
                )
            )
            return jobPostingFilterBottomSheet
        }
    }
}
