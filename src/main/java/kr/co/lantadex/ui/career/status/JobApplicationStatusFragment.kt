/*
 * Shows a user's job applications for one status in a paged list, while a presenter holds all the
 * logic and calls back through the View interface this fragment implements. The campaign and
 * status arrive as a Parcelable argument and go to the presenter in onViewCreated. The presenter
 * then calls initList to build the adapter before any submitList. Clicks, scroll-to-bottom,
 * pull-to-refresh, tab selection and the result from the job posting screen are all passed to the
 * presenter. Bottom sheets and dialogs are shown through the child fragment manager.
 */
package kr.co.lantadex.ui.career.status

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.util.add
import com.lantadex.domain.entity.career.JobApplicationStatus
import com.lantadex.domain.entity.career.JobPosting
import java.util.Date
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.JobApplicationStatusFragmentBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.dashboard.CareerDashboardTabManager
import kr.co.lantadex.ui.career.jobposting.JobPostingDetailIntentBuilder
import kr.co.lantadex.ui.career.main.bottomsheet.CareerJobSeekingStatusInducementBottomSheet
import kr.co.lantadex.ui.career.status.adapter.JobApplicationStatusAdapter
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusModel
import kr.co.lantadex.ui.common.listener.ScrollListener

class JobApplicationStatusFragment : BaseFragment(),
    JobApplicationStatusMoreBottomSheet.AppliedHistoriesListener,
    JobApplicationStatusPresenter.View {

    companion object {

        private const val JOB_APPLICATION_STATUS_KEY = "JOB_APPLICATION_STATUS_KEY"

        /**
         * Both values are wrapped in one Argument, so either may be null and is read back as null.
         */
        fun newInstance(
            campaign: String?,
            status: JobApplicationStatus?
        ): JobApplicationStatusFragment {
            return JobApplicationStatusFragment().apply {
                arguments = bundleOf(
                    JOB_APPLICATION_STATUS_KEY to Argument(campaign, status)
                )
            }
        }
    }

    /**
     * This must be assigned from outside before onViewCreated runs, because that method calls it
     * at once.
     */
    lateinit var presenter: JobApplicationStatusPresenter

    /**
     * Nulled in onDestroyView, so the view can be released while the fragment instance stays
     * alive.
     */
    private var binding: JobApplicationStatusFragmentBinding? = null
    private lateinit var adapter: JobApplicationStatusAdapter
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = JobApplicationStatusFragmentBinding.inflate(inflater, container, false)
        // initFields is safe here only because binding was set on the line above.
        return initFields().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments, the presenter gets two nulls.
        val argument = arguments?.getParcelable<Argument>(JOB_APPLICATION_STATUS_KEY)
        presenter.onViewCreated(argument?.campaign, argument?.status)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The adapter is lateinit and only set here, so submitList before this call would throw.
     */
    override fun initList(status: JobApplicationStatus) {
        layoutManager = LinearLayoutManager(context)
        initFields().list.setLayoutManager(layoutManager)
        adapter =
            JobApplicationStatusAdapter(status, object : JobApplicationStatusAdapter.StatusClickListener {
                override fun onClickJobApplication(position: Int) {
                    presenter.onClickJobApplication(position)
                }

                override fun onClickJobApplicationMore(jobPosting: JobPosting) {
                    presenter.onClickJobApplicationMore(jobPosting)
                }

                override fun onClickDashboardStatus(status: JobApplicationStatus) {
                    presenter.onClickJobApplicationStatus(status)
                }
            })
        initFields().list.setAdapter(adapter)
        initFields().list.addOnScrollListener(object : ScrollListener(1) {
            override fun onScrollBottom() {
                presenter.onScrollBottom()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Tab scrolling is turned off only while the user is dragging the list and turned
                // back on for every other scroll state.
                CareerDashboardTabManager.isTabScrollEnabled = newState != RecyclerView.SCROLL_STATE_DRAGGING
            }
        })
        initFields().refresh.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun initEvent() {
        // distinctUntilChanged drops repeated emissions of the same tab. For example, the sequence
        // JOB_APPLICATION, JOB_APPLICATION, another tab, JOB_APPLICATION calls onPageSelected
        // twice.
        CareerDashboardTabManager.onTabChanged()
            .distinctUntilChanged()
            .filter { it == CareerDashBoardTab.JOB_APPLICATION }
            .subscribe(
                { presenter.onPageSelected() },
                { error: Throwable -> error.printStackTrace() }
            )
            .add(subscription)
    }

    /**
     * 더보기 바텀시트를 보여줍니다.
     */
    override fun showMoreBottomSheet(
        jobApplicationId: Int,
        title: String?,
        subtitle: String?,
        isFavorite: Boolean?,
        firstHistoryCreatedAt: Date?,
        secondHistoryCreatedAt: Date?,
        thirdHistoryCreatedAt: Date?,
        fourthHistoryCreatedAt: Date?,
        fifthHistoryCreatedAt: Date?,
        currentStatus: JobApplicationStatus?
    ) {
        // The class's simple name is used as the fragment tag.
        JobApplicationStatusMoreBottomSheet.newInstance(
            jobApplicationId,
            title,
            subtitle,
            isFavorite,
            firstHistoryCreatedAt,
            secondHistoryCreatedAt,
            thirdHistoryCreatedAt,
            fourthHistoryCreatedAt,
            fifthHistoryCreatedAt,
            currentStatus
        )
            .show(childFragmentManager, JobApplicationStatusMoreBottomSheet::class.java.simpleName)
    }

    /**
     * 히스토리 모달을 보여줍니다.
     */
    override fun showHistoriesDialog(
        title: String?,
        subtitle: String?,
        isFavorite: Boolean?,
        firstHistoryCreatedAt: Date?,
        secondHistoryCreatedAt: Date?,
        thirdHistoryCreatedAt: Date?,
        fourthHistoryCreatedAt: Date?,
        fifthHistoryCreatedAt: Date?,
        currentStatus: JobApplicationStatus?
    ) {
        JobApplicationStatusHistoriesDialog.newInstance(
            title, subtitle,
            isFavorite,
            firstHistoryCreatedAt,
            secondHistoryCreatedAt,
            thirdHistoryCreatedAt,
            fourthHistoryCreatedAt,
            fifthHistoryCreatedAt,
            currentStatus,
        )
            .show(childFragmentManager, JobApplicationStatusHistoriesDialog::class.java.simpleName)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment is created, as the Activity Result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onJobPostingResult(result) }

    /**
     * WebView Activity 종료 후 불러오게 될 콜백입니다.
     */
    private fun onJobPostingResult(result: ActivityResult) {
        // The presenter is told whatever the result code or data may be.
        presenter.onJobPostingWebViewActivityResult()
    }

    override fun showCareerInduceProfileOpenBottomSheet(profile: ExpertProfile) {
        // The profile's jobSeekingStatus is passed on separately along with the profile itself.
        CareerJobSeekingStatusInducementBottomSheet.getInstance(profile)
            .showAtJobSeekingNone(
                childFragmentManager, profile.jobSeekingStatus,
                CareerJobSeekingStatusInducementBottomSheet::class.java.simpleName
            )
    }

    override fun stopRefresh() {
        // Ends the pull-to-refresh indicator. The call needs a live binding, so it must come
        // between onCreateView and onDestroyView.
        initFields().refresh.isRefreshing = false
    }

    override fun submitList(list: List<JobApplicationStatusModel>) {
        adapter.submitList(list)
    }

    /**
     * 채용공고 상세페이지를 보여줍니다.
     */
    override fun goToJobPostingWebViewActivity(id: Int, channel: JobPostingDetailIntentBuilder.ChannelType) {
        // Launching through the registered launcher ensures that closing the posting screen
        // reaches onJobPostingResult.
        activityResultLauncher.launch(
            JobPostingDetailIntentBuilder(id)
                .setChannelType(channel)
                .build(context)
        )
    }

    override fun onClickAppliedHistories(
        jobApplicationId: Int,
        title: String?,
        subtitle: String?,
        isFavorite: Boolean?,
        firstHistoryCreatedAt: Date?,
        secondHistoryCreatedAt: Date?,
        thirdHistoryCreatedAt: Date?,
        fourthHistoryCreatedAt: Date?,
        fifthHistoryCreatedAt: Date?,
        currentStatus: JobApplicationStatus?
    ) {
        // The listener call from the more bottom sheet is sent to the presenter with every value
        // unchanged.
        presenter.onClickAppliedHistories(
            jobApplicationId,
            title,
            subtitle,
            isFavorite,
            firstHistoryCreatedAt,
            secondHistoryCreatedAt,
            thirdHistoryCreatedAt,
            fourthHistoryCreatedAt,
            fifthHistoryCreatedAt,
            currentStatus
        )
    }

    private fun initFields(): JobApplicationStatusFragmentBinding {
        // This throws if called before onCreateView or after onDestroyView, because binding is
        // null then.
        return binding!!
    }

    /**
     * The argument is Parcelable so that newInstance can store it in the fragment's Bundle.
     */
    @Parcelize
    data class Argument(
        val campaign: String?,
        val status: JobApplicationStatus?
    ) : Parcelable
}
