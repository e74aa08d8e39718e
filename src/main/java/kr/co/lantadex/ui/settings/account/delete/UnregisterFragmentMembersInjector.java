/*
 * Gives an UnregisterFragment its presenter. injectMembers takes one UnregisterPresenter from the
 * provider and passes it to the static injectPresenter, which writes the fragment's
 * package-visible presenter field. create is a static shortcut for the constructor.
 */
package kr.co.lantadex.ui.settings.account.delete;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UnregisterFragmentMembersInjector implements MembersInjector<UnregisterFragment> {
  private final Provider<UnregisterPresenter> presenterProvider;

  public UnregisterFragmentMembersInjector(Provider<UnregisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UnregisterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<UnregisterFragment> create(
      Provider<UnregisterPresenter> presenterProvider) {
    return new UnregisterFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(UnregisterFragment instance, UnregisterPresenter presenter) {
    instance.presenter = presenter;
  }
}
