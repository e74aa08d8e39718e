/*
 * Captures a post id and a comment id, either possibly null, and forwards both when confirmed.
 */
package kr.co.lantadex.ui.community.post.detail

internal class UserBlockConfirmAction(
    private val onClickPositive: (Long?, Long?) -> Unit,
    private val postId: Long?,
    private val commentId: Long?
) : () -> Unit {

    override fun invoke() {
        onClickPositive.invoke(postId, commentId)
    }
}
