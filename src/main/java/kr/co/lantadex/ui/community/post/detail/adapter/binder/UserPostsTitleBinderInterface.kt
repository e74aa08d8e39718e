/*
 * Supplies the user posts count, the styled title text and the see-all tap handler.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.text.SpannableStringBuilder

interface UserPostsTitleBinderInterface {
    val userPostsSize: Int
    val userPostsTitleText: SpannableStringBuilder

    fun onClickUserPostsSeeAll()
}
