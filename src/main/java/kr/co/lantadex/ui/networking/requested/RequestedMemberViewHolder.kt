/*
 * Fills one networking member list row from a ProfileItem. It builds left and right module
 * arguments from the profile and assigns them together to the data-binding argument. The profile's
 * state string picks the right side: an accept button with a close control, an accepted message,
 * or a greyed delete-completed message. The caller keeps the click handling and passes accept and
 * delete callbacks into bind on every call.
 */
package kr.co.lantadex.ui.networking.requested

import androidx.recyclerview.widget.RecyclerView

import com.dranotra.designsystem.component.networking.NetworkingMemberListItem
import com.dranotra.designsystem.component.networking.NetworkingMemberListItemLeftModule
import com.dranotra.designsystem.component.networking.NetworkingMemberListItemRightModule

import kr.co.lantadex.R
import kr.co.lantadex.binding.NetworkingMemberListItemBinding
import kr.co.lantadex.data.entity.profile.Profile

class RequestedMemberViewHolder(
    val binding: NetworkingMemberListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: RequestedMemberItem.ProfileItem,
        onClickAccept: (profile: Profile) -> Unit,
        onClickDelete: (profile: Profile) -> Unit
    ) {
        // Example: position "Manager" with a null or blank department gives the subtitle
        // "Manager", and both missing give an empty string. A null company becomes an empty body.
        // The row is enabled only while state is "STATE_DEFAULT".
        val leftModuleArgument = NetworkingMemberListItemLeftModule.Argument(
            title = item.profile.name,
            subTitle = joinPositionAndDepartment(item.profile.position, item.profile.department),
            body = item.profile.company ?: "",
            imageUrl = item.profile.avatarUrl,
            errorImageDrawableResId = R.drawable.image_profile,
            enable = item.profile.state == "STATE_DEFAULT"

        )
        val rightModuleArgument = when (item.profile.state) {
            "STATE_DEFAULT" -> {
                // An undecided request shows an accept button and a close control. Each lambda
                // passes this row's profile to the callback given to bind.
                NetworkingMemberListItemRightModule.Argument.Button(
                    confirmText = itemView.context.getString(R.string.networking_requested_member_list_accept_button),
                    onClickConfirm = { onClickAccept(item.profile) },
                    showClose = true,
                    onClickRight = { onClickDelete(item.profile) }
                )
            }
            "STATE_ACCEPT" -> {
                // An accepted request shows an enabled completion message with no buttons.
                NetworkingMemberListItemRightModule.Argument.Message(
                    message = itemView.context.getString(R.string.networking_requested_member_list_accept_completed),
                    enable = true
                )
            }
            else -> {
                // Any other state value shows the delete-completed message, disabled.
                NetworkingMemberListItemRightModule.Argument.Message(
                    message = itemView.context.getString(R.string.networking_requested_member_list_delete_completed),
                    enable = false
                )
            }
        }

        // The whole argument is replaced on each bind, so a recycled row shows only this profile's
        // modules.
        binding.argument = NetworkingMemberListItem.Argument(
            leftModuleArgument = leftModuleArgument,
            rightModuleArgument = rightModuleArgument
        )
    }

    // Joins the non-blank parts with " / "
    private fun joinPositionAndDepartment(position: String?, department: String?): String =
        listOfNotNull(position, department)
                .filter { it.isNotBlank() }.joinToString(" / ")
}
