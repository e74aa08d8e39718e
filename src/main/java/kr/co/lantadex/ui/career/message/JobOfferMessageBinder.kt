/*
 * Binds message rows for the adapter. It takes the row count and each message from the presenter
 * and passes the offer's organization id to the row view.
 */
package kr.co.lantadex.ui.career.message

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder

class JobOfferMessageBinder(private val context: Context, private val presenter: JobOfferMessagePresenter): ItemBinder {
    override fun itemCount(): Int = presenter.getItemCount()

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as JobOfferMessageItemView).let {
            it.bind(presenter.getItem(position), presenter.jobOffer.organization.id)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = JobOfferMessageItemView(context)
        return JobOfferMessageViewHolder(view)
    }

    class JobOfferMessageViewHolder(view: JobOfferMessageItemView) : RecyclerView.ViewHolder(view)
}
