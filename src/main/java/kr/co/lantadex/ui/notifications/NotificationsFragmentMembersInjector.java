/*
 * Fills NotificationsFragment's presenter field from a Provider of NotificationsPresenter.
 * injectMembers takes a presenter on each call and assigns it straight to the field. The fragment
 * must therefore be injected before it uses the presenter, and presenter must be non-private and
 * in this package.
 */
package kr.co.lantadex.ui.notifications;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationsFragmentMembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsPresenter> presenterProvider;

  public NotificationsFragmentMembersInjector(Provider<NotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsPresenter> presenterProvider) {
    return new NotificationsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationsFragment instance,
      NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
