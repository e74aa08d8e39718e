/*
 * Dagger members injector for SettingsNotiFragment that assigns its presenter field a
 * SettingsPresenter taken from the stored Provider on each injectMembers call. The static
 * injectPresenter lets the same assignment be made without an injector instance.
 */
package kr.co.lantadex.ui.settings.noti;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.ui.settings.SettingsPresenter;

public final class SettingsNotiFragmentMembersInjector implements MembersInjector<SettingsNotiFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsNotiFragmentMembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsNotiFragment> create(
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsNotiFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsNotiFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsNotiFragment instance,
      SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
