/*
 * Supplies the comment rows of the reacted-comments list. The count and items come from
 * MyReactedCommentsPresenter, each row is a new CommunityMyCommentItemView that reports clicks to
 * the presenter, and binding passes the item with a fixed true flag.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder

internal class MyReactedCommentBinder(private val context: Context, private val presenter: MyReactedCommentsPresenter) :
    ItemBinder {

    override fun itemCount(): Int =
        presenter.itemCount

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MyCommentViewHolder(CommunityMyCommentItemView(context), presenter::onClickMyReactedCommentItem)

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MyCommentViewHolder)?.bind(presenter.getItem(position), true)
    }
}
