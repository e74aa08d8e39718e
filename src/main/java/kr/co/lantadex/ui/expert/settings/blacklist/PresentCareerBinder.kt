/*
 * Maps the presenter's present careers to rows: both the count and each bound Career come straight
 * from the presenter, and each row uses an ExpertSearchBlacklistItemView created without a delete
 * listener.
 */
package kr.co.lantadex.ui.expert.settings.blacklist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder

class PresentCareerBinder(private val context: Context,
                          private val presenter: SearchBlacklistPresenter) : ItemBinder {

    override fun itemCount(): Int = presenter.presentCareerItemCount

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView as ExpertSearchBlacklistItemView
        // position is local to this binder, so it indexes the presenter's career list directly.
        itemView.bindCareerItem(presenter.getPresentCareerItem(position))
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PresentCareerHolder(ExpertSearchBlacklistItemView(context))
    }

    private class PresentCareerHolder(view: ExpertSearchBlacklistItemView) : RecyclerView.ViewHolder(view)
}
