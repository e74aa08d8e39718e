/*
 * Wraps a callback and simply calls it when invoked.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

class PostDetailJoinDialogFailedForwarder(
    private val onJoinFailed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onJoinFailed()
    }
}
