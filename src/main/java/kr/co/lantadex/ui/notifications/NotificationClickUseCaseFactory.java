/*
 * Supplies a NotificationClickUseCase to Dagger. Each get() takes a BannerPerformanceLogger and a
 * SchedulerProvider from their providers. It passes them, with the stored NotificationsModule, to
 * the static provider method, which builds the use case through the module and rejects a null
 * result.
 */
package kr.co.lantadex.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.banner.BannerPerformanceLogger;
import kr.co.lantadex.domain.usecase.notification.NotificationClickUseCase;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class NotificationClickUseCaseFactory implements Factory<NotificationClickUseCase> {
  private final NotificationsModule module;

  private final Provider<BannerPerformanceLogger> helperProvider;

  private final Provider<SchedulerProvider> utilProvider;

  public NotificationClickUseCaseFactory(NotificationsModule module,
      Provider<BannerPerformanceLogger> helperProvider,
      Provider<SchedulerProvider> utilProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public NotificationClickUseCase get() {
    // Both providers are asked again on every call, so whether callers share one use case depends
    // on how the module and those providers scope their objects.
    return providerNotificationClickUseCase(module, helperProvider.get(), utilProvider.get());
  }

  public static NotificationClickUseCaseFactory create(NotificationsModule module,
      Provider<BannerPerformanceLogger> helperProvider,
      Provider<SchedulerProvider> utilProvider) {
    return new NotificationClickUseCaseFactory(module, helperProvider, utilProvider);
  }

  public static NotificationClickUseCase providerNotificationClickUseCase(
      NotificationsModule instance, BannerPerformanceLogger helper, SchedulerProvider util) {
    // checkNotNullFromProvides throws if the module method returns null, so a caller never gets a
    // null use case.
    return Preconditions.checkNotNullFromProvides(instance.providerNotificationClickUseCase(helper, util));
  }
}
