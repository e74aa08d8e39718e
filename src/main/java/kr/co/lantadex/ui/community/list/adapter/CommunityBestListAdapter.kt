/*
 * Shows best-post rows in a RecyclerView. getViewType turns each CommunityBestUIModel into an int,
 * and onCreateViewHolder reads that int back as a CommunityBestUIType ordinal to choose the
 * binding and holder. Click listeners are attached once per holder. On a tap they read the
 * holder's current position, cast that item to the model subtype the holder expects and pass its
 * data to CommunityBestListener. onBindViewHolder repeats the same casts by holder class, so each
 * holder class must stay paired with one model subtype.
 */
package kr.co.lantadex.ui.community.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.BestPreviewGroupTitleBinding
import kr.co.lantadex.binding.BestPreviewItemBinding
import kr.co.lantadex.binding.VerticalSpace8ItemBinding
import kr.co.lantadex.binding.ViewLoadingItemBinding
import kr.co.lantadex.ui.community.list.holder.BlankViewHolder
import kr.co.lantadex.ui.community.list.holder.CommunityBestPreviewViewHolder
import kr.co.lantadex.ui.community.list.holder.PlaceholderViewHolder
import kr.co.lantadex.ui.community.list.holder.ViewAllViewHolder
import kr.co.lantadex.ui.community.list.item.CommunityBestPreviewItem

class CommunityBestListAdapter(
    private val listener: CommunityBestListener,
) : ListAdapter<CommunityBestUIModel, RecyclerView.ViewHolder>(CommunityBestDiffCallback()) {

    /**
     * Returns a CommunityBestUIType ordinal; for example, a BestPreviewModel gives
     * BEST_PREVIEW.ordinal, which is 1.
     */
    override fun getItemViewType(position: Int) = with(getItem(position)) {
        getViewType()
    }

    /**
     * Callbacks to the host: either one preview was tapped, or see-all was tapped and the group's
     * whole preview list is passed.
     */
    interface CommunityBestListener {
        fun onClickBestPreviewItem(communityBestPreviewItem: CommunityBestPreviewItem)
        fun onClickBestSeeAll(communityBestPreviewItems: List<CommunityBestPreviewItem>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // firstOrNull yields null for an int that matches no constant, and the when then falls to
        // its else branch.
        return when (CommunityBestUIType.values().firstOrNull {
            it.ordinal == viewType
        }) {
            CommunityBestUIType.BEST_PREVIEW_GROUP_TITLE -> {
                BestPreviewGroupTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                    .let {
                        // The position is looked up at click time, not captured here, so a
                        // recycled holder reports whichever item it currently shows.
                        ViewAllViewHolder(it).also { viewHolder ->
                            viewHolder.binding.txtViewAll.setOnClickListener {
                                onBestSeeAllClick(holder = viewHolder, view = it)
                            }
                        }
                    }
            }
            CommunityBestUIType.BEST_PREVIEW -> {
                BestPreviewItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                    .let {
                        CommunityBestPreviewViewHolder(it).also { viewHolder ->
                            viewHolder.itemView.setOnClickListener {
                                onBestPreviewClick(holder = viewHolder, view = it)
                            }
                            // Needs the params that inflate created from parent to be margin
                            // params, or the cast throws. The spacing_8 bottom margin is set once
                            // and kept across rebinds.
                            viewHolder.itemView.layoutParams =
                                (viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams)
                                    .apply {
                                        bottomMargin = parent.context.resources.getDimensionPixelSize(
                                            R.dimen.spacing_8
                                        )
                                    }
                        }
                    }
            }
            // Spacer rows get no listener and take the empty branch in onBindViewHolder.
            CommunityBestUIType.SPACE_TYPE -> {
                VerticalSpace8ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { PlaceholderViewHolder(it) }
            }
            else -> {
                // Reached only for ints that match no constant, since all three
                // CommunityBestUIType values have branches above.
                ViewLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { BlankViewHolder(it) }
            }
        }
    }

    private fun onBestSeeAllClick(holder: ViewAllViewHolder, view: View) {
        val position = holder.bindingAdapterPosition
        // A negative value is NO_POSITION, which occurs while the holder is detached from its data
        // or an update is pending; getItem would throw on it.
        if (position < 0) return
        // Throws ClassCastException if a view-all holder ever sits on a model that is not a title
        // model.
        getItem(position)
            .let { it as CommunityBestUIModel.BestPreviewGroupTitleModel }
            .also { listener.onClickBestSeeAll(it.communityBestPreviewItems) }
    }

    private fun onBestPreviewClick(holder: CommunityBestPreviewViewHolder, view: View) {
        val position = holder.bindingAdapterPosition
        if (position < 0) return
        getItem(position)
            .let { it as CommunityBestUIModel.BestPreviewModel }
            .also { listener.onClickBestPreviewItem(it.communityBestPreviewItem) }
    }

    /**
     * The casts mirror the view-type mapping. Spacer and blank holders fall to the empty branch
     * because they have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val model = getItem(position)
        when (holder) {
            is ViewAllViewHolder -> {
                holder.bind(model = model as CommunityBestUIModel.BestPreviewGroupTitleModel)
            }
            is CommunityBestPreviewViewHolder -> {
                holder.bind(model = model as CommunityBestUIModel.BestPreviewModel)
            }
            else -> {}
        }
    }
}
