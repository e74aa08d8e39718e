package kr.co.lantadex.domain.entity.home

import kr.co.lantadex.domain.entity.ad.AdBanner

/**
 * Sealed, so every subtype is declared here and a `when` expression over HomeWidget must cover
 * each one; adding a subtype means updating those branches.
 */
sealed class HomeWidget {
    /**
     * The first three subtypes default this from WidgetHeaderId, while every Labeled subtype
     * requires the caller to pass it.
     */
    abstract val id: String

    /**
     * The default id comes from WidgetHeaderId.GREETING, so greeting widgets built without an
     * explicit id all share one id.
     */
    data class GreetingWidget(
        override val id: String = WidgetHeaderId.GREETING.id,
        val name: String
    ) : HomeWidget()

    data class QuickMenuWidget(
        override val id: String = WidgetHeaderId.QUICK_MENU.id,
        val items: List<QuickButtonEntity>
    ) : HomeWidget()

    /**
     * adBanner is a var inside a data class, so reassigning it changes what equals and hashCode
     * return for this widget.
     */
    data class AdBannerWidget(
        override val id: String = WidgetHeaderId.ADS.id,
        var adBanner: AdBanner,
        val adSpace: String
    ) : HomeWidget()

    /**
     * Pattern shared by the Labeled content widgets: label, title, link and a var item list, where
     * replacing link or items changes equality.
     */
    data class ArticleWidget(
        override val id: String,
        override val label: String,
        val title: String,
        var link: LinkEntity,
        var items: List<ArticleEntity>
    ) : HomeWidget(), Labeled
    data class ImageCardSmallWidget(
        override val id: String,
        override val label: String,
        val title: String,
        var link: LinkEntity,
        var items: List<ImageCardSmallEntity>
    ) : HomeWidget(), Labeled
    data class ImageCardNameCardWidget(
        override val id: String,
        override val label: String,
        val title: String,
        var link: LinkEntity,
        var items: List<ImageCardNameCardEntity>
    ) : HomeWidget(), Labeled

    data class ImageCardMediumWidget(
        override val id: String,
        override val label: String,
        val title: String,
        var link: LinkEntity,
        var items: List<ImageCardMediumEntity>
    ) : HomeWidget(), Labeled

    data class ImageCardLargeWidget(
        override val id: String,
        override val label: String,
        val title: String,
        var link: LinkEntity,
        var items: List<ImageCardLargeEntity>
    ) : HomeWidget(), Labeled

    /**
     * Unlike its Labeled siblings, this widget has no title or link.
     */
    data class ImagesWidget(
        override val id: String,
        override val label: String,
        var items: List<ImagesEntity>
    ) : HomeWidget(), Labeled

    data class ProfilesWidget(
        override val id: String,
        override val label: String,
        val title: String,
        var link: LinkEntity,
        var items: List<ProfilesEntity>
    ) : HomeWidget(), Labeled

    data class BannersWidget(
        override val id: String,
        override val label: String,
        val title: String,
        var link: LinkEntity,
        var items: List<BannersEntity>
    ) : HomeWidget(), Labeled

    data class CommunityPostWidget(
        override val id: String,
        override val label: String,
        val title: String,
        var link: LinkEntity,
        var items: List<CommunityPostEntity>
    ) : HomeWidget(), Labeled

    data class SurveysWidget(
        override val id: String,
        override val label: String,
        val title: String,
        var link: LinkEntity,
        var items: List<SurveysEntity>
    ) : HomeWidget(), Labeled

    /**
     * Loading and error widgets carry only an id and are not Labeled, so reading a label requires
     * a Labeled check first.
     */
    data class LoadingWidget(override val id: String) : HomeWidget()
    data class ErrorWidget(override val id: String) : HomeWidget()

    /**
     * Lets callers read label from any content widget without matching each subtype separately.
     */
    interface Labeled {
        val label: String
    }
}
