/*
 * Sends an exposure log for the given banner ids through the banner performance logger and wraps
 * its Boolean result in an Output.
 */
package kr.co.lantadex.domain.usecase.notification

import kr.co.lantadex.data.helper.banner.BannerPerformanceLogger
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Single

class NotificationExposureUseCaseImpl(private val scheduler: SchedulerProvider,
                                      private val notificationLoggerInteractor: BannerPerformanceLogger) : NotificationExposureUseCase {

    override fun send(input: NotificationExposureUseCase.ExposureInput): Single<NotificationExposureUseCase.Output> {
        return notificationLoggerInteractor.exposure(input.bannerIds)
            .map { toSendResult(it) }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
    }

    private fun toSendResult(success: Boolean) : NotificationExposureUseCase.Output {
        return NotificationExposureUseCase.Output(success)
    }
}
