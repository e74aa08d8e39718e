/*
 * Shared stateless callback that does nothing, for places needing a () -> Unit.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

object InitializeNoopAction : () -> Unit
{
    override fun invoke() { }
}
