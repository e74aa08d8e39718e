/*
 * Supplies the poll row of the post detail list from CommunityPostDetailPresenter. The presenter
 * gives the row count and the poll data, and vote, preview and choice events flow back to it.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityPollItemBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter

/**
 * Reads the presenter on every call without caching anything, so a bind shows whatever pollItem
 * the presenter holds at that moment.
 */
class PollAdapterBinder(private val presenter: CommunityPostDetailPresenter) : ItemBinder {

    override fun setStartIndexHolder(startIndex: () -> Int) {
        super.setStartIndexHolder(startIndex)
    }

    /**
     * pollCount sets how many poll rows the section has, so 0 gives none.
     */
    override fun itemCount(): Int {
        return presenter.pollCount
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val communityPollItemBinding = CommunityPollItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The vote and preview listeners are attached once here, not in bind, because they call
        // the presenter with no per-row data and so stay valid through every later rebind.
        return PollViewHolder(communityPollItemBinding).apply {
            binding.rdsVote.setOnClickListener { presenter.onClickVote() }
            binding.txtPollPreview.setOnClickListener { presenter.onClickPollPreview() }
        }
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // A null pollItem leaves the holder unbound, and the choice callback passes each category
        // id and checked state straight to the presenter.
        val pollItem = presenter.pollItem ?: return
        (holder as? PollViewHolder)?.bind(pollItem) { pollCategoryId, isChecked ->
            presenter.onCheckChangedFromPollChoice(pollCategoryId, isChecked)
        }
    }
}
