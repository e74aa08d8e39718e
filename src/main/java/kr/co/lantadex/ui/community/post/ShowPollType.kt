/*
 * Poll display modes; PollItem stores one and parcels it by name.
 */
package kr.co.lantadex.ui.community.post

enum class ShowPollType {
    VOTE, VOTING, PREVIEW, PARTICIPATION_COMPLETE, POLL_END, NONE
}
