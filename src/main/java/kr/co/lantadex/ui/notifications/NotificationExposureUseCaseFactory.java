/*
 * Supplies a NotificationExposureUseCase to Dagger. Each get() takes a BannerPerformanceLogger and
 * a SchedulerProvider from their providers. It passes them, with the stored NotificationsModule,
 * to the static provider method, which delegates to the module and rejects a null result.
 */
package kr.co.lantadex.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.banner.BannerPerformanceLogger;
import kr.co.lantadex.domain.usecase.notification.NotificationExposureUseCase;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class NotificationExposureUseCaseFactory implements Factory<NotificationExposureUseCase> {
  private final NotificationsModule module;

  private final Provider<BannerPerformanceLogger> helperProvider;

  private final Provider<SchedulerProvider> utilProvider;

  public NotificationExposureUseCaseFactory(NotificationsModule module,
      Provider<BannerPerformanceLogger> helperProvider,
      Provider<SchedulerProvider> utilProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public NotificationExposureUseCase get() {
    // Each call takes fresh values from both providers, so whether the same use case comes back
    // depends on the module and the providers' scoping.
    return providerNotificationExposureUseCase(module, helperProvider.get(), utilProvider.get());
  }

  public static NotificationExposureUseCaseFactory create(NotificationsModule module,
      Provider<BannerPerformanceLogger> helperProvider,
      Provider<SchedulerProvider> utilProvider) {
    return new NotificationExposureUseCaseFactory(module, helperProvider, utilProvider);
  }

  public static NotificationExposureUseCase providerNotificationExposureUseCase(
      NotificationsModule instance, BannerPerformanceLogger helper, SchedulerProvider util) {
    // checkNotNullFromProvides throws when the module returns null, so the exposure use case
    // handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.providerNotificationExposureUseCase(helper, util));
  }
}
