/*
 * Shows the first unread job offer while the user is on the Home or Mybook tab, provided the
 * expert profile can be loaded.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.helper.career.JobOfferDataSource
import kr.co.lantadex.ui.main.popup.PopupManager.PopupListener

class UnreadJobOfferPopup(
    private val jobOfferHelper: JobOfferDataSource,
    private val expertDownloader: ExpertOptionsSource
) : PopupHandler {
    override fun show(intent: Intent, listener: PopupListener): PopupHandler.PopupResult =
        if (!listener.isAtHomeTab() && !listener.isAtMybookTab()) PopupHandler.PopupResult.NOT_CONSUMED
        else {
            // Unread offers are fetched before the profile check, so the fetch happens even when a
            // null profile ends the evaluation.
            val jobOffers = jobOfferHelper.getUnread()
            val profile = expertDownloader.me(false) ?: return PopupHandler.PopupResult.NOT_CONSUMED
            if (jobOffers.jobOffers.isEmpty()) PopupHandler.PopupResult.NOT_CONSUMED
            else PopupHandler.PopupResult {
                // Only the first offer is shown, in whatever order getUnread returns them.
                listener.showUnreadJobOffer(profile, jobOffers.jobOffers[0])
                true
            }
        }
}
