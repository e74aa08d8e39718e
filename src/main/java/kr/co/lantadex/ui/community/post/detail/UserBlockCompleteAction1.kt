/*
 * Forwards a block-complete event to the callback given at construction.
 */
package kr.co.lantadex.ui.community.post.detail

internal class UserBlockCompleteAction1(
    private val afterFunction: () -> Unit
) : () -> Unit {

    override fun invoke() {
        afterFunction.invoke()
    }
}
