/*
 * The three job-seeking states that the adapter and items map to profile strings and display
 * labels.
 */
package kr.co.lantadex.ui.expert.settings.seeking.status.presenter

enum class JobSeekingStatus {
    ACTIVE_SEEKING,
    PASSIVE_SEEKING,
    NO_SEEKING
}
