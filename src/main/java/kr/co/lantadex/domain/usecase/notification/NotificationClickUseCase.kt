/*
 * Declares click logging for a list of banner ids, reporting whether logging succeeded.
 */
package kr.co.lantadex.domain.usecase.notification

import rx.Single

interface NotificationClickUseCase {
    fun send(input: ClickInput) : Single<Output>

    data class ClickInput(val bannerIds: List<Long>)
    data class Output(val isSuccess: Boolean)
}
