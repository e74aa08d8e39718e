/*
 * Fills the repository field of a FaqDetailFragment from a Provider, as a Dagger MembersInjector.
 * injectMembers asks the provider for a SupportHelper each time it runs and writes it straight
 * into the field. The field therefore cannot be private.
 */
package kr.co.lantadex.ui.more.faq;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.SupportHelper;

public final class FaqDetailFragment_MembersInjector implements MembersInjector<FaqDetailFragment> {
  private final Provider<SupportHelper> repositoryProvider;

  public FaqDetailFragment_MembersInjector(Provider<SupportHelper> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FaqDetailFragment> create(Provider<SupportHelper> repositoryProvider) {
    return new FaqDetailFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FaqDetailFragment instance) {
    // Calls get() once per injection; whether that returns a shared instance depends on the
    // provider's binding.
    injectSupportHelper(instance, repositoryProvider.get());
  }

  public static void injectSupportHelper(FaqDetailFragment instance, SupportHelper repository) {
    instance.repository = repository;
  }
}
