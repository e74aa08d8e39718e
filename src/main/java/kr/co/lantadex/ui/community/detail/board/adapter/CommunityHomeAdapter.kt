/*
 * Shows a mixed community home list in a RecyclerView: notices, a best-post section, latest posts,
 * ad banners, dividers and a loading footer. Each item reports a view type int, and
 * onCreateViewHolder turns that int back into a CommunityHomeUIType to pick the binding and
 * holder. It also routes clicks to CommunityHomeListener. onBindViewHolder then casts the current
 * item to the subtype its holder expects, so each item and its view type must stay paired.
 */
package kr.co.lantadex.ui.community.detail.board.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.AdBannerItemBinding
import kr.co.lantadex.binding.CommunityBoardHomeNoticeItemBinding
import kr.co.lantadex.binding.ViewCommunityHomeBestBinding
import kr.co.lantadex.binding.DividerItemBinding
import kr.co.lantadex.binding.EmptyFooterBinding
import kr.co.lantadex.binding.ViewLatestPostItemBinding
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.ui.community.detail.board.home.BestSectionViewHolder
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeItem
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeUIType
import kr.co.lantadex.ui.community.detail.board.home.LoadingFooterViewHolder
import kr.co.lantadex.ui.community.detail.board.home.NoticeViewHolder
import kr.co.lantadex.ui.community.detail.board.home.getViewType
import kr.co.lantadex.ui.community.list.holder.AdBannerViewHolder
import kr.co.lantadex.ui.community.list.holder.EmptyViewHolder
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.viewholder.LatestPostItem
import kr.co.lantadex.ui.community.viewholder.LatestPostViewHolder

class CommunityHomeAdapter(
  private val listener: CommunityHomeListener
) : ListAdapter<CommunityHomeItem, RecyclerView.ViewHolder>(CommunityHomeDiffCallback()) {

  override fun getItemViewType(position: Int): Int {
    return getItem(position).getViewType()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The view type int is matched against enum ordinals, so reordering CommunityHomeUIType
    // changes which layout each int gets. An int with no matching ordinal gives null.
    return when (CommunityHomeUIType.values().find { it.ordinal == viewType }) {
      CommunityHomeUIType.COMMUNITY_NOTICE_TYPE -> {
        val binding = CommunityBoardHomeNoticeItemBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        NoticeViewHolder(binding, listener::onClickNotice)
      }
      CommunityHomeUIType.COMMUNITY_BEST_TYPE -> {
        val binding = ViewCommunityHomeBestBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        BestSectionViewHolder(binding, listener::onClickBestPostItem)
      }
      CommunityHomeUIType.COMMUNITY_POST_TYPE -> {
        val binding =
          ViewLatestPostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = LatestPostViewHolder(binding)
        // The listener is set once per holder and looks up the item only when the click happens. A
        // recycled holder therefore reports the item it currently shows.
        viewHolder.itemView.setOnClickListener {
          // A negative position (RecyclerView.NO_POSITION) means the holder is no longer tied to
          // an adapter item, for example while it is being removed, so the click is ignored.
          if (viewHolder.bindingAdapterPosition < 0) return@setOnClickListener
          when (val item = getItem(viewHolder.bindingAdapterPosition)) {
            is CommunityHomeItem.LatestItem -> {
              listener.onClickPostItem(item.latestPostItem)
            }
            else -> {
              /* no-op */
            }
          }
        }
        viewHolder
      }
      CommunityHomeUIType.COMMUNITY_FOOTER_TYPE -> {
        val binding = EmptyFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        LoadingFooterViewHolder(binding)
      }
      CommunityHomeUIType.AD_BANNER_TYPE -> {
        val binding = AdBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        AdBannerViewHolder(
          binding,
          listener::onClickAdBannerItem,
          listener::onClickAdBannerPlayVideoItem,
          listener::onClickAdBannerCellItem
        )
      }
      CommunityHomeUIType.DIVIDER_TYPE -> {
        val binding = DividerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        EmptyViewHolder(binding)
      }
      // An unknown view type falls back to the empty footer layout instead of failing.
      null -> {
        val binding = EmptyFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        LoadingFooterViewHolder(binding)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Each cast below assumes the item's subtype matches the holder created for its view type; a
    // mismatch throws ClassCastException. Divider holders have no branch here and are never bound.
    val item = getItem(position)
    when (holder) {
      is NoticeViewHolder -> {
        holder.bind(item as CommunityHomeItem.NoticeItem)
      }
      is BestSectionViewHolder -> {
        holder.bind(item as CommunityHomeItem.BestListItem)
      }
      is LatestPostViewHolder -> {
        holder.bind((item as CommunityHomeItem.LatestItem).latestPostItem)
      }
      is LoadingFooterViewHolder -> {
        holder.bind(item as CommunityHomeItem.LoadingItem)
      }

      is AdBannerViewHolder -> {
        val adBannerItem = item as CommunityHomeItem.AdBannerItem
        holder.bind(adBannerItem.adBanner, adBannerItem.adSpace)
        // This runs on every bind, including rebinds after scrolling back, so the listener may get
        // the same banner more than once.
        listener.onBindAdBannerItem(adBannerItem.adBanner)
      }
    }
  }

  /**
   * Only onClickPostItem must be implemented; the other callbacks do nothing by default.
   */
  abstract class CommunityHomeListener {
    abstract fun onClickPostItem(latestPostItem: LatestPostItem)
    open fun onClickNotice(postItem: PostItem) {}
    open fun onClickBestPostItem(latestPostItem: LatestPostItem) {}
    open fun onBindAdBannerItem(adBanner: AdBanner) {}
    open fun onClickAdBannerItem(adBanner: AdBanner) {}
    open fun onClickAdBannerCellItem(cellAction: String) {}
    open fun onClickAdBannerPlayVideoItem(cell: AdBanner.Cell, video: Long, action: String) {}
  }
}
