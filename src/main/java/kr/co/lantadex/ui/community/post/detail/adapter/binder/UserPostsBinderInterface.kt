/*
 * Lets UserPostBinder fetch posts by position, size its row count and report taps on a post.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import kr.co.lantadex.data.entity.community.Post

interface UserPostsBinderInterface {

    fun onClickUserPost(post: Post)

    fun getUserPostItem(position: Int): Post?

    val userPostsSize: Int
}
