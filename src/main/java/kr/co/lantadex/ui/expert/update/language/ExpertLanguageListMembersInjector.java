/*
 * Fills two fields of an ExpertLanguageListActivity, a ProfilePresenter and a LanguageAdapter,
 * each from its own Dagger Provider. injectMembers sets the presenter first and then the adapter.
 * The static inject methods let a caller set either field alone.
 */
package kr.co.lantadex.ui.expert.update.language;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertLanguageListMembersInjector implements MembersInjector<ExpertLanguageListActivity> {
  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<LanguageAdapter> adapterProvider;

  public ExpertLanguageListMembersInjector(Provider<ProfilePresenter> presenterProvider,
      Provider<LanguageAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExpertLanguageListActivity> create(Provider<ProfilePresenter> presenterProvider,
      Provider<LanguageAdapter> adapterProvider) {
    return new ExpertLanguageListMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExpertLanguageListActivity instance) {
    // The two assignments do not depend on each other; each provider is asked once per
    // injectMembers call.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(ExpertLanguageListActivity instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ExpertLanguageListActivity instance, LanguageAdapter adapter) {
    instance.adapter = adapter;
  }
}
