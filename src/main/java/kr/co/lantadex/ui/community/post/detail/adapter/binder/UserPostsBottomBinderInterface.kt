/*
 * Exposes the post count that the footer binder checks before showing its row.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

interface UserPostsBottomBinderInterface {
    val userPostsSize: Int
}
