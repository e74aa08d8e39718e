/*
 * Sends a click log for the given banner ids through the banner performance logger and wraps its
 * Boolean result in an Output.
 */
package kr.co.lantadex.domain.usecase.notification

import kr.co.lantadex.data.helper.banner.BannerPerformanceLogger
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Single

class NotificationClickUseCaseImpl(private val scheduler: SchedulerProvider,
                                   private val notificationLoggerInteractor: BannerPerformanceLogger) : NotificationClickUseCase {

    override fun send(input: NotificationClickUseCase.ClickInput): Single<NotificationClickUseCase.Output> {
        return notificationLoggerInteractor.click(input.bannerIds)
            .map { toSendResult(it) }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    private fun toSendResult(success: Boolean) : NotificationClickUseCase.Output {
        return NotificationClickUseCase.Output(success)
    }
}
