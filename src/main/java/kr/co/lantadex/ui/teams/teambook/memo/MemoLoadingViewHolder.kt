/*
 * Binds the memo list's footer row, showing its progress bar while loading and removing it from
 * layout otherwise.
 */
package kr.co.lantadex.ui.teams.teambook.memo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.EmptyFooterBinding

class MemoLoadingViewHolder(private val binding: EmptyFooterBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
