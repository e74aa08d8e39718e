/*
 * Wraps a no-argument callback so join failure can be passed as a function.
 */
package kr.co.lantadex.ui.community.post.detail

internal class CommunityJoinFailedAction(
    private val onJoinFailed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onJoinFailed()
    }
}
