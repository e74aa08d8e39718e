package kr.co.lantadex.ui.mybook

// 마이북 화면 항목 (노출 여부 포함)
sealed class ListItem {
    /**
     * Every item kind must state whether it is shown on the screen.
     */
    abstract val visible: Boolean

    /**
     * The profile banner shows when it has an image, which also gives it a top margin.
     */
    data class ProfileItem(val campaign: String?, val isAppendMarginTop: Boolean) : ListItem() {
        override val visible: Boolean
            get() = isAppendMarginTop
    }
    data class JobOfferItem(override val visible: Boolean, val shownOfferCount: Int, val jobOfferBannerABTestName: String?) : ListItem()
    data class JobOfferGuideItem(override val visible: Boolean) : ListItem()
}
