/*
 * Produces a BannerPerformanceLogger from an AdBannerApi by delegating to
 * NotificationLoggerModule.provideNotificationLoggerHelper. The API is fetched lazily from its
 * provider, and a null result is rejected.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.banner.BannerPerformanceLogger;
import kr.co.lantadex.data.retrofit.service.AdBannerApi;

/**
 * 알림 Logger Helper 를 만든다.
 */
public final class NotificationLoggerHelperFactory implements Factory<BannerPerformanceLogger> {
  private final NotificationLoggerModule module;
  private final Provider<AdBannerApi> api;

  public NotificationLoggerHelperFactory(final NotificationLoggerModule module, final Provider<AdBannerApi> api) {
    this.module = module;
    this.api = api;
  }

  @Override
  public BannerPerformanceLogger get() { return provideNotificationLoggerHelper(module, api.get()); }

  public static NotificationLoggerHelperFactory create(final NotificationLoggerModule module, final Provider<AdBannerApi> api) {
    return new NotificationLoggerHelperFactory(module, api);
  }

  public static BannerPerformanceLogger provideNotificationLoggerHelper(final NotificationLoggerModule module, final AdBannerApi api) {
    // Throws NullPointerException rather than returning null when the module yields nothing.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationLoggerHelper(api));
  }
}
