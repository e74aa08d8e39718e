/*
 * Sets the presenter field of an already created FindAccountFragment: injectMembers fetches one
 * FindAccountPresenter from the provider and assigns it through the static injectPresenter.
 */
package kr.co.lantadex.ui.onboarding.find.account;

import javax.inject.Provider;

public final class FindAccountFragment_MembersInjector implements dagger.MembersInjector<FindAccountFragment> {
  private final Provider<FindAccountPresenter> presenterProvider;

  public FindAccountFragment_MembersInjector(Provider<FindAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<FindAccountFragment> create(
      Provider<FindAccountPresenter> presenterProvider) {
    return new FindAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FindAccountFragment instance,
      FindAccountPresenter presenter) {
    // Plain field write with no null check; the field must be reachable from this package, and
    // calling again replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
