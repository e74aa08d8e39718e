/*
 * Subscribes to the helper's connect call for input.userId, registers it in the caller's
 * CompositeSubscription, and passes each emitted message to onSuccess or the error to onError.
 */
package kr.co.lantadex.domain.usecase.live

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper

class LiveConnectSourceImpl(
        private val liveHelper: LiveCandidateHelper
) : LiveConnectSource {
    override operator fun invoke(input: LiveConnectSource.LiveConnectInput, output: LiveConnectSource.LiveConnectOutput) {
        input.subscription.add(liveHelper.connect(input.userId).subscribe({ message ->
            output.onSuccess(message)
        }, { throwable ->
            output.onError(throwable)
        }))
    }
}
