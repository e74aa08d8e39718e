/*
 * Exposes the reply count that EmptyReplyBinder uses to decide whether its placeholder row
 * appears.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

interface ReplyCommentsInterface {

    val replyCommentsSize: Int
}
