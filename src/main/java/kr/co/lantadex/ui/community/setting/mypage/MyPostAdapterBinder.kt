/*
 * Binds post rows by reading the item count and each row's item from the presenter. Each row's
 * click is sent to the presenter's onClickMyPostItem.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder

class MyPostAdapterBinder(
    private val context: Context,
    private val presenter: MyPostPresenter
): ItemBinder{
    override fun itemCount(): Int {
        return presenter.itemCount
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MyPostViewHolder(CommunityMyPostItemView(context), presenter::onClickMyPostItem)
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyPostViewHolder) {
            // False is always passed as hasUserProfile. Any other holder type is left unbound.
            holder.bind(false, presenter.getThisMonthItem(position))
        }
    }
}
