/*
 * Writes an ExpertCareerPresenter, taken from a provider, into the presenter field of
 * ExpertCreateSetCompanyFragment when injectMembers runs.
 */
package kr.co.lantadex.ui.expert.create;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertCreateSetCompanyFragmentMembersInjector implements MembersInjector<ExpertCreateSetCompanyFragment> {
  private final Provider<ExpertCareerPresenter> presenterProvider;

  public ExpertCreateSetCompanyFragmentMembersInjector(Provider<ExpertCareerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertCreateSetCompanyFragment> create(
      Provider<ExpertCareerPresenter> presenterProvider) {
    return new ExpertCreateSetCompanyFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpertCreateSetCompanyFragment instance) {
    // A presenter is requested from the provider on every injection, so re-injecting the same
    // fragment replaces the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExpertCreateSetCompanyFragment instance,
      ExpertCareerPresenter presenter) {
    // The static form lets callers inject a presenter they already hold.
    instance.presenter = presenter;
  }
}
