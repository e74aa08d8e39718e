/*
 * Holds CHUNK_SIZE, the value RequestCardMemoArgument hands to EntitySource.
 */
package kr.co.lantadex.ui.memo.request

class RequestCardMemoConstants {
    companion object {
        internal const val CHUNK_SIZE = 20
    }
}
