/*
 * Sets the presenter field of a RenewalWalkThroughActivity to a WalkthroughPresenter drawn from a
 * provider. injectMembers fetches the presenter and delegates to the static injectPresenter, which
 * writes the field directly.
 */
package kr.co.lantadex.ui.onboarding.walkthrough;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RenewalWalkThroughActivityMembersInjector implements MembersInjector<RenewalWalkThroughActivity> {
  private final Provider<WalkthroughPresenter> presenterProvider;

  public RenewalWalkThroughActivityMembersInjector(
      Provider<WalkthroughPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RenewalWalkThroughActivity> create(
      Provider<WalkthroughPresenter> presenterProvider) {
    return new RenewalWalkThroughActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RenewalWalkThroughActivity instance) {
    // Each injection asks the provider again, so whether activities share a presenter depends on
    // how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RenewalWalkThroughActivity instance,
      WalkthroughPresenter presenter) {
    instance.presenter = presenter;
  }
}
