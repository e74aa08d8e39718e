/*
 * Shows the comment count and two sort buttons. Tapping a button colours it secondary100 and dims
 * the other to contents200, then calls the matching callback. Bind only sets the text and
 * visibility, so the chosen highlight stays on the holder across rebinds.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityCommentTitleItemBinding

class CommentSortingViewHolder(val binding: CommunityCommentTitleItemBinding, onClickSortingRegistration: () -> Unit, onClickSortingLatest: () -> Unit
): RecyclerView.ViewHolder(binding.root) {
    init {
        // The colours change before the callback runs, so the highlight appears whatever the
        // callback then does.
        binding.btnSortingRegistration.setOnClickListener {
            binding.btnSortingRegistration.setTextColor(ContextCompat.getColor(binding.root.context, kr.co.lantadex.R.color.secondary100))
            binding.btnSortingLatest.setTextColor(ContextCompat.getColor(binding.root.context, kr.co.lantadex.R.color.contents200))
            onClickSortingRegistration()
        }
        binding.btnSortingLatest.setOnClickListener {
            binding.btnSortingRegistration.setTextColor(ContextCompat.getColor(binding.root.context, kr.co.lantadex.R.color.contents200))
            binding.btnSortingLatest.setTextColor(ContextCompat.getColor(binding.root.context, kr.co.lantadex.R.color.secondary100))
            onClickSortingLatest()
        }
    }
    fun bind(commentCount: String, sortingVisible: Boolean) {
        binding.txtCommentCount.text = commentCount

        // One flag drives both buttons. True shows both, and false removes both from layout with
        // GONE.
        binding.btnSortingRegistration.visibility =
            if (sortingVisible) View.VISIBLE else View.GONE
        binding.btnSortingLatest.visibility =
            if (!sortingVisible) View.GONE else View.VISIBLE
    }
}
