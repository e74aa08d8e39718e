/*
 * Maps a member's profile visibility to the CommunityProfileImageView image argument in the same
 * way as the CommunityProfile mapping. hidden wins over any visibility, PARTIAL carries the
 * nickname id and PUBLIC the image URL. PRIVATE, or any other value, gives EmptyArgument.
 */
package kr.co.lantadex.ui.community.common

import com.dranotra.designsystem.component.community.CommunityProfileImageView
import kr.co.lantadex.data.entity.community.ProfileVisibility

internal fun ProfileVisibility.getCommunityProfileImageViewArgument(
    hidden: Boolean,
    nicknameId: Long,
    imageUrl: String
) = when {
    hidden -> CommunityProfileImageView.ProfileImageArgument.HiddenArgument
    this == ProfileVisibility.PRIVATE -> CommunityProfileImageView.ProfileImageArgument.EmptyArgument
    this == ProfileVisibility.PARTIAL -> CommunityProfileImageView.ProfileImageArgument.Partial(nicknameId)
    this == ProfileVisibility.PUBLIC -> CommunityProfileImageView.ProfileImageArgument.Public(imageUrl)
    else -> CommunityProfileImageView.ProfileImageArgument.EmptyArgument
}
