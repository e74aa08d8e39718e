/*
 * Shows community list rows. getViewType turns each CommunityUIModel into an int, and
 * onCreateViewHolder must read that int back as a CommunityUIType ordinal to choose the binding
 * and holder; unknown ints and LOADING_TYPE get the loading layout. Listeners are attached once
 * per holder. On a tap they resolve the holder's current position, cast that item to the model
 * subtype the holder expects and pass its data to CommunityListener. onBindViewHolder applies the
 * same casts by holder class, so each holder class must stay paired with one model subtype.
 */
package kr.co.lantadex.ui.community.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityBoardHomeNoticeItemBinding
import kr.co.lantadex.binding.CommunityCategoryTitleItemBinding
import kr.co.lantadex.binding.CommunityNameItemBinding
import kr.co.lantadex.binding.ViewSelectJobCategoryItemBinding
import kr.co.lantadex.binding.VerticalSpace8ItemBinding
import kr.co.lantadex.binding.ViewLoadingItemBinding
import kr.co.lantadex.ui.community.list.holder.BlankViewHolder
import kr.co.lantadex.ui.community.list.holder.ListTitleViewHolder
import kr.co.lantadex.ui.community.list.holder.NoticeViewHolder
import kr.co.lantadex.ui.community.list.holder.PlaceholderViewHolder
import kr.co.lantadex.ui.community.list.holder.RdsListItemViewHolder
import kr.co.lantadex.ui.community.list.holder.SelectJobCategoryViewHolder
import kr.co.lantadex.ui.community.list.item.CommunityNameItem
import kr.co.lantadex.ui.community.viewholder.NoticeItem

class CommunityListAdapter(
    private val listener: CommunityListener,
) : ListAdapter<CommunityUIModel, RecyclerView.ViewHolder>(CommunityItemDiffCallback()) {

    /**
     * The returned int must be a CommunityUIType ordinal, because onCreateViewHolder decodes it
     * only that way.
     */
    override fun getItemViewType(position: Int) = with(getItem(position)) {
        getViewType()
    }

    interface CommunityListener {
        fun onClickCommunityName(position: Int, communityNameItem: CommunityNameItem)
        fun onClickCommunityNameInnerButton(communityNameItem: CommunityNameItem)
        fun onClickNotice(noticeItem: NoticeItem)
        /**
         * Has an empty default body, so a host that does not care about job-category taps need not
         * override it.
         */
        fun onClickSelectJobCategory() {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Yields null for an int that no constant owns, and the when then takes its else branch.
        return when (CommunityUIType.values().firstOrNull {
            it.ordinal == viewType
        }) {
            // Title rows get no click listener.
            CommunityUIType.CATEGORY_TITLE_TYPE -> {
                CommunityCategoryTitleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                    .let { ListTitleViewHolder(it) }
            }
            CommunityUIType.NAME_TYPE -> {
                CommunityNameItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                    .let {
                        // Sets two separate listeners: one for the whole row and one for the
                        // button inside the list item view.
                        RdsListItemViewHolder(it).also { viewHolder ->
                            viewHolder.itemView.setOnClickListener {
                                onCommunityNameClick(
                                    holder = viewHolder,
                                    view = it
                                )
                            }
                            // The inner button reports only the item, while a tap on the row also
                            // passes the position.
                            viewHolder.binding.rdsListItem.setOnRdsButtonClickListener {
                                // A negative value means NO_POSITION, for example during a
                                // removal, and getItem(-1) would throw.
                                if (viewHolder.bindingAdapterPosition < 0) return@setOnRdsButtonClickListener
                                // Throws ClassCastException if this holder ever sits on a model
                                // other than NameModel.
                                getItem(viewHolder.bindingAdapterPosition)
                                    .let { item -> (item as CommunityUIModel.NameModel).communityNameItem }
                                    .also { item -> listener.onClickCommunityNameInnerButton(item) }
                            }
                        }
                    }
            }
            CommunityUIType.SPACE_TYPE -> {
                VerticalSpace8ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { PlaceholderViewHolder(it) }
            }
            CommunityUIType.SELECT_JOB_CATEGORY_TYPE -> {
                ViewSelectJobCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { SelectJobCategoryViewHolder(it) }
                    .also { holder ->
                        holder.itemView.setOnClickListener {
                            // The tap carries no position or item, so the host learns only that
                            // the row was tapped.
                            onSelectJobCategoryClick(view = it)
                        }
                    }
            }
            CommunityUIType.NOTICE_TYPE -> {
                CommunityBoardHomeNoticeItemBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent,
                    /* attachToParent = */ false,
                ).let {
                    // A row tap goes through onNoticeClick, which reads the position at click
                    // time.
                    NoticeViewHolder(it).also { holder ->
                        holder.itemView.setOnClickListener { view ->
                            onNoticeClick(
                                holder = holder,
                                view = view
                            )
                        }
                    }
                }
            }
            else -> {
                // Covers LOADING_TYPE, which has no branch of its own, and any int that matches no
                // constant.
                ViewLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { BlankViewHolder(it) }
            }
        }
    }

    private fun onCommunityNameClick(holder: RdsListItemViewHolder, view: View) {
        val position = holder.bindingAdapterPosition
        if (position < 0) return
        // The position passed on is the adapter position at the time of the tap, already checked
        // to be non-negative above.
        getItem(position)
            .let { it as CommunityUIModel.NameModel }
            .also { listener.onClickCommunityName(position, it.communityNameItem) }
    }

    private fun onSelectJobCategoryClick(view: View) {
        listener.onClickSelectJobCategory()
    }

    private fun onNoticeClick(holder: NoticeViewHolder, view: View) {
        val position = holder.bindingAdapterPosition
        if (position < 0) return
        // Forwards the whole NoticeItem, although binding shows only its text and badge.
        getItem(position)
            .let { it as CommunityUIModel.CommunityNoticeModel }
            .also { listener.onClickNotice(it.noticeItem) }
    }

    /**
     * Holders without a branch here, the spacer and loading holders, have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        when (holder) {
            is RdsListItemViewHolder -> {
                holder.bind((model as CommunityUIModel.NameModel).communityNameItem)
            }
            is ListTitleViewHolder -> {
                holder.bind(item = (model as CommunityUIModel.CategoryTitleModel).categoryTitleItem)
            }
            is SelectJobCategoryViewHolder -> {
                holder.bind(selectJobCategoryItem = (model as CommunityUIModel.CommunitySelectJobCategoryModel).selectJobCategoryItem)
            }
            is NoticeViewHolder -> {
                // Binds just the two strings, not the NoticeItem itself.
                model.let { it as CommunityUIModel.CommunityNoticeModel }.let {
                    holder.bind(text = it.noticeItem.text, badgeText = it.noticeItem.badgeText)
                }
            }
            else -> {}
        }
    }
}
