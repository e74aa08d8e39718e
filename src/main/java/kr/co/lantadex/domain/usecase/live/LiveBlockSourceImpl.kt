/*
 * Subscribes to the helper's block call for input.userId and forwards each emitted message to
 * onSuccess or the error to onError.
 */
package kr.co.lantadex.domain.usecase.live

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper

class LiveBlockSourceImpl(private val liveHelper: LiveCandidateHelper) : LiveBlockSource {
    override operator fun invoke(input: LiveBlockSource.LiveBlockInput, output: LiveBlockSource.LiveBlockOutput) {
        // Adding the subscription to the caller's CompositeSubscription lets the caller cancel the
        // request, and stop the callbacks, by unsubscribing that container.
        input.subscription.add(
                liveHelper.block(input.userId)
                        .subscribe(
                                { message ->
                                    output.onSuccess(message)
                                },
                                { throwable ->
                                    output.onError(throwable)
                                }
                        ))
    }
}
