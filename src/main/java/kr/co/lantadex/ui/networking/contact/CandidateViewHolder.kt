/*
 * Binds one candidate row to the design-system member list item. The left module shows the
 * candidate's name and profile image. The right module depends on the candidate's state: a request
 * button for DEFAULT, or a completed-request message for REQUEST_SENT. Clicking the button passes
 * the candidate back through the callback given to bind.
 */
package kr.co.lantadex.ui.networking.contact

import androidx.recyclerview.widget.RecyclerView

import com.dranotra.designsystem.component.networking.NetworkingMemberListItem
import com.dranotra.designsystem.component.networking.NetworkingMemberListItemLeftModule
import com.dranotra.designsystem.component.networking.NetworkingMemberListItemRightModule

import kr.co.lantadex.R
import kr.co.lantadex.binding.NetworkingMemberListItemBinding
import kr.co.lantadex.data.entity.live.Candidate
import kr.co.lantadex.data.entity.live.Candidate.State

class CandidateViewHolder(
    private val binding: NetworkingMemberListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ContactListItem.CandidateItem,
        onClickRequest: (candidate: Candidate) -> Unit
    ) {
        val leftArgument = NetworkingMemberListItemLeftModule.Argument(
            title = item.candidate.name.fullName,
            subTitle = null,
            body = null,
            imageUrl = item.candidate.profileImageUrl,
            errorImageDrawableResId = R.drawable.image_profile,
            // The image is masked (drawn disabled) while the candidate is in the default state.
            enable = item.candidate.state != State.DEFAULT
        )

        // This when is used as a value and has no else branch, so it must cover every value of
        // State; a new state needs its own branch here.
        val rightArgument = when (item.candidate.state) {
            State.DEFAULT -> {
                // The click lambda captures this item's candidate, so a reused holder reports the
                // candidate from its most recent bind call.
                NetworkingMemberListItemRightModule.Argument.Button(
                    confirmText = itemView.context.getString(R.string.networking_contact_member_list_request),
                    onClickConfirm = { onClickRequest(item.candidate) },
                    enable = true
                )
            }

            State.REQUEST_SENT -> {
                NetworkingMemberListItemRightModule.Argument.Message(
                    message = itemView.context.getString(R.string.networking_contact_member_list_request_completed),
                    enable = true
                )
            }
        }

        // Both modules are assigned in one argument, so the left and right sides always come from
        // the same candidate state.
        binding.argument = NetworkingMemberListItem.Argument(
            leftModuleArgument = leftArgument,
            rightModuleArgument = rightArgument
        )
    }
}
