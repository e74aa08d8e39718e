/*
 * Holds one JobSeekingStatusItemView and forwards bind calls to it. The cast is sound because the
 * constructor accepts only that view type.
 */
package kr.co.lantadex.ui.expert.settings.seeking.status.view

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.expert.settings.seeking.status.presenter.JobSeekingStatusItem

class JobSeekingStatusViewHolder(itemView: JobSeekingStatusItemView) :
        RecyclerView.ViewHolder(itemView) {

    fun bind(item: JobSeekingStatusItem) {
        (itemView as JobSeekingStatusItemView).bind(item)
    }
}
