package kr.co.lantadex.domain.usecase.notification

import rx.h

interface NotificationExposureUseCase {
    fun send(input: Input) : h<Output>

    /**
     * All listed banner ids are logged as exposed in one call.
     */
    data class Input(val bannerIds: List<Long>)
    data class Output(val isSuccess: Boolean)
}
