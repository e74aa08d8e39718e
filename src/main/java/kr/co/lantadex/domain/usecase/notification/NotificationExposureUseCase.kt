package kr.co.lantadex.domain.usecase.notification

import rx.Single

interface NotificationExposureUseCase {
    fun send(input: Input) : Single<Output>

    /**
     * All listed banner ids are logged as exposed in one call.
     */
    data class Input(val bannerIds: List<Long>)
    data class Output(val isSuccess: Boolean)
}
