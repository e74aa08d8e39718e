package kr.co.lantadex.ui.career.status

import android.graphics.Point
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantadex.domain.entity.career.JobApplicationStatus
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerJobApplicationStatusDialogBinding
import kr.co.lantadex.ui.career.status.adapter.StatusHistoryAdapter
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusHistoryItem
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.decoration.DividerDecoration

class JobApplicationStatusHistoriesDialog : AppCompatDialogFragment() {

    private var binding: CareerJobApplicationStatusDialogBinding? = null
    private val historyAdapter: StatusHistoryAdapter = StatusHistoryAdapter()
    /**
     * Throws IllegalStateException when used before onCreateView or after onDestroyView.
     */
    private val safeBinding: CareerJobApplicationStatusDialogBinding get() = checkNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CareerJobApplicationStatusDialogBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header, list and histories are set up only when the argument can be read from the
        // bundle.
        val arguments = arguments?.getParcelable<Argument>(JOB_APPLICATION_STATUS_HISTORIES_ARGUMENT_KEY)?.apply {
            bindHeader(
                jobPostingTitle = jobPostingTitle,
                organizationName = organizationName,
                headhunter = headhunter,
            )
            setupList()
            submitHistories(
                appliedAt = appliedAt,
                latestReadAt = latestReadAt,
                resumeAcceptedAt = resumeAcceptedAt,
                finalAcceptedAt = finalAcceptedAt,
                rejectedAt = rejectedAt,
                status = status,
            )
        }
        // Without an argument there is nothing to show, so the dialog closes itself instead of
        // showing an empty view.
        if (arguments == null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is available here, and the width is set again every time the dialog
        // starts.
        setupWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, since the fragment can outlive its view.
        binding = null
    }

    private fun setupWindow() {
        val window = dialog?.window ?: return
        val point = Point().also { p ->
            window.windowManager.defaultDisplay.getSize(p)
        }
        window.attributes = window.attributes.apply {
            // Full display width minus the 24 spacing on each side. For example, a 1080 px display
            // with 48 px spacing gives a width of 984 px.
            width = point.x - resources.getDimensionPixelSize(R.dimen.spacing_24) * 2
        }
        window.setBackgroundDrawable(ContextCompat.getDrawable(window.context, R.drawable.bg_round_dialog_radius_8))
    }

    /**
     * 헤더 뷰를 바인딩합니다.
     *
     * @param jobPostingTitle 공고 타이틀
     * @param organizationName 회사 이름
     * @param headhunter 헤드헌팅 여부
     */
    private fun bindHeader(
        jobPostingTitle: String?,
        organizationName: String?,
        headhunter: Boolean?,
    ) = safeBinding.run {
        // Only an explicit true adds the prefix, so a null headhunter shows the plain organization
        // name.
        txtCompanyName.text = if (headhunter == true) "[${getString(R.string.word_headhunting)}] $organizationName" else organizationName
        txtJobPostingTitle.text = jobPostingTitle
        btnConfirm.setOnClickListener(this@JobApplicationStatusHistoriesDialog::onConfirmClicked)
    }

    /**
     * 히스토리 리스트를 셋업합니다.
     */
    private fun setupList() = safeBinding.run {
        list.layoutManager = LinearLayoutManager(context)
        list.addItemDecoration(DividerDecoration(requireContext()))
        list.adapter = historyAdapter
    }

    /**
     * 상태에 대한 리스트를 생성합니다.
     *
     * @param appliedAt 지원 시간
     * @param latestReadAt 서류 열람 시간
     * @param resumeAcceptedAt 서류 수락 시간
     * @param finalAcceptedAt 최종 수락 시간
     * @param rejectedAt 거절 시간
     * @param status 상태 정보
     */
    private fun createItems(
        appliedAt: Date?,
        latestReadAt: Date?,
        resumeAcceptedAt: Date?,
        finalAcceptedAt: Date?,
        rejectedAt: Date?,
        status: JobApplicationStatus?,
    ): List<JobApplicationStatusHistoryItem> {

        val applied = createItem(date = appliedAt, statusRes = R.string.job_application_applied)
        val resumeOpen = createItem(date = latestReadAt, statusRes = R.string.job_application_resume_open)
        val resumeAccept = createItem(date = resumeAcceptedAt, statusRes = R.string.job_application_resume_accept)
        val finalAccept = createItem(date = finalAcceptedAt, statusRes = R.string.job_application_final_accept)
        val rejected = createItem(date = rejectedAt, statusRes = R.string.word_job_rejected)

        // Newest step first: the final outcome, then read, resume accepted, then applied.
        // listOfNotNull drops any step whose date is null, so the list can be empty.
        return listOfNotNull(
            when (status) {
                // Only one outcome row is shown. With status FINAL_ACCEPTED the rejectedAt date is
                // ignored; for any other status, null included, finalAcceptedAt is ignored. If the
                // chosen date is null, no outcome row appears.
                JobApplicationStatus.FINAL_ACCEPTED -> finalAccept
                else -> rejected
            },
            resumeOpen,
            resumeAccept,
            applied,
        )
    }

