/*
 * Fills UnregisterReasonFragment's presenter field. injectMembers takes an UnregisterPresenter2
 * from the provider on each call and passes it to the static injectPresenter, which can also be
 * called directly with a presenter that already exists.
 */
package kr.co.lantadex.ui.settings.account.delete;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UnregisterReasonFragmentMembersInjector implements MembersInjector<UnregisterReasonFragment> {
  private final Provider<UnregisterPresenter2> presenterProvider;

  public UnregisterReasonFragmentMembersInjector(Provider<UnregisterPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UnregisterReasonFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<UnregisterReasonFragment> create(
      Provider<UnregisterPresenter2> presenterProvider) {
    return new UnregisterReasonFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(UnregisterReasonFragment instance,
      UnregisterPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
