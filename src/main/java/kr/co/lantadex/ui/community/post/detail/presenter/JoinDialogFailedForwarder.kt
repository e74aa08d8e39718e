/*
 * Calls the supplied join-failure callback each time it is invoked and adds nothing else.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

internal class JoinDialogFailedForwarder(
    private val onJoinFailed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onJoinFailed()
    }
}
