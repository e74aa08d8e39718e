package kr.co.lantadex.ui.mybook

// 마이북 화면 항목 (노출 여부 포함)
sealed class ListItem {
    /**
     * Every item kind must state whether it is shown on the screen.
     */
    abstract val visible: Boolean

    data class Profile(val campaign: String?, override val visible: Boolean) : ListItem()
    data class JobOffer(override val visible: Boolean, val shownOfferCount: Int, val jobOfferBannerABTestName: String?) : ListItem()
    data class JobOfferGuide(override val visible: Boolean) : ListItem()
}
