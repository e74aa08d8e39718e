/*
 * Supplies a CommunityNotificationSettingRepository to Dagger by resolving a
 * NotificationSettingService and handing it to
 * CommunityHelperModule.provideNotificationSettingHelper; get() goes through the static
 * provideNotificationSettingHelper, which also serves callers that already hold a service.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.CommunityNotificationSettingRepository;
import kr.co.lantadex.data.retrofit.service.community.NotificationSettingService;

public final class NotificationSettingHelperFactory implements Factory<CommunityNotificationSettingRepository> {
  private final CommunityHelperModule module;

  private final Provider<NotificationSettingService> provider;

  public NotificationSettingHelperFactory(CommunityHelperModule module,
      Provider<NotificationSettingService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommunityNotificationSettingRepository get() {
    // Resolves the service first, then asks the module; repeated calls repeat both steps since
    // nothing is stored.
    return provideNotificationSettingHelper(module, provider.get());
  }

  public static NotificationSettingHelperFactory create(CommunityHelperModule module,
      Provider<NotificationSettingService> provider) {
    return new NotificationSettingHelperFactory(module, provider);
  }

  public static CommunityNotificationSettingRepository provideNotificationSettingHelper(
      CommunityHelperModule instance, NotificationSettingService NotificationSettingService) {
    // A null from the module is turned into NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingHelper(NotificationSettingService));
  }
}
