/*
 * Shows the home screen's list of widget entities in a RecyclerView, one row per item.
 * getItemViewType turns each item's subtype into an integer. onCreateViewHolder turns that integer
 * into a matching custom widget view wrapped in its own holder. onBindViewHolder then casts the
 * item back to that subtype and hands it to the holder, so all three tables must stay in step or a
 * cast fails at bind time. Clicks flow from each widget's callbacks through its holder into the
 * one HomeWidgetListener given to the constructor, mostly tagged with the item's label.
 */
package kr.co.lantadex.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.WidgetLoadingBinding
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.home.HomeWidget as HomeWidgetItemEntity
import kr.co.lantadex.ui.ads.view.AdBannerView
import kr.co.lantadex.ui.home.widget.WidgetAdBanner
import kr.co.lantadex.ui.home.widget.WidgetArticle
import kr.co.lantadex.ui.home.widget.WidgetBanners
import kr.co.lantadex.ui.home.widget.WidgetCommunityPost
import kr.co.lantadex.ui.home.widget.WidgetGreeting
import kr.co.lantadex.ui.home.widget.WidgetImageCardLarge
import kr.co.lantadex.ui.home.widget.WidgetImageCardMedium
import kr.co.lantadex.ui.home.widget.WidgetImageCardNameCard
import kr.co.lantadex.ui.home.widget.WidgetImageCardSmall
import kr.co.lantadex.ui.home.widget.WidgetImages
import kr.co.lantadex.ui.home.widget.WidgetProfiles
import kr.co.lantadex.ui.home.widget.WidgetQuickMenuVertical
import kr.co.lantadex.ui.home.widget.WidgetSurveys

/**
 * The listener is held for the adapter's lifetime, and every inner holder reaches it through the
 * outer instance. New lists are diffed by ListAdapter against WidgetDiffCallback, so callers hand
 * over whole lists and do not notify changes themselves.
 */
