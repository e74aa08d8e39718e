/*
 * Drives the job posting search screen. The binding and the three lists are set up before any
 * observers, because the observers push each LiveData list into adapters held in lateinit fields.
 * ViewModel events open the filter and sort bottom sheets and launch the detail web view for a
 * result. The filter sheet reports back through a fragment result keyed by
 * `JobPostingFilterArgument`'s class name, which leads to `searchByFilter`. Returning from a
 * detail page calls `onJobPostingClose`, and pressing back returns the bookmarked posting ids to
 * the caller.
 */
package kr.co.lantadex.ui.career.jobposting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import kr.co.lantadex.R
import kr.co.lantadex.binding.JobPostingSearchBinding
import kr.co.lantadex.common.network.handleResultStatus
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.career.jobposting.adapter.JobPostingFilterAdapter
import kr.co.lantadex.ui.career.jobposting.adapter.JobPostingSearchAdapter
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterArgument
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterBottomSheet
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingSortBottomSheet
import kr.co.lantadex.ui.career.jobposting.decoration.DividerDecoration
import kr.co.lantadex.ui.career.jobposting.decoration.ItemSpacingDecoration
import kr.co.lantadex.ui.career.main.adapter.JobPostingAdapter
import kr.co.lantadex.ui.career.main.bottomsheet.CareerJobSeekingStatusInducementBottomSheet
import kr.co.lantadex.ui.career.main.decoration.DividerDecoration as JobPostingListDecoration
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.intent.ActivityStarter

@AndroidEntryPoint
class JobPostingSearchActivity : Hilt_JobPostingSearchActivity() {

    private lateinit var binding: JobPostingSearchBinding
    private val viewModel: JobPostingSearchViewModel by viewModels()

    private lateinit var jobPostingSearchAdapter: JobPostingSearchAdapter

    private lateinit var jobPostingFilterAdapter: JobPostingFilterAdapter

    private lateinit var jobPostingListAdapter: JobPostingAdapter

    /**
     * Registered while the property is initialised, as AndroidX requires the launcher to exist
     * before the activity is started. The result itself is not inspected.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }

    companion object {

        /**
         * The argument is stored under its own class name, and the profile may be null.
         */
        fun newIntent(context: Context, profile: ExpertProfile?): Intent {
            return Intent(context, JobPostingSearchActivity::class.java)
                .putExtra(JobPostingSearchArgument::class.java.name, JobPostingSearchArgument(profile))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBinding()
        setupAppBar()
        setupRecyclerViews()
        observeData()

        // The key must match the one the filter sheet uses to publish its result. Because the
        // listener is tied to this activity's lifecycle, results are delivered only while it is at
        // least started.
        supportFragmentManager.setFragmentResultListener(
            JobPostingFilterArgument::class.java.name,
            this
        ) { requestKey: String, bundle: Bundle ->
            handleFilterResult(requestKey, bundle)
        }
    }

    private fun handleFilterResult(requestKey: String, bundle: Bundle) {
        // The result argument is read from the bundle under the request key itself. If it is
        // missing, no search is run.
        val filterArgument = bundle.getParcelable<JobPostingFilterArgument>(requestKey)
        filterArgument?.let {
            viewModel.searchByFilter(
                it.jobCategoryNames,
                it.skills,
                it.careerYearModel,
                it.companySizes
            )
        }
    }

    override fun onBackPressed() {
        // The caller must read the same key string. If `bookmarkJobPostingIds` is not an
        // `ArrayList<Int>`, the safe cast puts a null extra instead.
        setResult(RESULT_OK, Intent().putExtra(
            "BOOKMARKED_JOB_POSTING_IDS_KEY",
            viewModel.bookmarkJobPostingIds as? ArrayList<Int>
        ))
        super.onBackPressed()
    }


