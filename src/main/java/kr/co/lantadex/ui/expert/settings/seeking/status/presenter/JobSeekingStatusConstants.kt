/*
 * The default order of the adapter's status items: active first, no-seeking last.
 */
package kr.co.lantadex.ui.expert.settings.seeking.status.presenter

object JobSeekingStatusConstants {

    val statuses = arrayListOf(
        JobSeekingStatus.ACTIVE_SEEKING,
        JobSeekingStatus.PASSIVE_SEEKING,
        JobSeekingStatus.NO_SEEKING
    )

}
