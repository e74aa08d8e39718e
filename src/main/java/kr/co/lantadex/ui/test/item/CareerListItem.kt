/*
 * Models each career list row as a sealed hierarchy, so any `when` over it must cover every case.
 * The top banner, bottom banner, profile and strength calculator may be null. BannerViewHolder and
 * ProfileViewHolder clear their views when their item is null. Loading is a singleton with no
 * data.
 */
package kr.co.lantadex.ui.test.item

import kr.co.lantadex.data.retrofit.ad.banner.CampaignData.Banner
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.test.CareerBanner
import com.lantadex.domain.entity.career.Dashboard as DashBoard
import kr.co.lantadex.ui.career.profile.ProfileStrengthCalculator

/**
 * 커리어 뷰의 정별 데이터
 */
sealed class CareerListItem{
    class TopBanner(val banner : CareerBanner?):  CareerListItem()
    class Profile(val profile : ExpertProfile?):   CareerListItem()
    class ProfileStrength(val calculator: ProfileStrengthCalculator?):   CareerListItem()
    /**
     * `DashBoard` is the imported domain Dashboard under an alias, so it does not clash with this
     * nested class's name.
     */
    class Dashboard(val dashBoard : DashBoard):   CareerListItem()
    class CampaignBannerTitle(val title: String):  CareerListItem()
    class CampaignBanner(val banner : Banner):  CareerListItem()
    class BottomBanner(val banner: CareerBanner?):  CareerListItem()
    object Loading: CareerListItem()
}
