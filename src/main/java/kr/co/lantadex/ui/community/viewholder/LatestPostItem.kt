/*
 * Holds everything one latest-post row needs as a single value: post, community and board
 * identifiers, title and text, images, writer display fields, preformatted counts and timestamp,
 * and flags that drive badges and labels.
 */
package kr.co.lantadex.ui.community.viewholder

import java.util.Date
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Label
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.PostImage
import kr.co.lantadex.data.entity.community.ProfileVisibility

/**
 * createAt and the three counts are already Strings, so any formatting happens before
 * construction, while viewedAt stays a nullable Date. Only isInsighter, showGreyBadge and
 * isInsightCommunity default to false, so callers may omit them.
 */
data class LatestPostItem(
    val postId: Long,
    val communityName: String?,
    val communityType: CommunityType?,
    val communityId: Long,
    val boardId: Long,
    val boardName: String?,
    val title: String,
    val contents: String,
    val postImages: List<PostImage>,
    val shortName: String,
    val longName: String,
    val profileImage: String?,
    val badgeUrl: String?,
    val writerDescription: String,
    val createAt: String,
    val viewCount: String,
    val likeCount: String,
    val commentCount: String,
    val isPostNewBadgeVisible: Boolean,
    val hasNewComments: Boolean,
    val viewedAt: Date?,
    val isInsighter: Boolean = false,
    val showGreyBadge: Boolean = false,
    val isInsightCommunity: Boolean = false,
    val isLeave: Boolean,
    val profileVisibility: ProfileVisibility,
    val member: Member,
    val author: Boolean,
    val label: Label?,
    val preface: String,
)
