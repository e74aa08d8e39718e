/*
 * Shows the latest-posts feed as a ListAdapter over CommunityLatestUIModel, diffed with
 * CommunityLatestDiffCallback. Each model's getViewType is mapped back to a CommunityLatestUIType
 * to choose a layout and holder. Click listeners are attached once, when a holder is created. They
 * look up the current item by bindingAdapterPosition at click time and pass it to
 * CommunityLatestListener. onBindViewHolder casts the item to the model that matches the holder's
 * class, so a view type and its model must stay paired.
 */
package kr.co.lantadex.ui.community.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.AdBannerItemBinding
import kr.co.lantadex.binding.CommunityBoardHomeNoticeItemBinding
import kr.co.lantadex.binding.CommunityRecommendationInduceBannerBinding
import kr.co.lantadex.binding.DividerItemBinding
import kr.co.lantadex.binding.ViewSelectJobCategoryItemBinding
import kr.co.lantadex.binding.ViewLatestPostItemBinding
import kr.co.lantadex.binding.ViewLoadingItemBinding
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.ui.community.list.holder.AdBannerViewHolder
import kr.co.lantadex.ui.community.list.holder.BlankViewHolder
import kr.co.lantadex.ui.community.list.holder.EmptyViewHolder
import kr.co.lantadex.ui.community.list.holder.NoticeViewHolder
import kr.co.lantadex.ui.community.list.holder.RecommendationTabViewHolder
import kr.co.lantadex.ui.community.list.holder.SelectJobCategoryViewHolder
import kr.co.lantadex.ui.community.list.item.CommunityBestPreviewItem
import kr.co.lantadex.ui.community.viewholder.LatestPostItem
import kr.co.lantadex.ui.community.viewholder.LatestPostViewHolder
import kr.co.lantadex.ui.community.viewholder.NoticeItem

