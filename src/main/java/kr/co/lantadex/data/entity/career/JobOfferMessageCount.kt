package kr.co.lantadex.data.entity.career

/**
 * Message totals over all received job offers; both are 0 when the server sends nothing.
 */
data class JobOfferMessageCount(
    val count: Int = 0,
    val unread: Int = 0,
)
