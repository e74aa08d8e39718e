package kr.co.lantadex.domain.usecase.notification

import rx.h

interface NotificationClickUseCase {
    fun send(input: Input) : h<Output>

    /**
     * All banner ids go to one click log call.
     */
    data class Input(val bannerIds: List<Long>)
    data class Output(val isSuccess: Boolean)
}
