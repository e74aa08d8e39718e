/*
 * Dagger members injector that fills a NotificationBannerView's glide field. Each injectMembers
 * call asks the provider for a RequestManager and passes it to the static injectGlide.
 */
package kr.co.lantadex.ui.main.banner;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationBannerView_MembersInjector
    implements MembersInjector<NotificationBannerView> {
  private final Provider<RequestManager> glideProvider;

  public NotificationBannerView_MembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<NotificationBannerView> create(Provider<RequestManager> glideProvider) {
    return new NotificationBannerView_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(NotificationBannerView instance) {
    injectGlide(instance, glideProvider.get());
  }

  /**
   * Assigns the field directly, so glide must not be private in NotificationBannerView. Other
   * generated code can call this without an injector instance.
   */
  public static void injectGlide(NotificationBannerView instance, RequestManager glide) {
    instance.glide = glide;
  }
}
