/*
 * Gives ForwardCardActivity its ForwardCardHelper from a Dagger Provider by writing the
 * package-private repository field directly. create builds an injector around one provider, and
 * each call to injectMembers gets a helper from it and assigns it.
 */
package kr.co.lantadex.ui.cards.forward;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.stack.ForwardCardHelper;

public final class ForwardCardActivity_MembersInjector implements MembersInjector<ForwardCardActivity> {
  private final Provider<ForwardCardHelper> repositoryProvider;

  public ForwardCardActivity_MembersInjector(
      Provider<ForwardCardHelper> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ForwardCardActivity> create(
      Provider<ForwardCardHelper> repositoryProvider) {
    return new ForwardCardActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ForwardCardActivity instance) {
    // Calls get() on every injection; whether instances are shared depends on how the provider is
    // scoped.
    injectForwardCardHelper(instance, repositoryProvider.get());
  }

  /**
   * Static, so a caller can assign a helper without going through a Provider.
   */
  public static void injectForwardCardHelper(ForwardCardActivity instance,
      ForwardCardHelper repository) {
    instance.repository = repository;
  }
}