    /**
     * Every return from the detail screen is treated the same way, whatever the result code or
     * data.
     */
    private fun handleActivityResult(result: ActivityResult) {
        viewModel.onJobPostingClose()
    }

    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_posting_search)
        // Setting a lifecycle owner lets the layout's LiveData bindings to `viewModel` update on
        // their own.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }

    private fun setupAppBar() {
        binding.appBar
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .showBorder()
            .onNavigate {
                onBack()
            }
    }

    private fun setupRecyclerViews() {
        // The `apply` block saves the adapter in its field so that `observeData` can submit lists
        // to it.
        binding.listSearch.adapter = JobPostingSearchAdapter().apply {
            jobPostingSearchAdapter = this
        }
        binding.listSearch.addItemDecoration(DividerDecoration(binding.listSearch.context))

        binding.listFilter.adapter = JobPostingFilterAdapter().apply {
            jobPostingFilterAdapter = this
        }
        // Removing the item animator means filter chip updates show without change animations.
        binding.listFilter.itemAnimator = null
        binding.listFilter.addItemDecoration(ItemSpacingDecoration(binding.listFilter.context))

        binding.listJobPosting.adapter = JobPostingAdapter().apply {
            jobPostingListAdapter = this
        }
        binding.listJobPosting.addItemDecoration(
            JobPostingListDecoration(
                binding.listJobPosting.context,
                R.dimen.spacing_24
            )
        )
        binding.listJobPosting.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (binding.appBarLayout as? View)?.elevation = if (dy < 1) {
                    binding.listJobPosting.resources.getDimensionPixelSize(R.dimen.spacing_0).toFloat()
                } else {
                    binding.listJobPosting.resources.getDimensionPixelSize(R.dimen.spacing_8).toFloat()
                }
            }
        })
    }

    private fun observeData() {
        viewModel.jobPostingSearchUIModels.observe(this) {
            jobPostingSearchAdapter.submitList(it)
        }
        viewModel.jobPostingFilterUIModels.observe(this) {
            jobPostingFilterAdapter.submitList(it)
        }
        viewModel.jobPostingListUIModels.observe(this) {
            jobPostingListAdapter.submitList(it)
        }
        viewModel.event.observe(this) {
            handleUiEvent(it)
        }
        // A value of true hides the keyboard and clears the search field's focus, while false does
        // nothing.
        viewModel.isVisibleJobPosting.observe(this) {
            handleSearchFocus(it)
        }
    }

    private fun handleUiEvent(event: JobPostingSearchEvent) {
        when (event) {
            is JobPostingSearchEvent.FilterDetail -> {
                // The sheet's selection is delivered through the fragment result listener
                // registered in `onCreate`, not through a callback set here.
                val bottomSheet =
                    JobPostingFilterBottomSheet.getInstance(
                        event.profile,
                        event.filterType,
                        event.jobPostingSearch.jobCategoryNames,
                        event.jobPostingSearch.skills,
                        event.jobPostingCareerYearModel,
                        event.jobPostingSearch.companySizes
                    )

                bottomSheet.show(supportFragmentManager, JobPostingFilterBottomSheet::class.java.name)
            }
            is JobPostingSearchEvent.ChangeSort -> {
                val bottomSheet = JobPostingSortBottomSheet.getInstance(
                    event.sortType,
                    event.existProfile
                )
                // Unlike the filter sheet, the sort sheet reports through a direct callback, which
                // forwards the choice and then closes the sheet.
                bottomSheet.setOnClickJobPostingSortListener { sortType ->
                    viewModel.onChangedSortType(sortType)
                    bottomSheet.dismiss()
                }

                bottomSheet.show(supportFragmentManager, JobPostingSortBottomSheet::class.java.name)
            }
            is JobPostingSearchEvent.JobPostingBookmark -> {
                jobPostingListAdapter.notifyBookmarkChanged(event.position, false)
            }
            is JobPostingSearchEvent.JobPostingDetail -> {
                // Only the event's channel type is set, so the detail URL has no campaign
                // parameter.
                val intent = JobPostingDetailIntentBuilder(event.jobPostingId)
                    .setChannelType(event.channelType)
                    .build(context)

                // Launched for a result so that closing the detail page reaches
                // `handleActivityResult`.
                resultLauncher.launch(intent)
            }
            is JobPostingSearchEvent.JobPostingClose -> {
                val bottomSheet =
                    CareerJobSeekingStatusInducementBottomSheet.getInstance(event.profile)
                // The profile's job seeking status is passed in, and `showAtJobSeekingNone`
                // decides whether to show the sheet.
                bottomSheet.showAtJobSeekingNone(
                    supportFragmentManager,
                    event.profile.jobSeekingStatus,
                    CareerJobSeekingStatusInducementBottomSheet::class.java.simpleName
                )
            }
            is JobPostingSearchEvent.Dismiss -> {
                // Opens the profile screen on its expert profile tab.
                ActivityStarter.startActivity(context, MyProfileActivity.newIntent(context, MyProfileTab.EXPERT_PROFILE))
            }
            is JobPostingSearchEvent.Message -> showToast(event.message)
            is JobPostingSearchEvent.StatusError -> handleResultStatus(event.resultStatus) {}
        }
    }

    private fun handleSearchFocus(isVisible: Boolean) {
        if (isVisible) {
            clearSearchFocus()
        }
    }

    private fun clearSearchFocus() {
        KeyboardUtils.hideKeyboard(this)
        binding.inputSearch.clearFocus()
    }

}
