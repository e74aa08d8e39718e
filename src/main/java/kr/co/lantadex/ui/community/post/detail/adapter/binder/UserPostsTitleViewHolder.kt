/*
 * Places the given styled text as the title component's left argument. The right-side button,
 * which the binder set at creation, is left as it is, so bind can safely repeat.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.text.SpannableStringBuilder

import androidx.recyclerview.widget.RecyclerView

import com.dranotra.designsystem.component.community.CommunityGatherBoardTitleItem

import kr.co.lantadex.binding.CommunityUserPostTitleItemBinding

class UserPostsTitleViewHolder(
    val binding: CommunityUserPostTitleItemBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind (title: SpannableStringBuilder){
        binding.rdsTitle.leftArgument = CommunityGatherBoardTitleItem.LeftArgument.Title(title)
    }

}
