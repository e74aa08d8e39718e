/*
 * Turns best-preview items from a BestPreviewInterface into RecyclerView rows. The row count and
 * each item are read from the interface whenever they are needed. A tap on a row is reported back
 * to the interface as an index local to this binder, using the start index the adapter supplies
 * through setStartIndexHolder. bind passes the position it receives straight to
 * getBestPreviewItem.
 */
package kr.co.lantadex.ui.community.best

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.BestPreviewItemBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.list.adapter.CommunityBestUIModel
import kr.co.lantadex.ui.community.list.holder.CommunityBestPreviewViewHolder

class BestPreviewBinder(
    private val context: Context,
    private val bestPreviewInterface: BestPreviewInterface
) : ItemBinder {

    /**
     * Defaults to 0, so until the adapter sets a holder, clicks report the raw adapter position.
     */
    private var startIndexHolder: () -> Int = { 0 }

    override fun setStartIndexHolder(func: () -> Int) {
        startIndexHolder = func
    }

    override fun itemCount(): Int {
        return bestPreviewInterface.getBestPreviewItemCount()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BestPreviewItemBinding.inflate(layoutInflater, parent, false)
        val holder = CommunityBestPreviewViewHolder(binding)
        holder.itemView.rootView.background =
            ContextCompat.getDrawable(context, R.drawable.bg_rect_fill_background200_radius_6)
        holder.itemView.setOnClickListener {
            onItemClick(holder)
        }
        return holder
    }

    // The adapter position is shifted by the index where this binder's items start
    private fun onItemClick(holder: CommunityBestPreviewViewHolder) {
        // For example, a start index of 2 and an adapter position of 5 give index 3.
        val index = holder.adapterPosition - startIndexHolder.invoke()
        bestPreviewInterface.onClickBestPreviewBox(index)
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommunityBestPreviewViewHolder) {
            holder.bind(
                CommunityBestUIModel.BestPreviewModel(
                    communityBestPreviewItem = bestPreviewInterface.getBestPreviewItem(position),
                )
            )
        }
    }
}
