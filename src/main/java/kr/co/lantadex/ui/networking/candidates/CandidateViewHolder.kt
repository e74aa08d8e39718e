/*
 * Turns a loaded candidate Stack into the design-system member list item by building one argument
 * object and handing it to the data binding. Whether the stack is already invited decides both the
 * right-hand control and whether the left side is enabled.
 */
package kr.co.lantadex.ui.networking.candidates

import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.networking.NetworkingMemberListItem
import com.dranotra.designsystem.component.networking.NetworkingMemberListItemLeftModule
import com.dranotra.designsystem.component.networking.NetworkingMemberListItemRightModule
import kr.co.lantadex.R
import kr.co.lantadex.binding.NetworkingMemberListItemBinding

class CandidateViewHolder(
    private val binding: NetworkingMemberListItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: CandidateState.Loaded, onClickRequest: (Long) -> Unit) {
        val name: String = item.stack.name
        // Position and department are kept after nulls and blank strings are dropped, then joined
        // by " / ". "Manager" and "Sales" give "Manager / Sales", "Manager" and "" give "Manager",
        // and neither gives an empty string.
        val rank = listOfNotNull(
            item.stack.mainCard.data.position,
            item.stack.mainCard.data.department
        ).filter { !it.isBlank() }.joinToString(" / ")
        val company = item.stack.mainCard.data.company

        // 프로필 이미지
        val imageUrl = if (!item.stack.mainCard.image.avatar.empty) {
            item.stack.mainCard.image.avatar.preview
        } else null

        // 오른쪽 영역 (버튼 또는 메시지)
        val rightModuleArgument = if (!item.stack.isInvited) {
            // 요청 버튼 표시
            NetworkingMemberListItemRightModule.Argument.Button(
                confirmText = itemView.context.getString(R.string.networking_candidate_list_request_button),
                onClickConfirm = {
                    onClickRequest(item.stack.id)
                },
                showClose = false
            )
        } else {
            // 요청 완료 메시지
            NetworkingMemberListItemRightModule.Argument.Message(
                message = itemView.context.getString(R.string.networking_candidate_list_request_completed),
                enable = true
            )
        }

        // A new argument is assigned on every bind, so a recycled holder keeps nothing from its
        // previous item. The request click captures this stack's id at bind time.
        binding.argument = NetworkingMemberListItem.Argument(
            leftModuleArgument = NetworkingMemberListItemLeftModule.Argument(
                title = name,
                subTitle = rank,
                body = company,
                imageUrl = imageUrl,
                errorImageDrawableResId = R.drawable.image_profile,
                enable = !item.stack.isInvited
            ),
            rightModuleArgument = rightModuleArgument
        )
    }
}
