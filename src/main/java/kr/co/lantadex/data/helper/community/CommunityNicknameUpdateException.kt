/*
 * Runtime exception for a failed community nickname update, carrying an optional message.
 */
package kr.co.lantadex.data.helper.community

class CommunityNicknameUpdateException(message: String?) : RuntimeException(message)
