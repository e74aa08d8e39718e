/*
 * Turns the presenter's CareerListItem values into RecyclerView rows. The ordinal of each item's
 * enum type serves as the int view type. onCreateViewHolder maps that int back to an enum entry to
 * choose a holder and layout, and onBindViewHolder fills the holder with its item. The banner,
 * profile and dashboard holders receive the host's Callbacks. List changes are diffed by
 * CareerListItemDiffCallback.
 */
package kr.co.lantadex.ui.test.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CareerBannerItemTestBinding
import kr.co.lantadex.binding.CareerCampaignTitleTestBinding
import kr.co.lantadex.binding.CareerDashboardTestBinding
import kr.co.lantadex.binding.CareerProfileTestBinding
import kr.co.lantadex.binding.ViewLoadingItemBinding
import kr.co.lantadex.data.retrofit.ad.banner.CampaignData.Banner
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.test.CareerBanner
import kr.co.lantadex.ui.community.list.holder.BlankViewHolder
import kr.co.lantadex.ui.myprofile.MyProfileNavigationPath
import kr.co.lantadex.ui.test.item.BeautifulCareerListUIType
import kr.co.lantadex.ui.test.item.BeautifulCareerListUIType.BOTTOM_BANNER
import kr.co.lantadex.ui.test.item.BeautifulCareerListUIType.CAMPAIGN_BANNER
import kr.co.lantadex.ui.test.item.BeautifulCareerListUIType.CAMPAIGN_BANNER_TITLE
import kr.co.lantadex.ui.test.item.BeautifulCareerListUIType.DASHBOARD
import kr.co.lantadex.ui.test.item.BeautifulCareerListUIType.PROFILE
import kr.co.lantadex.ui.test.item.BeautifulCareerListUIType.TOP_BANNER
import kr.co.lantadex.ui.test.item.CareerListItem
import kr.co.lantadex.ui.test.item.toViewType
import kr.co.lantadex.ui.test.viewholder.BannerViewHolder
import kr.co.lantadex.ui.test.viewholder.CampaignTitleViewHolder
import kr.co.lantadex.ui.test.viewholder.DashboardViewHolder
import kr.co.lantadex.ui.test.viewholder.ProfileViewHolder

class CareerListActions(
    private val listener: Callbacks,
) : ListAdapter<CareerListItem, RecyclerView.ViewHolder>(CareerListItemDiffCallback()) {

    /**
     * The ordinal is read back only inside this adapter, so reordering the enum changes the ints
     * but keeps the mapping consistent.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).toViewType().ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (BeautifulCareerListUIType.values().firstOrNull { it.ordinal == viewType }) {
            // All three banner kinds share one layout and holder; the item kind is told apart
            // again at bind time.
            TOP_BANNER, BOTTOM_BANNER, CAMPAIGN_BANNER -> BannerViewHolder(
                CareerBannerItemTestBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), listener
            )

            PROFILE -> ProfileViewHolder(
                CareerProfileTestBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), listener
            )

            DASHBOARD -> DashboardViewHolder(
                CareerDashboardTestBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), listener
            )

            // This holder gets no Callbacks, unlike the other content holders.
            CAMPAIGN_BANNER_TITLE ->  CampaignTitleViewHolder(
                CareerCampaignTitleTestBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> BlankViewHolder(
                ViewLoadingItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Dispatches on the holder class and casts the item, assuming toViewType and the holder
        // mapping above agree; a mismatch throws ClassCastException. Holders with no branch, such
        // as BlankViewHolder, stay unbound.
        when (holder) {
            is BannerViewHolder -> {
                // Only the three banner kinds are bound; any other item in a banner holder is
                // ignored.
                when (item) {
                    is CareerListItem.TopBanner -> {
                        holder.bind(item)
                    }

                    is CareerListItem.CampaignBanner -> {
                        holder.bind(item)
                    }

                    is CareerListItem.BottomBanner -> {
                        holder.bind(item)
                    }

                    else -> {}
                }
            }

            is ProfileViewHolder -> holder.bind(item as CareerListItem.Profile)
            is DashboardViewHolder -> holder.bind(item as CareerListItem.Dashboard)
            is CampaignTitleViewHolder -> holder.bind(item as CareerListItem.CampaignBannerTitle)
        }
    }

    /**
     * Passed to the banner, profile and dashboard holders; what triggers each method lies inside
     * those holders.
     */
    interface Callbacks {
        fun goToUriBanner(item: CareerBanner)
        fun goToPhotoProfile(item: ExpertProfile?)
        fun goToMyProfile()
        fun goToExpertNavigation(menu: MyProfileNavigationPath)
        fun goToDashBoard(title: String)
        fun goToCampaignBanner(item: Banner)
    }
}
