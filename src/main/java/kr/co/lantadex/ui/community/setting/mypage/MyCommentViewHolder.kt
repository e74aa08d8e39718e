/*
 * Binds one comment item into its row view and passes the click callback along.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MyCommentViewHolder(
    itemView: View,
    private val onClickMyCommentItem: (MyCommentItem) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Does nothing if the item view is not a CommunityMyCommentItemView.
     */
    fun bind(myCommentItem: MyCommentItem, showMember: Boolean) {
        (itemView as? CommunityMyCommentItemView)?.bind(myCommentItem, showMember, onClickMyCommentItem)
    }
}
