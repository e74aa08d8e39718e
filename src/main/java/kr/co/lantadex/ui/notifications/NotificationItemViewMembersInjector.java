/*
 * Fills NotificationItemView's glide field from a Provider of RequestManager. injectMembers takes
 * a RequestManager from the provider on each call and assigns it straight to the field. That
 * direct write needs glide to be non-private and in this package.
 */
package kr.co.lantadex.ui.notifications;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationItemViewMembersInjector implements MembersInjector<NotificationItemView> {
  private final Provider<RequestManager> glideProvider;

  public NotificationItemViewMembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<NotificationItemView> create(Provider<RequestManager> glideProvider) {
    return new NotificationItemViewMembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(NotificationItemView instance) {
    injectGlide(instance, glideProvider.get());
  }

  public static void injectGlide(NotificationItemView instance, RequestManager glide) {
    instance.glide = glide;
  }
}
