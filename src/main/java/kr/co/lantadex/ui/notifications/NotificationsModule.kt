/*
 * Builds the notifications screen's dependencies. It takes the view contract from the hosting
 * fragment. It builds a top-exposure provider from the survey source and a remote-config value. It
 * also creates exposure and click use cases that share the same logger and scheduler inputs. Each
 * function builds a new object on every call, and the class keeps no state of its own.
 */
package kr.co.lantadex.ui.notifications

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigNotificationsTopExposure
import kr.co.lantadex.data.helper.banner.BannerPerformanceLogger
import kr.co.lantadex.domain.interactor.survey.SurveyListSource
import kr.co.lantadex.domain.usecase.notification.NotificationClickUseCase
import kr.co.lantadex.domain.usecase.notification.NotificationClickUseCaseImpl
import kr.co.lantadex.domain.usecase.notification.NotificationExposureUseCase
import kr.co.lantadex.domain.usecase.notification.NotificationExposureUseCaseImpl
import kr.co.lantadex.domain.usecase.notification.NotificationsTopExposure
import kr.co.lantadex.domain.usecase.notification.TopExposureProvider
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.util.scheduler.SchedulerProvider

class NotificationsModule {

    fun provideView(fragment: InjectionFragment): NotificationsPresenter.NotificationsView {
        // The cast throws ClassCastException when the fragment does not implement
        // NotificationsView, so any hosting fragment must implement it.
        return fragment as NotificationsPresenter.NotificationsView
    }

    /**
     * The remote-config string under the key notificationsTopExposure is read again on each call
     * and wrapped before it reaches the provider.
     */
    fun provideNotificationsTopExposure(surveyInteractor: SurveyListSource): NotificationsTopExposure =
        TopExposureProvider(surveyInteractor, RemoteConfigNotificationsTopExposure(RemoteConfigManager.getConfigByType(String::class.java, "notificationsTopExposure")))

    fun providerNotificationExposureUseCase(
        notificationLoggerInteractor: BannerPerformanceLogger,
        scheduler: SchedulerProvider
    ): NotificationExposureUseCase =
        NotificationExposureUseCaseImpl(scheduler, notificationLoggerInteractor)

    /**
     * Takes the same inputs as the exposure use case; both constructors take the scheduler first
     * and the logger second.
     */
    fun providerNotificationClickUseCase(
        notificationLoggerInteractor: BannerPerformanceLogger,
        scheduler: SchedulerProvider
    ): NotificationClickUseCase =
        NotificationClickUseCaseImpl(scheduler, notificationLoggerInteractor)
}
