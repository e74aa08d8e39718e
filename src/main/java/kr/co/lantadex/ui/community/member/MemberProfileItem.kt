/*
 * Holds one community member profile row with its texts already resolved for display, and is
 * Parcelable so it can travel in a Bundle; the badge and reaction fields default to empty values
 * when no badge data was loaded.
 */
package kr.co.lantadex.ui.community.member

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.data.entity.community.Label
import kr.co.lantadex.data.entity.community.ProfileVisibility

@Parcelize
data class MemberProfileItem(
    val name: String,
    val description1: String?,
    val description2: String?,
    val imageUrl: String,
    val nicknameId: Long,
    val isLeave: Boolean,
    val label: Label?,
    val profileVisibility: ProfileVisibility,
    val hasProfileImage: Boolean,
    val hasBadgeInformation: Boolean = false,
    val monthlyReactionCount: Long = 0,
    val profileBadgeGrade: String? = null,
    val profileBadgeUrl: String? = null
) : Parcelable
