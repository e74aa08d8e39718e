/*
 * Subscribes to the helper's connectAll call, adds the subscription to the caller's
 * CompositeSubscription so it can be cancelled, and forwards each message or the error to the
 * output callbacks.
 */
package kr.co.lantadex.domain.usecase.live

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper

class LiveConnectAllSourceImpl(private val liveHelper: LiveCandidateHelper) : LiveConnectAllSource {

    override operator fun invoke(input: LiveConnectAllSource.LiveConnectAllInput, output: LiveConnectAllSource.LiveConnectAllOutput) {
        input.compositeSubscription.add(liveHelper.connectAll().subscribe({ message ->
            output.onSuccess(message)
        }, { throwable ->
            output.onError(throwable)
        }))
    }
}
