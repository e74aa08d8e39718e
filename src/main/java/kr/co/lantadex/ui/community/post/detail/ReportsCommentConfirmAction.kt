/*
 * Captures a comment id at construction, so a confirm dialog can later call back with that id.
 */
package kr.co.lantadex.ui.community.post.detail

internal class ReportsCommentConfirmAction(
    private val onClickPositive: (Long) -> Unit,
    private val id: Long
) : () -> Unit {

    override fun invoke() {
        onClickPositive.invoke(id)
    }
}
