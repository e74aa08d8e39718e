/*
 * Passes a create-post button click on to the presenter's click handler.
 */
package kr.co.lantadex.ui.community.list

fun createPost(presenter: CommunityMainPresenter) {
        presenter.onClickCreatePostButton()
    }