class CommunityLatestAdapter(
    private val communityLatestListener: CommunityLatestListener
  ) : ListAdapter<CommunityLatestUIModel, RecyclerView.ViewHolder>(CommunityLatestDiffCallback()) {
    /**
     * Receives every user action from the rows this adapter creates, plus a notice each time an ad
     * banner is bound.
     */
    interface CommunityLatestListener {
      fun onClickLatestPostItem(item: LatestPostItem)
      fun onClickSelectJobCategoryFromFeed()
      fun onClickAdBanner(adBanner: AdBanner)
      fun onClickAdBannerPlayVideo(cell: AdBanner.Cell, time: Long, videoUrl: String)
      fun onClickAdBannerCell(text: String)
      fun onBindAdBanner(adBanner: AdBanner)
      fun onClickNotice(item: NoticeItem)
      fun onClickBestSeeAll(items: List<CommunityBestPreviewItem>)
      fun onClickBestPreviewItem(item: CommunityBestPreviewItem)
      fun onClickRecommendationInduceBanner()
    }

    /**
     * The returned value is compared with CommunityLatestUIType ordinals in onCreateViewHolder. A
     * value that matches no ordinal gets the blank loading holder.
     */
    override fun getItemViewType(position: Int) = getItem(position).getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      // find returns null when no ordinal matches, and null goes to the else branch.
      val viewType = CommunityLatestUIType.values().find { it.ordinal == viewType }
      return when (viewType) {
        CommunityLatestUIType.LATEST_POST_TYPE -> {
          val binding =
            ViewLatestPostItemBinding.inflate(
              LayoutInflater.from(parent.context),
              parent,
              false
            )

          LatestPostViewHolder(binding).apply {
            itemView.setOnClickListener {
              // bindingAdapterPosition is negative while the holder has no valid position, for
              // example during a pending removal. Calling getItem with it would fail.
              if (bindingAdapterPosition < 0) return@setOnClickListener
              // A holder created for LATEST_POST_TYPE is expected to sit at a LatestPostModel. Any
              // other model here throws ClassCastException.
              val item = getItem(bindingAdapterPosition) as CommunityLatestUIModel.LatestPostModel
              communityLatestListener.onClickLatestPostItem(item.latestPostItem)
            }
          }
        }

        CommunityLatestUIType.SELECT_JOB_CATEGORY_TYPE -> {
          val binding =
            ViewSelectJobCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
          // This button needs no item data, so the listener is attached directly and no position
          // check is done.
          binding.apply { btnSelectJob.setOnClickListener { communityLatestListener.onClickSelectJobCategoryFromFeed() } }
          SelectJobCategoryViewHolder(binding)
        }

        CommunityLatestUIType.DIVIDER_TYPE -> {
          val binding =
            DividerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
          // Dividers have no branch in onBindViewHolder and are never bound with data.
          EmptyViewHolder(binding)
        }

        CommunityLatestUIType.AD_BANNER_TYPE -> {
          val binding =
            AdBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
          // The holder gets three callbacks that forward banner clicks, video playback with its
          // time and URL, and cell clicks to the listener.
          AdBannerViewHolder(binding, { communityLatestListener.onClickAdBanner(it) }, { cell, time, videoUrl -> communityLatestListener.onClickAdBannerPlayVideo(cell, time, videoUrl) }, { communityLatestListener.onClickAdBannerCell(it) })
        }

        CommunityLatestUIType.NOTICE_TYPE -> {
          val binding =
            CommunityBoardHomeNoticeItemBinding.inflate(
              LayoutInflater.from(parent.context),
              parent,
              false
            )
          NoticeViewHolder(binding).apply {
            itemView.setOnClickListener {
              if (bindingAdapterPosition < 0) return@setOnClickListener
              val item = getItem(bindingAdapterPosition) as CommunityLatestUIModel.NoticeModel
              communityLatestListener.onClickNotice(item.noticeItem)
            }
          }
        }

        CommunityLatestUIType.RECOMMENDATION_INDUCE_BANNER_TYPE -> {
          val binding =
            CommunityRecommendationInduceBannerBinding.inflate(
              LayoutInflater.from(parent.context),
              parent,
              false
            )
          RecommendationTabViewHolder(binding).apply {
            itemView.setOnClickListener {
              if (bindingAdapterPosition < 0) return@setOnClickListener
              // The banner click reads no item, so the position check only skips clicks on holders
              // that are no longer attached.
              communityLatestListener.onClickRecommendationInduceBanner()
            }
          }
        }

        else -> {
          val binding = ViewLoadingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
          )
          // The loading layout is inflated and never bound.
          BlankViewHolder(binding)
        }
      }
    }

    /**
     * The holder's class decides which model cast applies. Holders that match none of the
     * branches, such as dividers and loading rows, are left as they are.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val currentItem = getItem(position)
      if (holder is LatestPostViewHolder) {
        val item = (currentItem as CommunityLatestUIModel.LatestPostModel)
        holder.bind(item.latestPostItem)
      } else if (holder is SelectJobCategoryViewHolder) {
        val item = (currentItem as CommunityLatestUIModel.SelectJobCategoryModel)
        holder.bind(item.selectJobCategoryItem)
      } else if (holder is AdBannerViewHolder) {
        val item = (currentItem as CommunityLatestUIModel.AdBannerModel)
        holder.bind(item.adBanner, adSpace = item.adSpace)
        // This runs on every bind, so the listener hears about a banner again each time it is
        // rebound, for example after scrolling back into view.
        communityLatestListener.onBindAdBanner(item.adBanner)
      } else if (holder is NoticeViewHolder) {
        val item = ((currentItem as CommunityLatestUIModel.NoticeModel))
        // Only the notice text and badge text are passed; the click handler reads noticeItem
        // separately.
        holder.bind(item.noticeItem.text, item.noticeItem.badgeText)
      } else if (holder is RecommendationTabViewHolder) {
        val item = (currentItem as CommunityLatestUIModel.RecommendationInduceBannerModel).communityRecommendationInduceBannerItem
        holder.bind(item)
      }
    }
  }
