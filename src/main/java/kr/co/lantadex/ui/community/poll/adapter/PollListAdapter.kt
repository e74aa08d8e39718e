/*
 * Shows the rows of a poll editor list, built from PollListModel items and diffed by
 * PollItemDiffCallback through ListAdapter. getItemViewType maps each model subclass to a layout
 * id. onCreateViewHolder turns that id into the matching binding and holder. onBindViewHolder
 * casts the item at the position back to the subclass its holder expects. All three methods must
 * keep the same four pairings of model, layout and holder.
 */
package kr.co.lantadex.ui.community.poll.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.PollAddItemBinding
import kr.co.lantadex.binding.PollDefaultItemBinding
import kr.co.lantadex.binding.PollHeaderBinding
import kr.co.lantadex.binding.PollTailBinding
import kr.co.lantadex.ui.community.poll.list.PollItemDiffCallback
import kr.co.lantadex.ui.community.poll.viewholder.PollDefaultItemViewHolder
import kr.co.lantadex.ui.community.poll.viewholder.PollItemViewHolder
import kr.co.lantadex.ui.community.poll.viewholder.PollSettingsViewHolder
import kr.co.lantadex.ui.community.poll.viewholder.PollTitleViewHolder

class PollListAdapter : ListAdapter<PollListModel, RecyclerView.ViewHolder>(
    PollItemDiffCallback()
) {

    /**
     * An id that getItemViewType never returns reaches the else branch and throws
     * IllegalArgumentException, so a new row kind needs a branch here and in both other methods.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_poll_header -> PollTitleViewHolder(
                PollHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            R.layout.view_poll_default_item -> PollDefaultItemViewHolder(
                PollDefaultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            R.layout.view_poll_add_item -> PollItemViewHolder(
                PollAddItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            R.layout.view_poll_tail -> PollSettingsViewHolder(
                PollTailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because the holder was created for the view type of this same position;
        // a holder of any other class is left unbound without error.
        when (holder) {
            is PollTitleViewHolder -> {
                val item = getItem(position)
                holder.bind(item as PollListModel.HeaderModel)
            }
            is PollDefaultItemViewHolder -> {
                val item = getItem(position)
                holder.bind(item as PollListModel.DefaultItemModel)
            }
            is PollItemViewHolder -> {
                val item = getItem(position)
                holder.bind(item as PollListModel.AddItemModel)
            }
            is PollSettingsViewHolder -> {
                val item = getItem(position)
                holder.bind(item as PollListModel.TailModel)
            }
        }
    }

    // The layout resource id of each row doubles as its view type.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when is exhaustive over the sealed class without an else, so adding a subclass stops
        // compiling until it is given a layout here.
        return when (item) {
            is PollListModel.HeaderModel -> R.layout.view_poll_header
            is PollListModel.DefaultItemModel -> R.layout.view_poll_default_item
            is PollListModel.AddItemModel -> R.layout.view_poll_add_item
            is PollListModel.TailModel -> R.layout.view_poll_tail
        }
    }
}
