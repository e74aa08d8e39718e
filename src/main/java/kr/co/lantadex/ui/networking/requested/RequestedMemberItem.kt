/*
 * Models requested-member list rows: a Profile row, a loading row, or an empty row.
 */
package kr.co.lantadex.ui.networking.requested

import kr.co.lantadex.data.entity.profile.Profile

sealed class RequestedMemberItem {
    data class ProfileItem(val profile: Profile) : RequestedMemberItem()
    object LoadingItem : RequestedMemberItem()
    object EmptyItem : RequestedMemberItem()
}
