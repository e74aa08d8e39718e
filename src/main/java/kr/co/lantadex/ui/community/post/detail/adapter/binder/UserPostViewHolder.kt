package kr.co.lantadex.ui.community.post.detail.adapter.binder

import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.community.CommunityGatherBoardListItem
import kr.co.lantadex.binding.CommunityUserPostItemBinding

class UserPostViewHolder(val binding: CommunityUserPostItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the title is shown, as a Title argument in the left slot.
     */
    fun bind(title: String) {
        binding.rdsTitle.leftArgument = CommunityGatherBoardListItem.Argument.Title(title)
    }
}
