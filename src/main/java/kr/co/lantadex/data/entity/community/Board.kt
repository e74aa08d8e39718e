/*
 * Describes a community board that can be passed between Android components as a Parcelable.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Board(
    val id: Long,
    val communityId: Long,
    val name: String,
    val placeholder: String,
    val type: CommunityBoardType
) : Parcelable
