/*
 * Supplies the post rows of a binder-based list. The count and each item come from
 * MyReactedPostsPresenter, and every row is a new CommunityMyPostItemView whose clicks go to the
 * presenter. Binding passes a fixed true flag along with the item at that position.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder

internal class MyPostBinder(private val context: Context, private val presenter: MyReactedPostsPresenter) : ItemBinder {

    override fun itemCount(): Int =
        presenter.itemCount

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MyPostViewHolder(
            CommunityMyPostItemView(context),
            presenter::onClickMyReactedPostItem
        )

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MyPostViewHolder)?.bind(true, presenter.getItem(position))
    }
}