class HomeWidgetAdapter(private val listener: HomeWidgetListener) :
    ListAdapter<HomeWidgetItemEntity, RecyclerView.ViewHolder>(WidgetDiffCallback) {

    /**
     * Same id means the same row, which may move or be rebound. Equal objects mean the row is left
     * untouched.
     */
    object WidgetDiffCallback : DiffUtil.ItemCallback<HomeWidgetItemEntity>() {
        /**
         * Two items with one id but different subtypes count as the same row. DiffUtil then still
         * asks areContentsTheSame, which sees them as unequal, so the row is rebound.
         */
        override fun areItemsTheSame(oldItem: HomeWidgetItemEntity, newItem: HomeWidgetItemEntity): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Compares with ==, so it depends on how each widget subtype defines equals. A subtype
         * that relies on identity would be rebound on every list update.
         */
        override fun areContentsTheSame(oldItem: HomeWidgetItemEntity, newItem: HomeWidgetItemEntity): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Each case builds a fresh widget view from the parent's context, except 13, which inflates a
     * layout. The numbers must match getItemViewType exactly. For example, a CommunityPostWidget
     * yields 10, and 10 here must build the holder that onBindViewHolder casts to
     * CommunityPostWidget.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // View types are the values returned by getItemViewType
        return when (viewType) {
            0 -> QuickMenuViewHolder(WidgetQuickMenuVertical(parent.context))
            1 -> ArticleViewHolder(WidgetArticle(parent.context))
            2 -> ImageCardSmallViewHolder(
                WidgetImageCardSmall(parent.context)
            )

            3 -> ImageCardNameCardViewHolder(
                WidgetImageCardNameCard(parent.context)
            )

            4 -> ImageCardMediumViewHolder(
                WidgetImageCardMedium(
                    parent.context
                )
            )

            5 -> ImageCardLargeViewHolder(
                WidgetImageCardLarge(parent.context)
            )

            6 -> ProfilesViewHolder(WidgetProfiles(parent.context))
            7 -> ImagesViewHolder(WidgetImages(parent.context))
            8 -> BannersViewHolder(WidgetBanners(parent.context))
            9 -> AdBannerViewHolder(WidgetAdBanner(parent.context))
            10 -> CommunityPostViewHolder(
                WidgetCommunityPost(
                    parent.context
                )
            )

            11 -> SurveysViewHolder(WidgetSurveys(parent.context))
            12 -> GreetingViewHolder(WidgetGreeting(parent.context))

            // attachToParent is false because RecyclerView attaches the row itself. Passing the
            // parent still lets the layout's root read its layout params.
            13 -> BindingViewHolder(
                WidgetLoadingBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> {
                // Reached only if getItemViewType returns a number missing above. Because
                // getItemViewType throws for ErrorWidget, an error item never gets here.
                throw ClassCastException()
            }
        }
    }

    /**
     * Picks the branch by the holder's class, then casts the item at that position to the subtype
     * that holder's view type came from. The cast holds only while getItemViewType and
     * onCreateViewHolder agree. BindingViewHolder matches no branch, so loading rows are created
     * but never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuickMenuViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.QuickMenuWidget)
        } else if (holder is ArticleViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.ArticleWidget)
        } else if (holder is ImageCardSmallViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.ImageCardSmallWidget)
        } else if (holder is ImageCardNameCardViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.ImageCardNameCardWidget)
        } else if (holder is ImageCardMediumViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.ImageCardMediumWidget)
        } else if (holder is ImageCardLargeViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.ImageCardLargeWidget)
        } else if (holder is ProfilesViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.ProfilesWidget)
        } else if (holder is ImagesViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.ImagesWidget)
        } else if (holder is BannersViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.BannersWidget)
        } else if (holder is AdBannerViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.AdBannerWidget)
        } else if (holder is CommunityPostViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.CommunityPostWidget)
        } else if (holder is SurveysViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.SurveysWidget)
        } else if (holder is GreetingViewHolder) {
            holder.bind(getItem(position) as HomeWidgetItemEntity.GreetingWidget)
        }
    }

    /**
     * The when has no else, so the entity type is sealed and a new subtype will not compile until
     * it gets a number here. The matching case must also be added in onCreateViewHolder and
     * onBindViewHolder. Each number from 0 to 13 is used once. ErrorWidget has no row, so a list
     * containing one throws as soon as RecyclerView asks for its type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HomeWidgetItemEntity.QuickMenuWidget -> 0
            is HomeWidgetItemEntity.ArticleWidget -> 1
            is HomeWidgetItemEntity.ImageCardSmallWidget -> 2
            is HomeWidgetItemEntity.ImageCardNameCardWidget -> 3
            is HomeWidgetItemEntity.ImageCardMediumWidget -> 4
            is HomeWidgetItemEntity.ImageCardLargeWidget -> 5
            is HomeWidgetItemEntity.ProfilesWidget -> 6
            is HomeWidgetItemEntity.ImagesWidget -> 7
            is HomeWidgetItemEntity.BannersWidget -> 8
            is HomeWidgetItemEntity.AdBannerWidget -> 9
            is HomeWidgetItemEntity.CommunityPostWidget -> 10
            is HomeWidgetItemEntity.SurveysWidget -> 11
            is HomeWidgetItemEntity.GreetingWidget -> 12
            is HomeWidgetItemEntity.LoadingWidget -> 13
            is HomeWidgetItemEntity.ErrorWidget -> throw IllegalArgumentException()
        }
    }

    /**
     * Holders are inner classes so their callbacks can reach the adapter's listener without being
     * handed it.
     */
    inner class QuickMenuViewHolder(private val quickMenu: WidgetQuickMenuVertical) :
        RecyclerView.ViewHolder(quickMenu) {

        fun bind(item: HomeWidgetItemEntity.QuickMenuWidget) {
            quickMenu.apply {
                this.list = item.items
                // Reassigned on every bind, so a recycled view reports the label of the item it
                // now shows, not of the one it was first built for.
                this.onQuickButtonClick =
                    { action, label -> listener.onQuickButtonClick(action, label) }
            }
        }
    }

    inner class ArticleViewHolder(private val article: WidgetArticle) :
        RecyclerView.ViewHolder(article) {

        /**
         * The widget takes the whole entity, and both callbacks capture this item's label. The
         * String the widget passes in is forwarded as the action.
         */
        fun bind(item: HomeWidgetItemEntity.ArticleWidget) {
            article.apply {
                this.articleEntity = item
                // Content taps and "view all" taps go to separate listener methods but carry the
                // same label.
                this.onActionClick = { listener.onWidgetContentsClick(it, item.label) }
                this.onAllViewClick = { listener.onAllViewClick(it, item.label) }
            }
        }
    }

    /**
     * Same pattern as ArticleViewHolder: set the entity, then replace both click lambdas so they
     * capture the current item.
     */
    inner class ImageCardSmallViewHolder(private val imageCardSmall: WidgetImageCardSmall) :
        RecyclerView.ViewHolder(imageCardSmall) {

        fun bind(item: HomeWidgetItemEntity.ImageCardSmallWidget) {
            imageCardSmall.apply {
                this.imageCardSmallEntity = item
                this.onActionClick = { listener.onWidgetContentsClick(it, item.label) }
                this.onAllViewClick = { listener.onAllViewClick(it, item.label) }
            }
        }
    }

    inner class ImageCardNameCardViewHolder(private val imageCardNameCard: WidgetImageCardNameCard) :
        RecyclerView.ViewHolder(imageCardNameCard) {

        fun bind(item: HomeWidgetItemEntity.ImageCardNameCardWidget) {
            imageCardNameCard.apply {
                this.imageCardNameCardEntity = item
                this.onActionClick = { listener.onWidgetContentsClick(it, item.label) }
                this.onAllViewClick = { listener.onAllViewClick(it, item.label) }
            }
        }
    }

    inner class ImageCardMediumViewHolder(private val imageCardMedium: WidgetImageCardMedium) :
        RecyclerView.ViewHolder(imageCardMedium) {

        fun bind(item: HomeWidgetItemEntity.ImageCardMediumWidget) {
            imageCardMedium.apply {
                this.imageCardMediumWidgetEntity = item
                this.onActionClick = { listener.onWidgetContentsClick(it, item.label) }
                this.onAllViewClick = { listener.onAllViewClick(it, item.label) }
            }
        }
    }

    inner class ImageCardLargeViewHolder(private val imageCardLarge: WidgetImageCardLarge) :
        RecyclerView.ViewHolder(imageCardLarge) {

        fun bind(item: HomeWidgetItemEntity.ImageCardLargeWidget) {
            imageCardLarge.apply {
                this.imageCardLargeWidgetEntity = item
                this.onActionClick = { listener.onWidgetContentsClick(it, item.label) }
                this.onAllViewClick = { listener.onAllViewClick(it, item.label) }
            }
        }
    }

    inner class ProfilesViewHolder(private val profiles: WidgetProfiles) :
        RecyclerView.ViewHolder(profiles) {

        fun bind(item: HomeWidgetItemEntity.ProfilesWidget) {
            profiles.apply {
                this.profilesEntity = item
                this.onActionClick = { listener.onWidgetContentsClick(it, item.label) }
                this.onAllViewClick = { listener.onAllViewClick(it, item.label) }
            }
        }
    }

    inner class ImagesViewHolder(private val images: WidgetImages) :
        RecyclerView.ViewHolder(images) {

        /**
         * The label is copied to a local before apply, and the widget registers its handler
         * through a function call rather than a property. Only content taps are forwarded, since
         * this holder sets no "view all" handler.
         */
        fun bind(item: HomeWidgetItemEntity.ImagesWidget) {
            val buttonLabel = item.label
            images.apply {
                this.imagesEntity = item
                this.onActionClickListener { listener.onWidgetContentsClick(it, buttonLabel) }
            }
        }
    }

    inner class BannersViewHolder(private val banners: WidgetBanners) :
        RecyclerView.ViewHolder(banners) {

        fun bind(item: HomeWidgetItemEntity.BannersWidget) {
            // Same entity-plus-two-callbacks pattern as the other card holders.
            banners.apply {
                this.bannersEntity = item
                this.onActionClick = { listener.onWidgetContentsClick(it, item.label) }
                this.onAllViewClick = { listener.onAllViewClick(it, item.label) }
            }
        }
    }

    /**
     * Unlike the other holders, the click routing is installed once, when the holder is created,
     * not on each bind. It therefore stays in place across recycling, and bind only has to push
     * new data.
     */
    inner class AdBannerViewHolder(private val adBanner: WidgetAdBanner) :
        RecyclerView.ViewHolder(adBanner) {

        init {
            // Each forwarded callback passes its arguments to the adapter's listener unchanged,
            // with no label attached.
            adBanner.binding.viewAdBanner.setOnAdBannerListener(object : AdBannerView.AdBannerListener {
                override fun onClickAdBanner(adBanner: AdBanner) {
                    listener.onClickAdBanner(adBanner)
                }

                override fun onExposureAdBanner(adBanner: AdBanner) {

                }

                override fun onClickAdBannerCell(cellAction: String) {
                    listener.onClickAdBannerCell(cellAction)
                }

                // The cell, the Long position and the action string come from the ad view as they
                // are. This holder does not interpret them.
                override fun onClickPlayVideo(cell: AdBanner.Cell, position: Long, action: String) {
                    listener.onClickPlayVideo(cell, position, action)
                }
            })
        }

        /**
         * Passes the banner and its ad space to the widget together, and sets no click lambdas
         * here because init already wired them.
         */
        fun bind(item: HomeWidgetItemEntity.AdBannerWidget) {
            adBanner.bind(item.adBanner, item.adSpace)
        }
    }

    inner class CommunityPostViewHolder(private val communityPost: WidgetCommunityPost) :
        RecyclerView.ViewHolder(communityPost) {

        fun bind(item: HomeWidgetItemEntity.CommunityPostWidget) {
            communityPost.apply {
                this.communityPostEntity = item
                this.onActionClick = { listener.onWidgetContentsClick(it, item.label) }
                this.onAllViewClick = { listener.onAllViewClick(it, item.label) }
            }
        }
    }

    inner class SurveysViewHolder(private val surveys: WidgetSurveys) :
        RecyclerView.ViewHolder(surveys) {

        fun bind(item: HomeWidgetItemEntity.SurveysWidget) {
            surveys.apply {
                this.surveysEntity = item
                this.onActionClick = { listener.onWidgetContentsClick(it, item.label) }
                this.onAllViewClick = { listener.onAllViewClick(it, item.label) }
            }
        }
    }

    inner class GreetingViewHolder(private val greeting: WidgetGreeting) :
        RecyclerView.ViewHolder(greeting) {

        /**
         * Only the entity is set, so greeting rows send nothing to the listener.
         */
        fun bind(item: HomeWidgetItemEntity.GreetingWidget) {
            greeting.apply {
                this.greetingEntity = item
            }
        }
    }

    /**
     * Used only for view type 13. It holds just the inflated root view and has no bind, which
     * matches the missing branch in onBindViewHolder.
     */
    inner class BindingViewHolder(binding: WidgetLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Every method is called from a widget callback set up in the holders above, so an
     * implementation gets these events no matter which row raised them. The label arguments are
     * typed nullable.
     */
    interface HomeWidgetListener {
        /**
         * 위젯 콘텐츠 클릭
         */
        fun onWidgetContentsClick(action: String, label: String?)

        /**
         * 빠른 메뉴 클릭
         */
        fun onQuickButtonClick(action: String, label: String?)

        /**
         * 더보기 버튼 클릭
         */
        fun onAllViewClick(action: String, label: String?)

        /**
         * 광고 배너 클릭
         */
        fun onClickAdBanner(adBanner: AdBanner)

        /**
         * Called from the ad banner view's cell callback with the cell's action string, passed
         * through unchanged.
         */
        fun onClickAdBannerCell(cellAction: String)

        /**
         * Gets the cell, position and action exactly as the ad banner view supplied them to
         * AdBannerViewHolder.
         */
        fun onClickPlayVideo(cell: AdBanner.Cell, position: Long, action: String)
    }
}
