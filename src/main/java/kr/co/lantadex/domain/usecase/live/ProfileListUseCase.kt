/*
 * Declares a cursor-paged profile-list request: callers pass a subscription container, cursors and
 * page size, and receive the page or an error through callbacks.
 */
package kr.co.lantadex.domain.usecase.live

import kr.co.lantadex.data.entity.profile.Profile
import rx.subscriptions.CompositeSubscription

interface ProfileListUseCase {
    operator fun invoke(input: ProfileListInput, output: ProfileListOutput)

    data class ProfileListInput(val disposable: CompositeSubscription, val startCursor: String?, val endCursor: String?, val per: Int)
    data class ProfileListOutput(val onSuccess: (profiles: List<Profile>, startCursor: String?, endCursor: String?) -> Unit, val onFailure: (Throwable) -> Unit)
}
