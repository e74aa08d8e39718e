/*
 * Declares exposure logging for a list of banner ids, reporting whether logging succeeded.
 */
package kr.co.lantadex.domain.usecase.notification

import rx.Single

interface NotificationExposureUseCase {
    fun send(input: ExposureInput) : Single<Output>

    data class ExposureInput(val bannerIds: List<Long>)
    data class Output(val isSuccess: Boolean)
}
