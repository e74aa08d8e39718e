/*
 * Forwards a post-report confirmation to the supplied no-argument callback.
 */
package kr.co.lantadex.ui.community.post.detail

internal class ReportsPostConfirmAction(

    private val onClickPositive: () -> Unit

) : () -> Unit {

    override fun invoke() {
        onClickPositive.invoke()
    }
}
