package kr.co.lantadex.ui.community.list

// Opens the given deep link and logs the click
internal class BannerClickAction(
        private val action: String?,
        private val presenter: CommunityMainPresenter) : () -> Unit {

    override fun invoke() {
        // A null action does nothing: no deep link opens and no click is logged.
        action?.let {
            presenter.view.goToDeepLink(it)
            presenter.noticeBannerLogger.log("click", "main", listOf())
        }
    }
}