    /**
     * 지원 상태에 대한 리스트를 제출합니다.
     *
     * @param appliedAt 지원 시간
     * @param latestReadAt 서류 열람 시간
     * @param resumeAcceptedAt 서류 수락 시간
     * @param finalAcceptedAt 최종 수락 시간
     * @param rejectedAt 거절 시간
     * @param status 상태 정보
     */
    private fun submitHistories(
        appliedAt: Date?,
        latestReadAt: Date?,
        resumeAcceptedAt: Date?,
        finalAcceptedAt: Date?,
        rejectedAt: Date?,
        status: JobApplicationStatus?,
    ) {
        historyAdapter.submitList(
            createItems(
                appliedAt = appliedAt,
                latestReadAt = latestReadAt,
                resumeAcceptedAt = resumeAcceptedAt,
                finalAcceptedAt = finalAcceptedAt,
                rejectedAt = rejectedAt,
                status = status,
            )
        )
    }


    /**
     * 날짜 정보로부터 아이템을 생성함
     *
     * @param date 변환할 날짜
     * @param statusRes 상태 문자열 리소스 Id
     *
     * @return 날짜 유효성 여부에 따른 item 또는 null
     */
    private fun createItem(date: Date?, @StringRes statusRes: Int): JobApplicationStatusHistoryItem? {
        // A missing date yields null so the step is left out of the list instead of showing an
        // empty date.
        return date?.let {
            JobApplicationStatusHistoryItem(
                DateUtils.convertHeaderFormat(it),
                statusRes,
            )
        }
    }

    /**
     * 확인 버튼 클릭 이벤트에 대한 처리를 정의합니다.
     */
    private fun onConfirmClicked(view: View) {
        dismiss()
    }

    /**
     * 프래그먼트 번들 생성 및 인스턴스를 생성합니다.
     *
     * @param jobPostingTitle 구인공고명
     * @param organizationName 회사명
     * @param headhunter 헤드헌팅 여부
     * @param appliedAt 지원한 날짜
     * @param latestReadAt 서류를 열람한 날짜
     * @param resumeAcceptedAt 서류합격 날짜
     * @param finalAcceptedAt 최종합격 날짜
     * @param rejectedAt 불합격 날짜
     * @param status 상태
     *
     * @return 인스턴스
     */
    companion object {
        fun newInstance(
            jobPostingTitle: String?,
            organizationName: String?,
            headhunter: Boolean?,
            appliedAt: Date?,
            latestReadAt: Date?,
            resumeAcceptedAt: Date?,
            finalAcceptedAt: Date?,
            rejectedAt: Date?,
            status: JobApplicationStatus?,
        ): JobApplicationStatusHistoriesDialog = JobApplicationStatusHistoriesDialog().apply {
            // The values travel in the arguments bundle, so they are restored when the fragment is
            // recreated.
            arguments = bundleOf(
                JOB_APPLICATION_STATUS_HISTORIES_ARGUMENT_KEY to Argument(
                    jobPostingTitle = jobPostingTitle,
                    organizationName = organizationName,
                    headhunter = headhunter,
                    appliedAt = appliedAt,
                    latestReadAt = latestReadAt,
                    resumeAcceptedAt = resumeAcceptedAt,
                    finalAcceptedAt = finalAcceptedAt,
                    rejectedAt = rejectedAt,
                    status = status,
                )
            )
        }

        private const val JOB_APPLICATION_STATUS_HISTORIES_ARGUMENT_KEY = "JOB_APPLICATION_STATUS_HISTORIES_ARGUMENT_KEY"
    }

    /**
     * 현재 프래그먼트의 인수를 정의합니다.
     *
     * @property jobPostingTitle 구인공고명
     * @property organizationName 회사명
     * @property headhunter 헤드헌팅 여부
     * @property appliedAt 지원한 날짜
     * @property latestReadAt 서류를 열람한 날짜
     * @property resumeAcceptedAt 서류합격 날짜
     * @property finalAcceptedAt 최종합격 날짜
     * @property rejectedAt 불합격 날짜
     * @property status 상태
     */
    data class Argument(
        val jobPostingTitle: String?,
        val organizationName: String?,
        val headhunter: Boolean?,
        val appliedAt: Date?,
        val latestReadAt: Date?,
        val resumeAcceptedAt: Date?,
        val finalAcceptedAt: Date?,
        val rejectedAt: Date?,
        val status: JobApplicationStatus?,
    ) : Parcelable {

        /**
         * No file descriptors are written to the parcel.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order here is the read order in createFromParcel; adding, removing or
         * reordering a field on one side without the other shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(jobPostingTitle)
            writeString(organizationName)
            // nullable values are written with a presence flag first
            if (headhunter == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (headhunter) 1 else 0)
            }
            writeSerializable(appliedAt)
            writeSerializable(latestReadAt)
            writeSerializable(resumeAcceptedAt)
            writeSerializable(finalAcceptedAt)
            writeSerializable(rejectedAt)
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum is stored by name, so renaming or removing a JobApplicationStatus
                // constant makes valueOf throw when a saved Argument is read back.
                writeString(status.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument = parcel.run {
                // Nullable Boolean and enum fields each take a presence int first: 0 reads as null
                // and skips the value, anything else reads the value that follows.
                Argument(
                    jobPostingTitle = readString(),
                    organizationName = readString(),
                    headhunter = if (readInt() == 0) null else readInt() != 0,
                    appliedAt = readSerializable() as Date?,
                    latestReadAt = readSerializable() as Date?,
                    resumeAcceptedAt = readSerializable() as Date?,
                    finalAcceptedAt = readSerializable() as Date?,
                    rejectedAt = readSerializable() as Date?,
                    status = if (readInt() == 0) null else JobApplicationStatus.valueOf(readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }
    }
}
