/*
 * Builds the header row for the user posts section. At creation it puts a text button labelled
 * with the word_more string on the title component's right side and routes that button's taps to
 * the interface. Each bind then sets the left-side title from the interface's styled text.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranotra.designsystem.component.community.CommunityGatherBoardTitleItem

import kr.co.lantadex.binding.CommunityUserPostTitleItemBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder

class UserPostsTitleBinder(
    private val binderInterface: UserPostsTitleBinderInterface
): ItemBinder {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = UserPostsTitleViewHolder(
        CommunityUserPostTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ).apply {
        binding.rdsTitle.rightArgument = CommunityGatherBoardTitleItem.RightArgument.TextBtn(
            parent.context.resources.getString( kr.co.lantadex.R.string.word_more)
        )
        binding.rdsTitle.setOnTextBtnClickListener {
            binderInterface.onClickUserPostsSeeAll()
        }
    }

    /**
     * The title is read again on every bind, so rebinding this row shows the interface's latest
     * text.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? UserPostsTitleViewHolder)?.bind(binderInterface.userPostsTitleText)
    }

    override fun itemCount(): Int = if (binderInterface.userPostsSize > 0) 1 else 0
}
