/*
 * Passes a create-poll-post click on to the given presenter's handler.
 */
package kr.co.lantadex.ui.community.list

fun createPollPost(presenter: CommunityMainPresenter) {
        presenter.onClickCreatePollPost()
    }
