/*
 * Shows Stack items as carousel cards followed by one trailing 'show all' card. getFooterCount
 * reserves one extra slot, and getItemViewType gives the show-all type to the position isLastView
 * reports. onCreateViewHolder then inflates a layout for that slot and builds a
 * LiveCandidateCarouselItemView in code for every other slot. Both kinds of click go through
 * LiveStackHelper with the fragment cast to BasePresenter.BaseView2, so a fragment that does not
 * implement that interface throws only when a click happens.
 */
package kr.co.lantadex.ui.live.candidate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.ui.base.adapter.BaseListAdapter
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.LiveStackHelper
import rx.subscriptions.CompositeSubscription

class LiveCandidateCarouselAdapter(
    val context: Context,
    val fragment: BaseFragment,
    val compositeSubscription: CompositeSubscription
) : BaseListAdapter<Stack>() {
    /**
     * These are view type ids, and only the fact that they differ matters to getItemViewType and
     * onCreateViewHolder.
     */
    private val itemViewType = 1
    private val showAllViewType = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == showAllViewType) {
            val view =
                LayoutInflater.from(context).inflate(
                    R.layout.view_live_candidate_show_all,
                    parent,
                    false
                )
            ShowAllViewHolder(view)
        } else {
            val view =
                LiveCandidateCarouselItemView(context, fragment, compositeSubscription)
            CarouselViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == showAllViewType) {
            // The show-all click reads realItemCount when the tap happens, not when the view is
            // bound.
            holder.itemView.setOnClickListener {
                LiveStackHelper.checkMasterAndActionInLiveCandidateList(
                    context,
                    fragment as BasePresenter.BaseView2,
                    "endCarousel",
                    realItemCount
                )
            }
        } else {
            with(holder.itemView as LiveCandidateCarouselItemView) {
                val item = getItem(position)
                bind(item)
                // The listener is replaced on every bind, so a recycled card always opens the
                // dialog for the item it now shows, tagged with the "carousel" source.
                setOnClickListener {
                    LiveStackHelper.checkMasterAndActionInLiveCandidateDialog(
                        this@LiveCandidateCarouselAdapter.context,
                        fragment as BasePresenter.BaseView2,
                        item,
                        "carousel"
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLastView(position)) {
            showAllViewType
        } else {
            itemViewType
        }
    }

    override fun getFooterCount(): Int {
        return 1 // 'show all' view
    }

    class ShowAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class CarouselViewHolder(itemView: LiveCandidateCarouselItemView) : RecyclerView.ViewHolder(itemView)
}
