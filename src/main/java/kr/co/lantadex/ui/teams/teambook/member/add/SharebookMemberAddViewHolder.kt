/*
 * Binds the guide-header row of the member-add list so that its action button calls the onClickAdd
 * callback.
 */
package kr.co.lantadex.ui.teams.teambook.member.add

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.ViewListGuideHeaderBinding

class SharebookMemberAddViewHolder(
    private val binding: ViewListGuideHeaderBinding,
    private val onClickAdd: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.btnAction.setOnClickListener { onClickAdd.invoke() }
    }
}
