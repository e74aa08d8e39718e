/*
 * Fetches one page of profiles from the live candidate helper and passes it to the caller's
 * callbacks. The subscription is added to the caller's CompositeSubscription, so clearing that
 * container cancels the request along with the caller's other work.
 */
package kr.co.lantadex.domain.usecase.live

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.data.entity.profile.Profile

class ProfileListUseCaseImpl(private val liveHelper: LiveCandidateHelper) : ProfileListUseCase {

    override fun invoke(input: ProfileListUseCase.ProfileListInput, output: ProfileListUseCase.ProfileListOutput) {
        input.disposable.add(liveHelper.getRequests(input.startCursor, input.endCursor, input.per).subscribe(
                { notifySuccess(output, it) }, { notifyFailure(output, it) })
        )
    }

    // region Notify
    private fun notifySuccess(output: ProfileListUseCase.ProfileListOutput, response: PagedResponse<Profile>?) {
        // The page's previous cursor is passed on as startCursor and its next cursor as endCursor,
        // so callers can feed them back in to move backward or forward.
        output.onSuccess(response!!.`list`, response.metaInfo.previousCursor, response.metaInfo.nextCursor)
    }

    private fun notifyFailure(output: ProfileListUseCase.ProfileListOutput, e: Throwable) {
        output.onFailure(e)
    }
    // endregion
}
