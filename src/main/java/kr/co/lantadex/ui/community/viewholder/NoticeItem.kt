package kr.co.lantadex.ui.community.viewholder

/**
 * 공지사항에 해당되는 포스트 하나의 아이템
 */
data class NoticeItem(
  val text: String,
  val action: String?,
  val badgeText: String?,
)
