/*
 * Feeds a RecyclerView of job-seeking status rows. It reads the row count and each row's data from
 * the presenter on every call, so the adapter keeps no list of its own.
 */
package kr.co.lantadex.ui.expert.settings.seeking.status.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.expert.settings.seeking.status.presenter.JobSeekingStatusAdapter as JobSeekingStatusAdapterPresenter

class JobSeekingStatusAdapter(
        private val context: Context,
        private val presenter: JobSeekingStatusAdapterPresenter,
        private val itemListener: JobSeekingStatusItemView.ItemClickListener
) : RecyclerView.Adapter<JobSeekingStatusViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobSeekingStatusViewHolder {
        // Each row view is built in code and given the shared click listener. viewType is ignored
        // because all rows are the same kind.
        val view = JobSeekingStatusItemView(context, itemListener)
        return JobSeekingStatusViewHolder(view)
    }

    override fun getItemCount(): Int = presenter.getItemCount()

    override fun onBindViewHolder(holder: JobSeekingStatusViewHolder, position: Int) {
        holder.bind(presenter.getItem(position))
    }
}
