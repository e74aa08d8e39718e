package kr.co.lantadex.ui.career.status.adapter

import androidx.recyclerview.widget.DiffUtil
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusModel

/**
 * Rows of different model kinds are never treated as the same item.
 */
class StatusItemDiffCallback : DiffUtil.ItemCallback<JobApplicationStatusModel>() {

    override fun areItemsTheSame(
        oldItem: JobApplicationStatusModel,
        newItem: JobApplicationStatusModel
    ): Boolean {
        // Identity includes isRecruiterRead, so a change in it is diffed as a removal plus an
        // insertion rather than an in-place change. Dashboard rows always match. Loading rows
        // match only when equal.
        return (oldItem is JobApplicationStatusModel.DashboardModel
                && newItem is JobApplicationStatusModel.DashboardModel) ||

                (oldItem is JobApplicationStatusModel.JobApplicationModel // 지원 현황
                        && newItem is JobApplicationStatusModel.JobApplicationModel
                        && oldItem.jobPosting.id == newItem.jobPosting.id && oldItem.isRecruiterRead == newItem.isRecruiterRead) ||

                (oldItem is JobApplicationStatusModel.EmptyModel // 빈 화면
                        && newItem is JobApplicationStatusModel.EmptyModel && oldItem.messageRes == newItem.messageRes) ||

                (oldItem is JobApplicationStatusModel.LoadingModel // 로딩 화면
                        && newItem is JobApplicationStatusModel.LoadingModel && oldItem == newItem)
    }

    override fun areContentsTheSame(
        oldItem: JobApplicationStatusModel,
        newItem: JobApplicationStatusModel
    ): Boolean {
        // Any difference reported by equals rebinds the row in place.
        return oldItem == newItem
    }

    // A payload lets the item animator rebind the same dashboard holder, which keeps the chosen
    // highlight, instead of swapping in a fresh holder for the change animation.
    override fun getChangePayload(
        oldItem: JobApplicationStatusModel,
        newItem: JobApplicationStatusModel
    ): Any? {
        return if (oldItem is JobApplicationStatusModel.DashboardModel
            && newItem is JobApplicationStatusModel.DashboardModel) newItem else null
    }
}
