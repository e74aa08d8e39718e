/*
 * Shows the job application status screen as one list that mixes a dashboard row, job application
 * rows, an empty-state row and, for any other type, a loading placeholder. Each item's toType
 * value picks the holder in onCreateViewHolder. onBindViewHolder casts the item to the model that
 * holder expects. Holder clicks are forwarded to a StatusClickListener, and submitted lists are
 * diffed with StatusItemDiffCallback.
 */
package kr.co.lantadex.ui.career.status.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.domain.entity.career.JobApplicationStatus
import com.lantadex.domain.entity.career.JobPosting
import kr.co.lantadex.binding.CareerJobApplicationStatusDashboardBinding
import kr.co.lantadex.binding.CareerJobApplicationStatusEmptyBinding
import kr.co.lantadex.binding.CareerJobApplicationStatusItemBinding
import kr.co.lantadex.binding.ViewLoadingItemBinding
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusModel
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusUIType
import kr.co.lantadex.ui.career.status.item.toType
import kr.co.lantadex.ui.career.status.viewholder.DashboardViewHolder
import kr.co.lantadex.ui.career.status.viewholder.EmptyViewHolder
import kr.co.lantadex.ui.career.status.viewholder.JobApplicationViewHolder

/**
 * jobApplicationStatus is fixed for the adapter's lifetime and is handed to each dashboard holder
 * at creation.
 */
class JobApplicationStatusAdapter(
    private val jobApplicationStatus: JobApplicationStatus,
    private val listener: StatusClickListener
) : ListAdapter<JobApplicationStatusModel, RecyclerView.ViewHolder>(StatusItemDiffCallback()) {

    /**
     * onCreateViewHolder decodes this Int with findTypeByOrdinal, so it must be an ordinal of
     * JobApplicationStatusUIType to get a real holder; any other value yields the placeholder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).toType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val context = parent.context
        return when (findTypeByOrdinal(viewType)) {
            JobApplicationStatusUIType.DASHBOARD -> {
                DashboardViewHolder(
                    binding = CareerJobApplicationStatusDashboardBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ),
                    jobApplicationStatus,
                    onClickStatus = { status ->
                        listener.onClickDashboardStatus(status)
                    }
                )
            }
            JobApplicationStatusUIType.JOB_APPLICATION -> {
                // The lambdas look up the item from the position they receive at click time
                // instead of capturing one, because a holder is created once and later rebound to
                // other rows. The cast assumes that position still holds a JobApplicationModel.
                JobApplicationViewHolder(
                    binding = CareerJobApplicationStatusItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ),
                    onClickJobApplication = {position ->
                        val item =
                            getItem(position) as JobApplicationStatusModel.JobApplicationModel
                        listener.onClickJobApplication(item.jobPosting.id)
                    },
                    onClickMore = { position ->
                        val item =
                            getItem(position) as JobApplicationStatusModel.JobApplicationModel
                        listener.onClickJobApplicationMore(item.jobPosting)
                    }
                )
            }
            JobApplicationStatusUIType.EMPTY -> {
                EmptyViewHolder(
                    binding = CareerJobApplicationStatusEmptyBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Covers every case not handled above, including a null from findTypeByOrdinal;
                // onBindViewHolder never binds it.
                PlaceholderViewHolder(
                    ViewLoadingItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = getItem(position)

        // A cast throws ClassCastException if the item is not the model its holder expects, so
        // getItemViewType and these casts must agree. Placeholder holders match no branch and stay
        // unbound.
        when (holder) {
            is DashboardViewHolder -> holder.bind(item as JobApplicationStatusModel.DashboardModel)
            is JobApplicationViewHolder -> holder.bind(item as JobApplicationStatusModel.JobApplicationModel)
            is EmptyViewHolder -> holder.bind(item as JobApplicationStatusModel.EmptyModel)
        }
    }

    private fun findTypeByOrdinal(ordinal: Int): JobApplicationStatusUIType? {
        // Scans every constant; an out-of-range ordinal such as -1 gives null.
        return JobApplicationStatusUIType.values().find { it.ordinal == ordinal }
    }

    /**
     * Row taps pass only the posting id, while the more button passes the whole JobPosting.
     */
    interface StatusClickListener {
        fun onClickDashboardStatus(status: com.lantadex.domain.entity.career.JobApplicationStatus)

        fun onClickJobApplication(postingId: Int)

        fun onClickJobApplicationMore(jobPosting: JobPosting)
    }

    /**
     * Holds only the inflated loading layout root and has no bind step.
     */
    private class PlaceholderViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout)
}
