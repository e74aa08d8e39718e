/*
 * Fills the presenter field of an UnlockActivity with a PhoneAuthPresenter taken from a provider.
 * injectMembers fetches the presenter and hands it to the static injectPresenter, which assigns
 * the field directly. That field therefore must stay reachable from this package.
 */
package kr.co.lantadex.ui.onboarding.unlock;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UnlockActivityMembersInjector implements MembersInjector<UnlockActivity> {
  private final Provider<PhoneAuthPresenter> presenterProvider;

  public UnlockActivityMembersInjector(Provider<PhoneAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnlockActivity> create(Provider<PhoneAuthPresenter> presenterProvider) {
    return new UnlockActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnlockActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UnlockActivity instance, PhoneAuthPresenter presenter) {
    // A direct field write, with no null check on the presenter.
    instance.presenter = presenter;
  }
}
