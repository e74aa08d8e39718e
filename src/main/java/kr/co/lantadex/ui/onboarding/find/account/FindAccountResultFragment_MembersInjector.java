/*
 * Supplies FindAccountResultFragment with an AccountListPresenter: injectMembers takes one from
 * the provider and injectPresenter stores it in the fragment's presenter field.
 */
package kr.co.lantadex.ui.onboarding.find.account;

import javax.inject.Provider;

public final class FindAccountResultFragment_MembersInjector implements dagger.MembersInjector<FindAccountResultFragment> {
  private final Provider<AccountListPresenter> presenterProvider;

  public FindAccountResultFragment_MembersInjector(Provider<AccountListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<FindAccountResultFragment> create(
      Provider<AccountListPresenter> presenterProvider) {
    return new FindAccountResultFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindAccountResultFragment instance) {
    // A new provider lookup happens per injected fragment, so each fragment gets whatever the
    // provider returns on that call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FindAccountResultFragment instance,
      AccountListPresenter presenter) {
    instance.presenter = presenter;
  }
}
