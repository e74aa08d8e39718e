/*
 * Subscribes to the helper's request count and forwards the count or the error to the caller's
 * callbacks. Adding the subscription to the caller's CompositeSubscription lets the caller cancel
 * it by clearing that container.
 */
package kr.co.lantadex.domain.usecase.live

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper
import kr.co.lantadex.domain.usecase.live.RequestCountUseCase.RequestCountOutput

class RequestCountUseCaseImpl(private val liveHelper: LiveCandidateHelper) : RequestCountUseCase {
   
    override fun invoke(input: RequestCountUseCase.RequestCountInput, output: RequestCountUseCase.RequestCountOutput) {
        input.disposable.add(liveHelper.countRequests().subscribe(
                { emitSuccess(output, it) }, { emitError(output, it) })
        )
    }    
    
    private fun emitSuccess(output: RequestCountUseCase.RequestCountOutput, count: Int) { output.onSuccess(count) }
    
    private fun emitError(output: RequestCountUseCase.RequestCountOutput, e: Throwable) { output.onError(e) }
}
