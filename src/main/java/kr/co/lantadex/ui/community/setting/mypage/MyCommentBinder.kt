/*
 * Exposes the presenter's comments as list rows: the count and each item come from the presenter,
 * and each row's click is handed back to it.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder

class MyCommentBinder(
    private val context: Context,
    private val presenter: MyCommentPresenter
) : ItemBinder {

    override fun itemCount(): Int {
        return presenter.itemCount
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MyCommentViewHolder(CommunityMyCommentItemView(context)) { item ->
            presenter.onClickMyCommentItem(item)
        }
    }

    /**
     * Holders of another type are skipped by the safe cast, and rows are always bound with
     * showMember false.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MyCommentViewHolder)?.bind(
            myCommentItem = presenter.getMyCommentItem(position),
            showMember = false
        )
    }
}
