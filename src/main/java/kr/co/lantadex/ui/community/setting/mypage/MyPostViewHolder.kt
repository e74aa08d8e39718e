/*
 * Holds one post row's view and forwards bind calls and its click callback. Nothing is bound
 * unless the view is a CommunityMyPostItemView.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MyPostViewHolder(
    itemView: View,
    private val onClickMyPostItem: (MyPostItem) -> Unit
): RecyclerView.ViewHolder(itemView) {
    fun bind(
        hasUserProfile: Boolean,
        myPostItem: MyPostItem
    ) {
        (itemView as? CommunityMyPostItemView)?.bind(hasUserProfile, myPostItem, onClickMyPostItem)
    }
}
