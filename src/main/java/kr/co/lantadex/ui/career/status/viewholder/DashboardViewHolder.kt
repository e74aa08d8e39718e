/*
 * Shows four application counts and lets the user pick one status. Taps on the four boxes go
 * through selectStatus, which stores the choice, recolors the matching label and count, and
 * reports the choice through onClickStatus. The choice is kept in the holder rather than in the
 * model, so bind reapplies it after writing new counts. A holder that is rebound keeps its last
 * pick instead of going back to initStatus.
 */
package kr.co.lantadex.ui.career.status.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.domain.entity.career.JobApplicationStatus
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerJobApplicationStatusDashboardBinding
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusModel

class DashboardViewHolder(
    private val binding: CareerJobApplicationStatusDashboardBinding,
    initStatus: JobApplicationStatus,
    private val onClickStatus: (status: JobApplicationStatus) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val status = initStatus
    /**
     * This starts at initStatus and changes only on taps. bind reads it so the highlight survives
     * count updates.
     */
    private var selectedStatus = initStatus

    init {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.boxApplied.setOnClickListener(::onAppliedClicked)
        binding.boxResumeAccept.setOnClickListener(::onResumeAcceptClicked)
        binding.boxFinalAccept.setOnClickListener(::onFinalAcceptClicked)
        binding.boxRejected.setOnClickListener(::onRejectedClicked)
    }

    /**
     * The state is stored and the views are repainted before the callback runs, so the highlight
     * already shows the new choice when the callback fires.
     */
    private fun selectStatus(status: JobApplicationStatus) {
        selectedStatus = status
        updateStatusViews(status)
        onClickStatus(status)
    }

    fun bind(model: JobApplicationStatusModel.DashboardModel) {
        val applicationCount = model.applicationCount

        binding.txtAppliedCount.text = applicationCount.applied.toString()
        binding.txtResumeAcceptCount.text = applicationCount.resumeAccepted.toString()
        binding.txtFinalAcceptCount.text = applicationCount.finalAccepted.toString()
        binding.txtRejectedCount.text = applicationCount.rejected.toString()

        // New counts do not reset the highlight. It is repainted from the stored selection.
        updateStatusViews(selectedStatus)
    }

    private fun onAppliedClicked(view: View) {
        selectStatus(status = JobApplicationStatus.APPLIED)
    }

    private fun onResumeAcceptClicked(view: View) {
        selectStatus(status = JobApplicationStatus.RESUME_ACCEPTED)
    }

    private fun onFinalAcceptClicked(view: View) {
        selectStatus(status = JobApplicationStatus.FINAL_ACCEPTED)
    }

    private fun onRejectedClicked(view: View) {
        selectStatus(status = JobApplicationStatus.REJECTED)
    }

    /**
     * When status is one of the four values checked here, exactly one label and count pair is
     * highlighted. Any other JobApplicationStatus value leaves all four pairs in the plain color.
     */
    private fun updateStatusViews(status: JobApplicationStatus) {
        val applied = status == JobApplicationStatus.APPLIED
        binding.txtApplied.setCountHighlight(applied)
        binding.txtAppliedCount.setCountHighlight(applied)

        val resumeAccepted = status == JobApplicationStatus.RESUME_ACCEPTED
        binding.txtResumeAccept.setCountHighlight(resumeAccepted)
        binding.txtResumeAcceptCount.setCountHighlight(resumeAccepted)

        val finalAccepted = status == JobApplicationStatus.FINAL_ACCEPTED
        binding.txtFinalAccept.setCountHighlight(finalAccepted)
        binding.txtFinalAcceptCount.setCountHighlight(finalAccepted)

        val rejected = status == JobApplicationStatus.REJECTED
        binding.txtRejected.setCountHighlight(rejected)
        binding.txtRejectedCount.setCountHighlight(rejected)
    }

    /**
     * Highlighted text gets secondary100 and all other text gets contents100. Every call sets the
     * color in both cases, so no earlier color lingers on a reused view.
     */
    private fun TextView.setCountHighlight(highlighted: Boolean) {
        if (highlighted) {
            setTextColor(ContextCompat.getColor(context, R.color.secondary100))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.contents100))
        }
    }
}
